package com.samsung.android.app.interpreter.interpretation.viewmodel;

import T6.a_2;

// Dispatches to one of several lambda bodies, selected by kind.
public final class MainActionRunnable implements a_2 {
    public final InterpretationMainViewModel model;
    public final int kind;

    public MainActionRunnable(InterpretationMainViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 complete the guest and host language change flows; any other kind runs the
        // view model's general completion handler.
        switch (kind) {
            case 0:
                InterpretationMainViewModel$onGuestLanguageChangedByUser$1.onCompleted(model);
                break;
            case 1:
                InterpretationMainViewModel$onHostLanguageChangedByUser$1.onCompleted(model);
                break;
            default:
                InterpretationMainViewModel.onActionCompleted(model);
                break;
        }
    }
}
