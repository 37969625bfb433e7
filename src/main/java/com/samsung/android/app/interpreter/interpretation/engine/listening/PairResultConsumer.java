/*
 * Routes a two-argument callback to one of two targets: kind 0 passes a Boolean flag and an ASR
 * dispatch result to a RecognizerWithSpeechRecognizer, and any other kind applies a text and a
 * Long duration to a TtsData through SentenceExtractor.
 */
package com.samsung.android.app.interpreter.interpretation.engine.listening;

import com.samsung.android.app.interpreter.interpretation.data.TtsData;

import java.util.function.BiConsumer;

public final class PairResultConsumer implements BiConsumer {
    public final int kind;
    public final Object target;

    public PairResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // BiConsumer.accept(Object, Object):void
    @Override
    public final void accept(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                // Unboxing throws NullPointerException if arg1 is null, and arguments of other
                // types fail the casts.
                boolean booleanValue = ((Boolean) arg1).booleanValue();
                AsrResultDispatcher.Result result = (AsrResultDispatcher.Result) arg2;
                ((RecognizerWithSpeechRecognizer) target).onResultDispatched(booleanValue, result);
                break;
            }
            default: {
                String text = (String) arg1;
                Long duration = (Long) arg2;
                SentenceExtractor.applyTtsDuration((TtsData) target, text, duration);
                break;
            }
        }
    }
}
