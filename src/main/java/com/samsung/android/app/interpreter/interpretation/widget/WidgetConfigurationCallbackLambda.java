package com.samsung.android.app.interpreter.interpretation.widget;

import android.content.Context;

import androidx.appcompat.widget.SeslSeekBar;

public final class WidgetConfigurationCallbackLambda implements y7.k {
    public final int kind;
    public final Object target;

    public WidgetConfigurationCallbackLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 expects a y7.k target and an f1.n_2 value. Any other kind expects a SeslSeekBar
        // target and a Context value.
        switch (this.kind) {
            case 0:
                return WidgetConfigurationScreenKt$WidgetConfigurationScreen$1$1.reportContainerWidth((y7.k) this.target, (f1.n_2) value);
            default:
                return SeslComposablesKt.passThroughSeekBar((SeslSeekBar) this.target, (Context) value);
        }
    }
}
