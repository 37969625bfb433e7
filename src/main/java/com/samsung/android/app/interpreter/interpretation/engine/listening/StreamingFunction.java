/*
 * Forwards apply to one InterpreterStreaming instance by variant: 0 records a translation result
 * pair, any other value translates a TranslationRequest. It implements both the Rx and
 * java.util.function Function interfaces, so one instance fits either kind of pipeline.
 */
package com.samsung.android.app.interpreter.interpretation.engine.listening;

import androidx.core.util.Pair;

import com.samsung.android.app.interpreter.interpretation.engine.data.TranslationRequest;

public final class StreamingFunction implements io.reactivex.rxjava3.functions.Function, java.util.function.Function {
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
                return interpreterStreaming.recordTranslationResult((Pair<Object, Object>) obj);
            default:
                return interpreterStreaming.translateText((TranslationRequest) obj);
        }
    }
}
