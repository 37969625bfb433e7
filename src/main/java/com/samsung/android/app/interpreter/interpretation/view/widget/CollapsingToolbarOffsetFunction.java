package com.samsung.android.app.interpreter.interpretation.view.widget;

import com.google.android.material.appbar.AppBarLayout;

import app.functions.n_2;

/**
 * Offset arrives boxed and is unboxed here, so a null offset throws.
 */
public final class CollapsingToolbarOffsetFunction implements n_2 {
    @Override
    public final Object invoke(Object appBarLayout, Object offset) {
        return CollapsingToolbarController.defaultOffsetListener((AppBarLayout) appBarLayout, ((Integer) offset).intValue());
    }
}
