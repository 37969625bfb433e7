package com.samsung.android.app.interpreter.interpretation.view.widget;

import R8.D_2;

import android.content.Context;

import G.G_2;

import L0.v_2;

import app.functions.k;

public final class ContextEffectLambda implements k {
    public final int variant;
    public final Object primary;
    public final Object secondary;

    public ContextEffectLambda(int variant, Object primary, Object secondary) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object invoke(Object a) {
        switch (variant) {
            case 0:
               Context ctx = (Context) secondary;
               v_2 it = (v_2) a;
               return MicButtonContainerKt.micSemantics((ListeningMicState) primary, ctx, it);
            case 1:
            default:
                int i = (Integer) a;
                return TipsScreenKt.launchPageScroll((D_2) primary, (G_2) secondary, i);
        }
    }
}
