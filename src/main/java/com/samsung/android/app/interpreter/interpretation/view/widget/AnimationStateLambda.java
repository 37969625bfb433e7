/*
 * Zero-argument function holding one a1_2 value: invoke picks one of three
 * ListeningAnimationViewKt scale getters by variant and returns that getter's result.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import U.a1_2;

import app.functions.a_2;

public final class AnimationStateLambda implements a_2 {
    public final int variant;
    public final a1_2 state;

    public AnimationStateLambda(a1_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Variant 0 reads scaleValueOfFirst, 1 reads scaleValueOf, and 2 or any other value reads
        // scaleValueOfThird.
        switch (variant) {
            case 0:
                return ListeningAnimationViewKt.scaleValueOfFirst(this.state);
            case 1:
                return ListeningAnimationViewKt.scaleValueOf(this.state);
            case 2:
            default:
                return ListeningAnimationViewKt.scaleValueOfThird(this.state);
        }
    }
}
