package com.samsung.android.app.interpreter.interpretation.viewmodel;

// Dispatches to one of several lambda bodies, selected by kind.
public final class InterpretationRunnable implements Runnable {
    public final InterpretationViewModel model;
    public final int kind;

    public InterpretationRunnable(InterpretationViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 runs the primary task; every other value of kind, not just 1, runs the secondary
        // task.
        switch (kind) {
            case 0:
                InterpretationViewModel.runPrimaryTask(model);
                break;
            default:
                InterpretationViewModel.runSecondaryTask(model);
                break;
        }
    }
}
