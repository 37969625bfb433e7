package com.samsung.android.app.interpreter.interpretation.view;

/**
 * Holds no state, so one instance can be shared by any caller.
 */
public final class FaceToFaceSupplier implements androidx.core.util.Supplier<Object> {
    @Override
    public final Object get() {
        // The buds tip popup's disabled check.
        return FaceToFaceFragment.isBudsTipPopupDisabled();
    }
}
