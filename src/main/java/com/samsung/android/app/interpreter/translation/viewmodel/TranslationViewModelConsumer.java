package com.samsung.android.app.interpreter.translation.viewmodel;

import app.functions.k;

/**
 * Serves as both consumer and mapper. accept dispatches on kind to one of seven handlers, and
 * every kind from 6 up goes to acceptData.
 */
public final class TranslationViewModelConsumer implements T6.b_2, T6.c_2 {
    public final k callback;
    public final int kind;

    public TranslationViewModelConsumer(k function, int kind) {
        this.kind = kind;
        this.callback = function;
    }

    @Override
    public void accept(Object value) {
        int kind = this.kind;
        k function = this.callback;
        switch (kind) {
            case 0:
                TranslationViewModel$subscribe$1.onSubscribeValue(function, value);
                return;
            case 1:
                TranslationViewModel.acceptResult(function, value);
                return;
            case 2:
                TranslationViewModel.acceptNext(function, value);
                return;
            case 3:
                TranslationViewModel.acceptItem(function, value);
                return;
            case 4:
                TranslationViewModel.acceptValue(function, value);
                return;
            case 5:
                TranslationViewModel.acceptEvent(function, value);
                return;
            default:
                TranslationViewModel.acceptData(function, value);
                return;
        }
    }

    /**
     * apply ignores kind, so every instance maps through applyFunction with the same callback.
     */
    @Override
    public Object apply(Object value) {
        return TranslationViewModel.applyFunction(this.callback, value);
    }
}
