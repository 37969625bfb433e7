/*
 * Sets the LinearLayout weight of a view as a two-argument function that returns Unit.INSTANCE.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class FaceToFaceFloatFunction implements app.functions.BinaryFunction {
    // y7.n_2.invoke(java.lang.Object, java.lang.Object):java.lang.Object
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The folded layout's setWeightOnView: full width, no height, the given weight.
        View view = (View) arg1;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // In a vertical LinearLayout, a height of 0 makes the view's height come only from its
        // weight share: weights 1f and 2f split the free height one third and two thirds.
        params.height = 0;
        params.weight = (Float) arg2;
        view.setLayoutParams(params);
        return kotlin.Unit.INSTANCE;
    }
}
