package com.samsung.android.app.interpreter.interpretation.viewmodel;

import app.functions.UnaryFunction;

// Dispatches to one of several lambda bodies, selected by kind.
public final class SettingsFunctionDispatcher implements UnaryFunction {
    /**
     * An InterpreterSettingsViewModel for kind 0 and a k callback for every other kind; arg is a
     * Throwable either way.
     */
    public final Object value;
    public final int kind;

    public SettingsFunctionDispatcher(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                ((InterpreterSettingsViewModel) value).onRefreshTranslationLanguageError((Throwable) arg);
                return kotlin.Unit.INSTANCE;
            default:
                Throwable error = (Throwable) arg;
                // checkChildAccount's error callback: a Throwable that is not an Exception arrives as null.
                return ((kotlin.jvm.functions.Function1<Object, Object>) value).invoke(error instanceof Exception ? error : null);

        }
    }
}
