/*
 * Zero-argument function that casts its one captured target to the type its variant expects and
 * returns the result of that variant's static helper.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import U.f0_2;

import y.c_2;

import app.functions.a_2;

public final class LazyReferenceLambda implements a_2 {
    public final int variant;
    public final Object target;

    public LazyReferenceLambda(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // The runtime type of target must match the variant, or the cast throws
        // ClassCastException. Values above 3 fall to toggleListeningExpanded with an f0_2.
        return switch (variant) {
            case 0 -> MicButton$1.runButtonAction((MicButton) target);
            case 1 -> TipsDialogFragment$onCreateView$1$2$2$1.dismissDialog((TipsDialogFragment) target);
            case 2 -> ListeningAnimationViewKt.getAnimatedValue(
                    (c_2) target
            );
            case 3 -> ParagraphTransitionTextView.runStartAnimation(
                    (ParagraphTransitionTextView) target
            );
            default -> TipsScreenKt.toggleListeningExpanded((f0_2) target);
        };
    }
}
