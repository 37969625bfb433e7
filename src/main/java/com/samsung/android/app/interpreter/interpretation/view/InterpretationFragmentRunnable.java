/*
 * Posts one of four InterpretationFragment UI actions as a Runnable: kind 0 disables language
 * selection and 2 enables it again, 1 starts the mic automatically, and any other kind sets the
 * idle animation.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class InterpretationFragmentRunnable implements Runnable {
    public final int kind;
    public final InterpretationFragment fragment;

    public InterpretationFragmentRunnable(InterpretationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // java.lang.Runnable.run():void
    @Override
    public final void run() {
        // kind and fragment are final, so an instance performs the same action on every run.
        int kind = this.kind;
        InterpretationFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.setLanguageSelectionEnabled(false);
                break;
            case 1:
                fragment.autoStartMic();
                break;
            case 2:
                fragment.setLanguageSelectionEnabled(true);
                break;
            default:
                fragment.setIdleAnimation();
                break;
        }
    }
}
