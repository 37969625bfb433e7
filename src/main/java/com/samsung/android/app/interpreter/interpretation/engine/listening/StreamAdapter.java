/*
 * Bundles several small callbacks in one class, chosen by variant. apply maps a pair to a result
 * set (0) or a text pair (1) through InterpreterStreaming, takes the TTS from a result set (4), or
 * returns an empty translation for any other variant. test checks a pair for a result (2) and
 * otherwise a result set for TTS; run prepares the TTS player whatever the variant.
 */
package com.samsung.android.app.interpreter.interpretation.engine.listening;

import androidx.core.util.Pair;

import com.samsung.android.app.interpreter.interpretation.data.TranslationResultSet;
import com.samsung.android.app.interpreter.interpretation.engine.data.TranslationRequest;

public final class StreamAdapter implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Predicate,
        io.reactivex.rxjava3.functions.Action, java.util.function.Function {
    public final int variant;

    public StreamAdapter(int i) {
        this.variant = i;
    }

    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return InterpreterStreaming.toResultSet((Pair<Object, Object>) obj);
            case 1:
                return InterpreterStreaming.toTextSetPair((Pair<Object, Object>) obj);
            case 4:
                return ((TranslationResultSet) obj).getTts();
            default:
                // Variant 6, SentenceExtractor's default translate function, lands here.
                return SentenceExtractor.emptyText((TranslationRequest) obj);
        }
    }

    public final void run() {
        InterpreterStreaming.prepareTtsPlayer();
    }

    public final boolean test(Object obj) {
        switch (this.variant) {
            case 2:
                return InterpreterStreaming.hasResult((Pair<Object, Object>) obj);
            default:
                return InterpreterStreaming.hasTts((TranslationResultSet) obj);
        }
    }
}
