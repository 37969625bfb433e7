/*
 * Returns the value of one of nineteen static no-argument helpers, chosen by kind. The helpers are
 * on TranslationScreen, TranslationScreen$TranslationDialog$1, TranslationScreenPreviewKt and
 * TranslationThemeKt. kind is the only state, so the same kind always calls the same helper and
 * returns whatever that helper returns.
 */
package com.samsung.android.app.interpreter.translation.view;

import app.functions.Thunk;

public final class ScreenPreviewSupplier implements Thunk {
    /**
     * kind is fixed at construction. Values 0 to 17 select a named case, and every other value,
     * including negative ones, falls to the default.
     */
    public final int kind;

    public ScreenPreviewSupplier(int kind) {
        this.kind = kind;
    }

    @Override // app.functions.Thunk
    public final Object invoke() {
        // Kinds 0 to 9 call TranslationScreen helpers, with kind 0 going through
        // TranslationScreen$TranslationDialog$1. Kinds 10 to 17 call TranslationScreenPreviewKt
        // helpers.
        switch (this.kind) {
            case 0:
                return TranslationScreen$TranslationDialog$1.TranslationDialog$lambda$10$lambda$5();
            case 1:
                return TranslationScreen.TranslationText$lambda$18$lambda$17$lambda$16();
            case 2:
                return TranslationScreen.TranslationDialog$lambda$10$lambda$9();
            case 3:
                return TranslationScreen.ExpandableText$lambda$0$lambda$48();
            case 4:
                return TranslationScreen.DefaultTranslationScreen$lambda$15();
            case 5:
                return TranslationScreen.DefaultTranslationScreen$lambda$28();
            case 6:
                return TranslationScreen.DefaultTranslationScreen$lambda$29();
            case 7:
                return TranslationScreen.DefaultTranslationScreen$lambda$30();
            case 8:
                return TranslationScreen.TranslationText$lambda$2();
            case 9:
                return TranslationScreen.TranslationText$lambda$3();
            case 10:
                return TranslationScreenPreviewKt.TranslationDialogPreview$lambda$5();
            case 11:
                return TranslationScreenPreviewKt.TranslationButtonsPreview$lambda$8();
            case 12:
                return TranslationScreenPreviewKt.TranslationButtonsDisabledPreview$lambda$15();
            case 13:
                return TranslationScreenPreviewKt.SourceLanguageButtonPreview$lambda$20();
            case 14:
                return TranslationScreenPreviewKt.SourcePartialPreview$lambda$23();
            case 15:
                return TranslationScreenPreviewKt.SourcePartialDisabledPreview$lambda$26();
            case 16:
                return TranslationScreenPreviewKt.TargetLanguageButtonPreview$lambda$29();
            case 17:
                return TranslationScreenPreviewKt.ExchangeLanguageButtonPreview$lambda$32();
            // Kind 18 and any value outside 0 to 17 call the TranslationThemeKt helper.
            default:
                return TranslationThemeKt.TranslationScreenPreview$lambda$8();
        }
    }
}
