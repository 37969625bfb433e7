/*
 * Routes one argument to one of three DebugTranslatorActivity callbacks chosen by kind and returns
 * kotlin.Unit.INSTANCE. Kind 0 passes a LanguageSelectionDialogItem to onSourceLanguageSelected,
 * kind 1 passes one to onTargetLanguageSelected, and every other kind passes a String to
 * onTextChanged.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem;

public final class DebugTranslatorFunction implements app.functions.UnaryFunction {
    public final DebugTranslatorActivity activity;
    public final int kind;

    public DebugTranslatorFunction(DebugTranslatorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result;
        // Each branch casts the argument to the type it expects, so a value of another type throws
        // ClassCastException before any callback runs. For example, kind 2 given a
        // LanguageSelectionDialogItem fails this way, while a null argument is passed through
        // unchanged.
        switch (this.kind) {
            default: {
                String text = (String)p1;
                this.activity.onTextChanged(text);
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 1: {
                LanguageSelectionDialogItem languageSelectionDialogItem = (LanguageSelectionDialogItem)p1;
                this.activity.onTargetLanguageSelected(languageSelectionDialogItem);
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 0: {
                LanguageSelectionDialogItem languageSelectionDialogItem = (LanguageSelectionDialogItem)p1;
                this.activity.onSourceLanguageSelected(languageSelectionDialogItem);
                result = kotlin.Unit.INSTANCE;
            }
        }
        return result;
    }
}
