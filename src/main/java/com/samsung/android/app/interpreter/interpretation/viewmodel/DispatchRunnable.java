/*
 * Runs one of three no-argument callbacks on the captured value, picked by kind, so the type that
 * value must have depends on kind.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel;

// Dispatches to one of several lambda bodies, selected by kind.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object value;

    public DispatchRunnable(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kind 0 needs a HistoryViewModel, kind 1 a String for the toast, and any other kind a
        // ListeningDetailViewModel; a value of the wrong type throws ClassCastException here.
        switch (kind) {
            case 0:
                ((HistoryViewModel) value).ttsOnEnd();
                break;
            case 1:
                InterpretationMainViewModel.showIdentifiedLanguageToast((String) value);
                break;
            default:
                ((ListeningDetailViewModel) value).ttsOnEnd();
                break;
        }
    }
}
