/*
 * Two-argument function that holds a ListeningMicState and an int index. It casts its first
 * argument to o_2 and, by variant, hands all four values to one of three listening composables,
 * returning that composable's result.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import U.o_2;

import app.functions.n_2;

public final class MicStateLambda implements n_2 {
    public final int variant;
    public final ListeningMicState micState;
    public final int index;

    public MicStateLambda(ListeningMicState micState, int index, int variant) {
        this.variant = variant;
        this.micState = micState;
        this.index = index;
    }

    @Override
    public Object invoke(Object a, Object b) {
        o_2 c = (o_2) a;
        int i = (Integer) b;
        // Variant 0 draws the animation view, 1 draws the indicators, and 2 or any other value
        // uses MicButtonContainerKt.listening.
        switch (variant) {
            case 0:
                return ListeningAnimationViewKt.composeListeningAnimationView(this.micState, index, c, i);
            case 1:
                return ListeningAnimationViewKt.composeListeningIndicators(this.micState, index, c, i);
            case 2:
            default:
                return MicButtonContainerKt.listening(this.micState, index, c, i);
        }
    }
}
