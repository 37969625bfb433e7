package com.samsung.android.app.interpreter.translation.viewmodel;

/**
 * kind 0 expects a String target and a y7.a_2 payload. Any other kind expects a
 * TranslationViewModel target and a P6.b_2 payload.
 */
public final class TranslationViewModelAction implements T6.a_2 {
    public final int kind;
    public final Object payload;
    public final Object target;

    public TranslationViewModelAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TranslationViewModel$subscribe$1.onSubscribeComplete((String) this.target, (y7.a_2) this.payload);
                return;
            default:
                TranslationViewModel.onEmitterAction((TranslationViewModel) this.target, (P6.b_2) this.payload);
                return;
        }
    }
}
