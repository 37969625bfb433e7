package com.samsung.android.app.interpreter.interpretation.view.widget;

import app.functions.Thunk;
import state.MutableValueState;
import state.ValueState;

/**
 * Picks one of two state reads by caseIndex. 0 calls getRecordingProgress; any other value,
 * including negatives, calls readFloatState on the same argument.
 */
public final class ComposableSupplier implements Thunk {
    public final int caseIndex;
    public final ValueState argument;

    public ComposableSupplier(MutableValueState argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        ValueState argument = this.argument;
        switch (caseIndex) {
            case 0:
                return MicButtonContainerKt.getRecordingProgress(argument);
            default:
                return TipsScreenKt.readFloatState(argument);
        }
    }
}
