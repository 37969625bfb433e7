package com.samsung.android.app.interpreter.translation.viewmodel;

/**
 * Forwards both callbacks to TranslationViewModel. The type of target must suit whichever method
 * is called, or the cast throws ClassCastException.
 */
public final class TranslationViewModelAdapter implements P6.d_2, T6.a_2 {
    public final Object target;

    public TranslationViewModelAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void c(Y6.d_2 emitter) {
        TranslationViewModel.subscribeEmitter((TranslationViewModel) this.target, emitter);
    }

    @Override
    public void run() {
        TranslationViewModel.invokeCallback((y7.a_2) this.target);
    }
}
