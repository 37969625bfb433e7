package com.samsung.android.app.interpreter.interpretation.widget;

/**
 * Holds no state, so every call just returns what SeslComposablesKt.returnUnit returns.
 */
public final class SeslComposableSupplier implements y7.a_2 {
    @Override
    public final Object invoke() {
        return SeslComposablesKt.returnUnit();
    }
}
