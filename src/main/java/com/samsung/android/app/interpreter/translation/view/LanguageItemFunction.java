/*
 * Handles a click on a language selection item. It reads the item's language code and reports it,
 * together with the captured flag, to the activity's view model as a change the user made. Kind 0
 * reports a source language change, and any other kind reports a target language change.
 */
package com.samsung.android.app.interpreter.translation.view;

import app.functions.UnaryFunction;

import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem;

public final class LanguageItemFunction implements UnaryFunction {
    public final int kind;
    public final TranslationActivity activity;
    public final boolean flag;

    public LanguageItemFunction(TranslationActivity activity, boolean flag, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.flag = flag;
    }

    @Override // app.functions.UnaryFunction
    public final Object invoke(Object arg) {
        // arg must be a LanguageSelectionDialogItem in both branches. Another type throws
        // ClassCastException, and a null arg throws NullPointerException at getLanguageCode.
        switch (this.kind) {
            case 0:
                // showLanguageDialog's source-language item click.
                this.activity.getViewModel().onSourceLanguageChangedByUser(((LanguageSelectionDialogItem) arg).getLanguageCode(), this.flag);
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0 lands here, not just 1.
            default:
                // showLanguageDialog's target-language item click.
                this.activity.getViewModel().onTargetLanguageChangedByUser(((LanguageSelectionDialogItem) arg).getLanguageCode(), this.flag);
                return kotlin.Unit.INSTANCE;
        }
    }
}
