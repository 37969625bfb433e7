package com.samsung.android.app.interpreter.interpretation.view;

/**
 * Holds no state, so one instance can be shared by any caller.
 */
public final class FaceToFaceSupplier implements G1.f_2 {
    // G1.f_2.get():java.lang.Object
    @Override
    public final Object get() {
        return FaceToFaceFragment.provideDefault();
    }
}
