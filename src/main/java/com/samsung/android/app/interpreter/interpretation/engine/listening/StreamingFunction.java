package com.samsung.android.app.interpreter.interpretation.engine.listening;

import com.samsung.android.app.interpreter.interpretation.engine.data.TranslationRequest;

/**
 * Variant 0 turns a result into a translation text set. Any other variant translates a
 * TranslationRequest through the same InterpreterStreaming instance.
 */
public final class StreamingFunction implements T6.c_2, s.a_2 {
    public final InterpreterStreaming streaming;
    public final int variant;

    public StreamingFunction(InterpreterStreaming interpreterStreaming, int i) {
        this.variant = i;
        this.streaming = interpreterStreaming;
    }

    public final Object apply(Object obj) {
        int i = this.variant;
        InterpreterStreaming interpreterStreaming = this.streaming;
        switch (i) {
            case 0:
                return InterpreterStreaming.toTranslationTextSet(interpreterStreaming, (G1.c_2) obj);
            default:
                return InterpreterStreaming.translateRequest(interpreterStreaming, (TranslationRequest) obj);
        }
    }
}
