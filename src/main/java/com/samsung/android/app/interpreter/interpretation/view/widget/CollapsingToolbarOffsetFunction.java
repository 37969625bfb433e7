/*
 * A two-argument callback that ignores both arguments and always returns Unit, so attaching it
 * makes an app bar offset change have no effect.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import com.google.android.material.appbar.AppBarLayout;

import app.functions.BinaryFunction;

public final class CollapsingToolbarOffsetFunction implements BinaryFunction {
    @Override
    public final Object invoke(Object appBarLayout, Object offset) {
        // The controller's default listener, { _, _ -> }: does nothing.
        return kotlin.Unit.INSTANCE;
    }
}
