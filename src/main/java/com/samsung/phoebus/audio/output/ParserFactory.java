/*
 * A stateless BiFunction that, by kind, builds a JaguarParser or a SamsungMultiPttsParser from a
 * BiConsumer and a PipeWriter. Otherwise it passes a TonePlayer and a Throwable to the tone error
 * handler and returns that handler's result.
 */
package com.samsung.phoebus.audio.output;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

/**
 * Creates a parser, or handles a tone player failure, selected by {@code kind}.
 */
public final class ParserFactory implements BiFunction {
    /**
     * Kind 2, or any value other than 0 and 1, takes the tone-error path.
     */
    public final int kind;

    public ParserFactory(int kind) {
        this.kind = kind;
    }

    @Override 
    public final Object apply(Object reader, Object payload) {
        switch (this.kind) { 
            case 0: return new JaguarParser((BiConsumer) reader, (com.samsung.phoebus.pipe.PipeWriter) payload);
            case 1: return new SamsungMultiPttsParser((BiConsumer) reader, (com.samsung.phoebus.pipe.PipeWriter) payload);
            default: return TonePlayer.onToneError((TonePlayer) reader, (Throwable) payload);
        }
    }
}
