package com.samsung.android.app.interpreter.translation.viewmodel;

import java.util.List;

import app.functions.k;

/**
 * Kinds 0 and 1 treat the incoming value as a Throwable. Any other kind treats it as a String and
 * expects payload to be a List.
 */
public final class TranslationViewModelMapper implements k {
    public final int kind;
    public final Object payload;
    public final TranslationViewModel viewModel;

    public TranslationViewModelMapper(TranslationViewModel translationViewModel, Object payload, int kind) {
        this.kind = kind;
        this.viewModel = translationViewModel;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return TranslationViewModel$subscribe$1.onSubscribeError((String) this.payload, this.viewModel, (Throwable) value);
            case 1:
                return TranslationViewModel.onEmitterError(this.viewModel, (P6.b_2) this.payload, (Throwable) value);
            default:
                return TranslationViewModel.mapListItem(this.viewModel, (List) this.payload, (String) value);
        }
    }

    /**
     * Shorthand for kind 0, so payload is the String later handed to onSubscribeError.
     */
    public TranslationViewModelMapper(TranslationViewModel translationViewModel, String str) {
        this.kind = 0;
        this.payload = str;
        this.viewModel = translationViewModel;
    }
}
