package com.samsung.android.app.interpreter.interpretation.view;

/**
 * Always calls translate with the same three state holders. The constructor takes U.f0_2 values
 * and stores them as U.a1_2.
 */
public final class DebugTranslatorTranslateSupplier implements y7.a_2 {
    public final U.a1_2 first;
    public final U.a1_2 second;
    public final U.a1_2 third;
    public final DebugTranslatorActivity activity;

    public DebugTranslatorTranslateSupplier(DebugTranslatorActivity activity, U.f0_2 first, U.f0_2 second, U.f0_2 third) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        Object result = DebugTranslatorActivity.translate(this.activity, this.first, this.second, this.third);
        return result;
    }
}
