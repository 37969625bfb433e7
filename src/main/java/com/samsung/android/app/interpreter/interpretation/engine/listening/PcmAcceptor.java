/*
 * Casts each received object to InterpretState and hands it to PcmInputTester.ignoreState; any
 * other object type makes the cast throw ClassCastException.
 */
package com.samsung.android.app.interpreter.interpretation.engine.listening;

import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

public final class PcmAcceptor implements androidx.core.util.Consumer<Object> {
    @Override
    public final void accept(Object obj) {
        InterpretState interpretState = (InterpretState) obj;
        PcmInputTester.ignoreState(interpretState);
    }
}
