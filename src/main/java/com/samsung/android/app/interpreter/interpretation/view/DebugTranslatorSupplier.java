/*
 * Takes no argument and calls one of three static DebugTranslatorActivity handlers with the held
 * activity, chosen by kind. Kind 0 calls the source language handler, kind 1 the target language
 * handler, and any other value the swap handler. It returns whatever the handler returns rather
 * than kotlin.Unit.INSTANCE.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class DebugTranslatorSupplier implements y7.a_2 {
    public final DebugTranslatorActivity activity;
    public final int kind;

    public DebugTranslatorSupplier(DebugTranslatorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            default: {
                result = DebugTranslatorActivity.onSwapLanguagesClick(this.activity);
                break;
            }
            case 1: {
                result = DebugTranslatorActivity.onTargetLanguageClick(this.activity);
                break;
            }
            case 0: {
                result = DebugTranslatorActivity.onSourceLanguageClick(this.activity);
            }
        }
        return result;
    }
}
