/*
 * One-argument function that casts its input to d_2 and passes it, along with the captured
 * provider and frameTime, to ListeningAnimationViewKt.drawIndicatorBar, returning that call's
 * result.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import p0.d_2;

import app.functions.a_2;
import app.functions.k;

public final class ListeningFrameTimeLambda implements k {
    public final a_2 provider;
    public final long frameTime;

    /**
     * frameTime comes first and provider second.
     */
    public ListeningFrameTimeLambda(long frameTime, a_2 provider) {
        this.provider = provider;
        this.frameTime = frameTime;
    }

    @Override
    public Object invoke(Object input) {
        return ListeningAnimationViewKt.drawIndicatorBar(provider, frameTime, (d_2) input);
    }
}
