package com.samsung.android.app.interpreter.interpretation.view.widget;

import U.o_2;

import com.samsung.android.app.interpreter.interpretation.widget.SeslComposablesKt;

import g0.q_2;

import app.functions.a_2;
import app.functions.n_2;

public final class SeslComposableLambda implements n_2 {
    public final int variant;
    public final int size;
    public final Object content;
    public final Object extra;
    public final int flags;

    public SeslComposableLambda(int size, a_2 content, ListeningMicState extra, int flags) {
        this.variant = 0;
        this.size = size;
        this.content = content;
        this.extra = extra;
        this.flags = flags;
    }

    public SeslComposableLambda(q_2 content, n_2 extra, int size, int flags) {
        this.variant = 1;
        this.content = content;
        this.extra = extra;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object a, Object b) {
        o_2 c = (o_2) a;
        int i = (Integer) b;
        switch (variant) {
            case 0:
                return MicButtonContainerKt.mic(this.size, (a_2) this.content, (ListeningMicState) this.extra, this.flags, c, i);
            case 1:
            default:
                return SeslComposablesKt.invokePreferenceCard((q_2) this.content, (n_2) this.extra, this.size, this.flags, c, i);
        }
    }
}
