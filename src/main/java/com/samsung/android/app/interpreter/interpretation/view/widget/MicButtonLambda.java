package com.samsung.android.app.interpreter.interpretation.view.widget;

import U.o_2;

import app.functions.n_2;

public final class MicButtonLambda implements n_2 {
    public final int resId;
    public final boolean isActive;
    public final int level;

    public MicButtonLambda(int resId, int level, boolean isActive) {
        this.resId = resId;
        this.isActive = isActive;
        this.level = level;
    }

    @Override
    public Object invoke(Object a, Object b) {
        o_2 c = (o_2) a;
        int i = (Integer) b;
        return MicButtonContainerKt.standby(this.resId, this.isActive, this.level, c, i);
    }
}
