/*
 * Sends each ValueAnimator frame to the view method that applies it. This lets one listener class
 * serve the text-size, button-progress and gradient-alpha animations.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.animation.ValueAnimator;

/**
 * One listener for three animated targets. target must match caseIndex (0 ResultView, 1
 * FaceToFaceButton, otherwise ParagraphTransitionTextView), or the cast throws.
 */
public final class IndexedAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * This is fixed at construction and picks both the target's expected type and the method
     * called on each frame.
     */
    public final int caseIndex;
    public final Object target;

    public IndexedAnimatorUpdateListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        // Each branch passes the whole animator, not an extracted value, so the target decides
        // which animated value to read.
        switch (caseIndex) {
            case 0:
                ((ResultView) target).setAnimatedTextSize(animator);
                return;
            case 1:
                ((FaceToFaceButton) target).applyAnimatedProgress(animator);
                return;
            // Any index other than 0 or 1, including a negative one, ends up here.
            default:
                ((ParagraphTransitionTextView) target).onGradientAlphaUpdate(animator);
                return;
        }
    }
}
