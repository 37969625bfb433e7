package com.samsung.android.app.interpreter.translation.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * Sends a string to onTextInput for kind 0 and to onTextOutput for any other kind: the detected
 * language code of detectLanguageFromSourceText and the translated text of translate.
 */
public final class TranslationViewModelStringFunction implements Function1<Object, Object> {
    public final int kind;
    public final TranslationViewModel viewModel;

    public TranslationViewModelStringFunction(TranslationViewModel translationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = translationViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        TranslationViewModel translationViewModel = this.viewModel;
        // The cast runs before the switch, so a value that is not a String fails for every kind.
        String str = (String) value;
        switch (kind) {
            case 0:
                return translationViewModel.onLanguageDetected(str);
            default:
                translationViewModel.onTranslated(str);
                return kotlin.Unit.INSTANCE;
        }
    }
}
