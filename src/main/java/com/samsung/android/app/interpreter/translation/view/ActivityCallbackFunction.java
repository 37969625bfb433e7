package com.samsung.android.app.interpreter.translation.view;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import app.functions.UnaryFunction;

import errors.ResultException;

import java.util.List;

/**
 * Single-argument callback whose captured object and argument type both depend on kind.
 */
public final class ActivityCallbackFunction implements UnaryFunction {
    public final int kind;
    public final Object captured;

    public ActivityCallbackFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // app.functions.UnaryFunction
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                // Unboxing needs a non-null Boolean, so a null arg throws NullPointerException
                // here. Kind 1 behaves the same way.
                // onCreate's onClickSourceLanguage.
                boolean booleanValue = ((Boolean) arg).booleanValue();
                ((TranslationActivity) captured).showSourceLanguageDialog(booleanValue);
                return kotlin.Unit.INSTANCE;
            case 1:
                // onCreate's onClickTargetLanguage.
                boolean booleanValue2 = ((Boolean) arg).booleanValue();
                ((TranslationActivity) captured).showTargetLanguageDialog(booleanValue2);
                return kotlin.Unit.INSTANCE;
            case 2:
                // Kinds 2 and 3 take a List, kind 4 a ResultException, kind 5 any Throwable and
                // kind 6 a String.
                // onCreate's onSourceLanguageList.
                ((TranslationActivity) captured).handleLangPackUnavailableError((List) arg);
                return kotlin.Unit.INSTANCE;
            case 3:
                // onCreate's onTargetLanguageList.
                ((TranslationActivity) captured).handleLangPackUnsupportedError((List) arg);
                return kotlin.Unit.INSTANCE;
            case 4:
                // onCreate's onErrorInfo.
                ((TranslationActivity) captured).handleResultException((ResultException) arg);
                return kotlin.Unit.INSTANCE;
            case 5:
                // onCreate's onError.
                ((TranslationActivity) captured).handleOtherException((Throwable) arg);
                return kotlin.Unit.INSTANCE;
            case 6:
                // downloadLangPack's transform: each code mapped by the view model.
                return ((TranslationActivity) captured).getViewModel().getLanguageToDownload((String) arg);
            // Only this branch expects captured to be a MutableState. Kinds 0 to 6 expect a
            // TranslationActivity.
            default:
                // TranslationScreen.EditMode's onValueChange = { textFieldValue = it }.
                ((MutableState) captured).setValue((TextFieldValue) arg);
                return kotlin.Unit.INSTANCE;
        }
    }
}
