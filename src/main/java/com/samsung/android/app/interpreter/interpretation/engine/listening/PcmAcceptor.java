package com.samsung.android.app.interpreter.interpretation.engine.listening;

import G1.a_2;

import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

/**
 * The input must be an InterpretState, or the cast throws ClassCastException.
 */
public final class PcmAcceptor implements a_2 {
    @Override
    public final void accept(Object obj) {
        InterpretState interpretState = (InterpretState) obj;
        PcmInputTester.ignoreState(interpretState);
    }
}
