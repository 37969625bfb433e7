package com.samsung.android.app.interpreter.translation.viewmodel;

import java.util.concurrent.Callable;

/**
 * Deferred query call. kind 0 runs the source-language change and any other kind the
 * target-language change (the defers of handleSourceLanguageChangeByUser and
 * handleTargetLanguageChangeByUser, in source order), both with the query and prompt flag captured
 * at construction.
 */
public final class TranslationViewModelTask implements Callable {
    public final int kind;
    public final boolean prompt;
    public final String query;
    public final TranslationViewModel viewModel;

    public TranslationViewModelTask(TranslationViewModel translationViewModel, String str, boolean prompt, int kind) {
        this.kind = kind;
        this.viewModel = translationViewModel;
        this.query = str;
        this.prompt = prompt;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return this.viewModel.changeSourceLanguage(this.query, this.prompt);
            default:
                return this.viewModel.changeTargetLanguage(this.query, this.prompt);
        }
    }
}
