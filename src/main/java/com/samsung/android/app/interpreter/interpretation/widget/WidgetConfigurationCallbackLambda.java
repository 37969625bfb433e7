/*
 * A one-argument function with two behaviours picked by kind. Kind 0 passes its argument, cast to
 * IntSize, with a stored Function1 to reportContainerHeight and returns Unit. Any other kind
 * returns the stored object cast to SeslSeekBar.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

import android.content.Context;

import androidx.appcompat.widget.SeslSeekBar;

public final class WidgetConfigurationCallbackLambda implements app.functions.UnaryFunction {
    public final int kind;
    public final Object target;

    public WidgetConfigurationCallbackLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // WidgetConfigurationScreen's onSizeChanged: reports the container's height.
                WidgetConfigurationScreenKt.reportContainerHeight((kotlin.jvm.functions.Function1) this.target, (androidx.compose.ui.unit.IntSize) value);
                return kotlin.Unit.INSTANCE;
            // The argument is ignored in this branch, so every call returns the same SeslSeekBar
            // instance held in target.
            default:
                // SeslSeekBar's AndroidView factory { _: Context -> seekBar } in SeslComposables.kt.
                return (SeslSeekBar) this.target;
        }
    }
}
