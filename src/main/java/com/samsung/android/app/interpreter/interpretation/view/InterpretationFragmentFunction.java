package com.samsung.android.app.interpreter.interpretation.view;

import android.content.Intent;

import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

/**
 * The argument type follows kind: an Intent for 0, a Boolean for 1, and an InterpretState for any
 * other value. A mismatch fails at the cast.
 */
public final class InterpretationFragmentFunction implements y7.k {
    public final int kind;
    public final InterpretationFragment fragment;

    public InterpretationFragmentFunction(InterpretationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // y7.k.invoke(java.lang.Object):java.lang.Object
    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return InterpretationFragment.forwardNewIntent(fragment, (Intent) arg);
            case 1:
                return InterpretationFragment.applyKeepScreenOn(fragment, (Boolean) arg);
            default:
                return InterpretationFragment.handleStateChange(fragment, (InterpretState) arg);
        }
    }
}
