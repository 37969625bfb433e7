package com.samsung.android.app.interpreter.translation.viewmodel;

import app.functions.k;

/**
 * Sends a string to onTextInput for kind 0 and to onTextOutput for any other kind.
 */
public final class TranslationViewModelStringFunction implements k {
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
                return TranslationViewModel.onTextInput(translationViewModel, str);
            default:
                return TranslationViewModel.onTextOutput(translationViewModel, str);
        }
    }
}
