package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBinding;

/**
 * Runs one step on the captured partial-layout binding: kind 0 when posted, 1 when ready, and any
 * other value for an update.
 */
public final class PartialLayoutRunnable implements Runnable {
    public final int kind;
    public final LayoutInterpretationPartialBinding binding;

    public PartialLayoutRunnable(LayoutInterpretationPartialBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    // java.lang.Runnable.run():void
    @Override
    public final void run() {
        int kind = this.kind;
        LayoutInterpretationPartialBinding binding = this.binding;
        switch (kind) {
            case 0:
                FaceToFaceFragment.onPartialBindingPosted(binding);
                break;
            case 1:
                FaceToFaceFragment.onPartialBindingReady(binding);
                break;
            default:
                FaceToFaceFragment.onPartialBindingUpdated(binding);
                break;
        }
    }
}
