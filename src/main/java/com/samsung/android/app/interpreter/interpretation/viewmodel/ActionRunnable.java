package com.samsung.android.app.interpreter.interpretation.viewmodel;

import app.functions.a_2;

// Dispatches to one of several lambda bodies, selected by kind.
public final class ActionRunnable implements Runnable {
    public final a_2 action;
    public final int kind;

    public ActionRunnable(a_2 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 routes to the main view model; kind 1 and every other kind go to
        // VoiceStyleDetailViewModel, through different methods.
        switch (kind) {
            case 0:
                InterpretationMainViewModel.runCallback(action);
                break;
            case 1:
                VoiceStyleDetailViewModel.runCallback(action);
                break;
            default:
                VoiceStyleDetailViewModel.invokeCallback(action);
                break;
        }
    }
}
