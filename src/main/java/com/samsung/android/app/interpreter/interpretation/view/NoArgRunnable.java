package com.samsung.android.app.interpreter.interpretation.view;

/**
 * Captures nothing: kind 0 runs the fragment's idle task, and any other value runs the activity's
 * cancel handler.
 */
public final class NoArgRunnable implements Runnable {
    public final int kind;

    public NoArgRunnable(int kind) {
        this.kind = kind;
    }

    // java.lang.Runnable.run():void
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The buds tip popup's value updater.
                FaceToFaceFragment.disableBudsTipPopup();
                break;
            default:
                // The language dialogs' cancel action.
                InterpretationActivity.onCancelClicked();
                break;
        }
    }
}
