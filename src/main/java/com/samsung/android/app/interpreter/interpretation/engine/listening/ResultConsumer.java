/*
 * Routes one-argument callbacks by the kind set at construction: kind 0 stores the captured Locale
 * in the received LidConfig, and any other kind sends the received string to the captured
 * InterpreterStreaming.
 */
package com.samsung.android.app.interpreter.interpretation.engine.listening;

import app.result.dispatch.LidConfig;

import java.util.Locale;
import java.util.function.Consumer;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object arg) {
        int kind = this.kind;
        Object target = this.target;
        // target holds a Locale for kind 0 and an InterpreterStreaming otherwise, so a mismatch
        // fails the cast.
        switch (kind) {
            case 0:
                // The LID config's locale is updated to the identified one (RecognizerWithSpeechRecognizer's
                // onLocaleChanged).
                ((LidConfig) arg).config.locale = (Locale) target;
                break;
            default:
                ((InterpreterStreaming) target).sendSegmentationInfo((String) arg);
                break;
        }
    }
}
