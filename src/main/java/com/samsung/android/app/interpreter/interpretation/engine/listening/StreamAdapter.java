package com.samsung.android.app.interpreter.interpretation.engine.listening;

import com.samsung.android.app.interpreter.interpretation.data.TranslationResultSet;
import com.samsung.android.app.interpreter.interpretation.engine.data.TranslationRequest;

/**
 * The variant picks the behaviour. In apply, 0, 1 and 4 are as listed, and any other variant
 * returns "". In test, 2 checks for a non-empty result and any other checks for TTS. run ignores
 * the variant.
 */
public final class StreamAdapter implements T6.c_2, T6.d_2, T6.a_2, s.a_2 {
    public final int variant;

    public StreamAdapter(int i) {
        this.variant = i;
    }

    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return InterpreterStreaming.extractResultSet((G1.c_2) obj);
            case 1:
                return InterpreterStreaming.toTextSetPair((G1.c_2) obj);
            case 4:
                return ((TranslationResultSet) obj).getTts();
            default:
                return SentenceExtractor.emptyText((TranslationRequest) obj);
        }
    }

    public final void run() {
        InterpreterStreaming.initTtsPlayer();
    }

    public final boolean test(Object obj) {
        switch (this.variant) {
            case 2:
                return InterpreterStreaming.isNotEmptyResult((G1.c_2) obj);
            default:
                return InterpreterStreaming.hasTts((TranslationResultSet) obj);
        }
    }
}
