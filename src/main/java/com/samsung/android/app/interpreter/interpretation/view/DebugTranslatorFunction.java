package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem;

/**
 * kinds 0 and 1 expect a LanguageSelectionDialogItem, for the source and target language. Any
 * other kind expects the edited text as a String.
 */
public final class DebugTranslatorFunction implements y7.k {
    public final DebugTranslatorActivity activity;
    public final int kind;

    public DebugTranslatorFunction(DebugTranslatorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result;
        switch (this.kind) {
            default: {
                // A non-String argument throws ClassCastException here.
                String text = (String)p1;
                result = DebugTranslatorActivity.onTextChanged(this.activity, text);
                break;
            }
            case 1: {
                LanguageSelectionDialogItem languageSelectionDialogItem = (LanguageSelectionDialogItem)p1;
                result = DebugTranslatorActivity.onTargetLanguageSelected(this.activity, languageSelectionDialogItem);
                break;
            }
            case 0: {
                LanguageSelectionDialogItem languageSelectionDialogItem = (LanguageSelectionDialogItem)p1;
                result = DebugTranslatorActivity.onSourceLanguageSelected(this.activity, languageSelectionDialogItem);
            }
        }
        return result;
    }
}
