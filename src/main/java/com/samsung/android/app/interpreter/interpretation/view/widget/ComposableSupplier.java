package com.samsung.android.app.interpreter.interpretation.view.widget;

import app.functions.Thunk;
import androidx.compose.runtime.State;

/**
 * Picks one of two state reads by caseIndex. Both read the Lottie progress state through
 * readFloatState (0 for the mic's done animation, any other value for the listening tip).
 */
public final class ComposableSupplier implements Thunk {
    public final int caseIndex;
    public final State<Float> argument;

    public ComposableSupplier(State<Float> argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        State<Float> argument = this.argument;
        switch (caseIndex) {
            case 0:
                return TipsScreenKt.readFloatState(argument);
            default:
                return TipsScreenKt.readFloatState(argument);
        }
    }
}
