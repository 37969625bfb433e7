package com.samsung.android.app.interpreter.translation.view;

import app.functions.UnaryFunction;

import java.util.List;

import network.NetworkException;

/**
 * Stateless single-argument mapper. kind alone selects the target and fixes what arg must be: a
 * String, Boolean, List, NetworkException or Throwable.
 */
public final class ScreenMapFunction implements UnaryFunction {
    public final int kind;

    public ScreenMapFunction(int kind) {
        this.kind = kind;
    }

    @Override // app.functions.UnaryFunction
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return TranslationScreen.TranslationText$lambda$18$lambda$17((String) arg);
            case 1:
                return TranslationScreen.DefaultTranslationScreen$lambda$32((Boolean) arg);
            case 2:
                return TranslationScreen.DefaultTranslationScreen$lambda$34((Boolean) arg);
            case 3:
                return TranslationScreen.DefaultTranslationScreen$lambda$35((List) arg);
            case 4:
                return TranslationScreen.DefaultTranslationScreen$lambda$36((List) arg);
            case 5:
                return TranslationScreen.DefaultTranslationScreen$lambda$38((NetworkException) arg);
            case 6:
                return TranslationScreen.DefaultTranslationScreen$lambda$39((Throwable) arg);
            // Kind 7 and any value above 6 or below 0 land here, so arg must then be a String.
            default:
                return TranslationScreenPreviewKt.TranslationScreenPreview$lambda$4((String) arg);
        }
    }
}
