package com.samsung.android.app.interpreter.interpretation.widget;

/**
 * Holds no state, so every call just returns what SeslComposablesKt.returnUnit returns.
 */
public final class SeslComposableSupplier implements app.functions.Thunk {
    @Override
    public final Object invoke() {
        // SeslSeekBar's AndroidView clickable(onClick = {}) in SeslComposables.kt: does nothing.
        return kotlin.Unit.INSTANCE;
    }
}
