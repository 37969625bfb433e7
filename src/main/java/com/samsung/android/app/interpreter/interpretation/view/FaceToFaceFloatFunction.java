package com.samsung.android.app.interpreter.interpretation.view;

import android.view.View;

/**
 * Stateless; arg1 must be a View and arg2 a Float, or the casts throw.
 */
public final class FaceToFaceFloatFunction implements y7.n_2 {
    // y7.n_2.invoke(java.lang.Object, java.lang.Object):java.lang.Object
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return FaceToFaceFragment.applyFloatToView((View) arg1, (Float) arg2);
    }
}
