package com.samsung.android.app.interpreter.translation.viewmodel;

import app.functions.k;

/**
 * One function class serves three TranslationViewModel callbacks. kind picks the target and fixes
 * the expected types of arg and value, and a mismatch throws ClassCastException.
 */
public final class TranslationViewModelFunction implements k {
    public final Object arg;
    public final int kind;

    public TranslationViewModelFunction(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                return TranslationViewModel.onDisposableCreated((y7.a_2) arg, (R6.b_2) value);
            case 1:
                return TranslationViewModel.onCallbackFailed((y7.a_2) arg, (Throwable) value);
            default:
                return TranslationViewModel.mapText((String) arg, (String) value);
        }
    }
}
