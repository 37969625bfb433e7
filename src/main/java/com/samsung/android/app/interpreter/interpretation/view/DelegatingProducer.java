package com.samsung.android.app.interpreter.interpretation.view;

import android.content.Context;

/**
 * target is cast according to kind: 0 expects a Context, 1 a y7.a_2, 2 an InterpretationFragment,
 * and any other kind an InterpreterSettingsView.
 */
public final class DelegatingProducer implements y7.a_2 {
    public final int kind;
    public final Object target;

    public DelegatingProducer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object unitA = this.target;
        switch (i) {
            case 0:
                return HistoryViewKt.createDogfoodingState((Context) unitA);
            case 1:
                return HistoryViewKt.runAction((y7.a_2) unitA);
            case 2:
                InterpretationFragment frag = (InterpretationFragment) unitA;
                return InterpretationFragment.createViewModelFactory(frag);
            default:
                return InterpreterSettingsView.onInstallVoiceRecorderClicked((InterpreterSettingsView) unitA);
        }
    }
}
