package com.samsung.android.app.interpreter.translation.viewmodel;

import com.samsung.android.app.interpreter.translation.model.TranslationManager;

import java.util.concurrent.Callable;

/**
 * Runs one of four TranslationViewModel loaders, chosen by kind. Any kind other than 0, 1 or 2
 * falls through to loadState.
 */
public final class TranslationViewModelCallable implements Callable {
    public final int kind;
    public final TranslationViewModel viewModel;

    public TranslationViewModelCallable(TranslationViewModel translationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = translationViewModel;
    }

    @Override
    public final Object call() throws TranslationManager.TranslationException {
        int kind = this.kind;
        TranslationViewModel translationViewModel = this.viewModel;
        // A TranslationException thrown by the chosen loader reaches the caller unchanged.
        switch (kind) {
            case 0:
                return TranslationViewModel.loadTranslation(translationViewModel);
            case 1:
                return TranslationViewModel.loadLanguages(translationViewModel);
            case 2:
                return TranslationViewModel.loadResult(translationViewModel);
            default:
                return TranslationViewModel.loadState(translationViewModel);
        }
    }
}
