/*
 * Maps one argument through a stored source. A JaguarParser or a SamsungMultiPttsParser parses a
 * String line, or EmbeddedTtsManager resolves an Integer to a voice through a Supplier.
 */
package com.samsung.phoebus.audio.output;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Maps the argument using {@code source}; {@code kind} selects the mapping.
 */
public final class ValueFunction implements Function {
    /**
     * 0 uses the Jaguar parser, 1 the voice lookup, and any other value the multi-PTTS parser.
     */
    public final int kind;
    public final Object source;

    public ValueFunction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override 
    public final Object apply(Object argument) {
        switch (this.kind) { 
            case 0: return JaguarParser.parseLine((JaguarParser) this.source, (String) argument);
            case 1: return EmbeddedTtsManager.resolveVoice((Supplier) this.source, (Integer) argument);
            default: return SamsungMultiPttsParser.parseLine((SamsungMultiPttsParser) this.source, (String) argument);
        }
    }
}
