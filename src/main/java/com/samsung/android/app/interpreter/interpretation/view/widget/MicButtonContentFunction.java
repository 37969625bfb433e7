package com.samsung.android.app.interpreter.interpretation.view.widget;

import U.a1_2;

import p0.d_2;

import app.functions.k;

/**
 * The index and both states are captured at construction and reused on every draw call.
 */
public final class MicButtonContentFunction implements k {
    public final a1_2 first;
    public final long index;
    public final a1_2 second;

    /**
     * Both y.F_2 arguments are stored as a1_2.
     */
    public MicButtonContentFunction(long index, y.F_2 first, y.F_2 second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope) {
        a1_2 second = this.second;
        return ComposableSingletons$MicButtonContainerKt$1.drawBehindWave(this.index, this.first, second, (d_2) scope);
    }
}
