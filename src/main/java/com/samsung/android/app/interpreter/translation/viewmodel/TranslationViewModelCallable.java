package com.samsung.android.app.interpreter.translation.viewmodel;

import com.samsung.android.app.interpreter.translation.model.TranslationManager;

import java.util.concurrent.Callable;

/**
 * Runs one of four TranslationViewModel loaders, chosen by kind. Any kind other than 0, 1 or 2
 * falls through to loadState. The four are the defers of detectLanguageAndThenTranslate,
 * handleSwapClick, translate and invalidateLanguageCodesToDownload, in source order.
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
                return translationViewModel.detectLanguageAndThenTranslateDeferred();
            case 1:
                return translationViewModel.swapLanguages();
            case 2:
                return translationViewModel.translateDeferred();
            default:
                return translationViewModel.invalidateLanguageCodesDeferred();
        }
    }
}
