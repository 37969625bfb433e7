/*
 * Delivers one value from a callback or subscription to a captured InterpretationFragment, and the
 * kind chosen at construction decides the value's type: an Intent for kind 0, a Boolean for kind 1
 * that goes to the activity view model, and an InterpretState for any other kind.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.content.Intent;

import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

public final class InterpretationFragmentFunction implements app.functions.UnaryFunction {
    public final int kind;
    public final InterpretationFragment fragment;

    public InterpretationFragmentFunction(InterpretationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // y7.k.invoke(java.lang.Object):java.lang.Object
    @Override
    public final Object invoke(Object arg) {
        // Each branch returns Unit.INSTANCE, so the function's result carries no value.
        switch (kind) {
            case 0:
                // The fragment's onNewIntentListener.
                fragment.onNewIntent((Intent) arg);
                return kotlin.Unit.INSTANCE;
            case 1:
                // The keep-screen-on flag subscription of onViewCreated.
                fragment.getActivityViewModel().setKeepScreenOnFlag((Boolean) arg);
                return kotlin.Unit.INSTANCE;
            default:
                fragment.handleStateChange((InterpretState) arg);
                return kotlin.Unit.INSTANCE;
        }
    }
}
