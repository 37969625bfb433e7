package com.samsung.android.app.interpreter.interpretation.engine.listening;

import Q5.w_2;

import java.util.Locale;
import java.util.function.Consumer;

/**
 * kind 0 expects a Locale target and a w_2 argument; any other kind expects an
 * InterpreterStreaming target and a String argument, or the casts throw.
 */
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
        switch (kind) {
            case 0:
                RecognizerWithSpeechRecognizer$1.configureForLocale((Locale) target, (w_2) arg);
                break;
            default:
                InterpreterStreaming.logSegmentation((InterpreterStreaming) target, (String) arg);
                break;
        }
    }
}
