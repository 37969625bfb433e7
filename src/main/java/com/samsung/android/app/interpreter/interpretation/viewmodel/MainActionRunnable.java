/*
 * Turns InterpretationMainViewModel completion calls into RxJava Actions: run calls
 * onGuestLanguageChangeCompleted for kind 0, onHostLanguageChangeCompleted for kind 1, and
 * onPreconditionsChecked otherwise.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel;

import io.reactivex.rxjava3.functions.Action;

// Dispatches to one of several lambda bodies, selected by kind.
public final class MainActionRunnable implements Action {
    public final InterpretationMainViewModel model;
    public final int kind;

    public MainActionRunnable(InterpretationMainViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1, negatives included, reaches onPreconditionsChecked, so kind
        // 2 is not the only value that selects it.
        switch (kind) {
            case 0:
                model.onGuestLanguageChangeCompleted();
                break;
            case 1:
                model.onHostLanguageChangeCompleted();
                break;
            default:
                model.onPreconditionsChecked();
                break;
        }
    }
}
