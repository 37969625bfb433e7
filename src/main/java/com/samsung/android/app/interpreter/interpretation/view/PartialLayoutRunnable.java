package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBinding;

/**
 * Runs one of setVisibilityOfLanguageSubText's posted steps on the captured partial-layout binding:
 * kind 0 shows the language text, 1 shows its sub text, and any other value hides the sub text.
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
                FaceToFaceFragment.showLanguageText(binding);
                break;
            case 1:
                FaceToFaceFragment.showLanguageSubText(binding);
                break;
            default:
                FaceToFaceFragment.hideLanguageSubText(binding);
                break;
        }
    }
}
