package com.samsung.android.app.interpreter.translation.view;

import app.functions.UnaryFunction;

/**
 * Stateless single-argument mapper. kind alone selects the target and fixes what arg may be: a
 * String, Boolean, List, ResultException or Throwable. Every target is an empty default lambda
 * (`= {}`), so each kind ignores its argument and returns Unit.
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
                // SourcePartial's default onTranslateClick: (String) -> Unit = {}.
                return kotlin.Unit.INSTANCE;
            case 1:
                // MainContainer's default onClickSourceLanguage: (Boolean) -> Unit = {}.
                return kotlin.Unit.INSTANCE;
            case 2:
                // MainContainer's default onClickTargetLanguage.
                return kotlin.Unit.INSTANCE;
            case 3:
                // MainContainer's default onSourceLanguageList: (List<String>) -> Unit = {}.
                return kotlin.Unit.INSTANCE;
            case 4:
                // MainContainer's default onTargetLanguageList.
                return kotlin.Unit.INSTANCE;
            case 5:
                // MainContainer's default onErrorInfo: (ResultException) -> Unit = {}.
                return kotlin.Unit.INSTANCE;
            case 6:
                // MainContainer's default onError: (Throwable) -> Unit = {}.
                return kotlin.Unit.INSTANCE;
            // Kind 7 and any value above 6 or below 0 land here.
            default:
                // SourcePartialPreview's onSourceTextChanged = { } (TranslationScreenPreview.kt).
                return kotlin.Unit.INSTANCE;
        }
    }
}
