/*
 * Turns a float callback into an update on one animated span. A caseIndex of 0 sets the span's
 * alpha, and any other index sets its blur radius; the captured view is stored but not read here.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import app.functions.UnaryFunction;

public final class AnimatedSpanFunction implements UnaryFunction {
    public final int caseIndex;
    public final ParagraphTransitionTextView.AnimatedSpan span;
    public final ParagraphTransitionTextView view;

    public AnimatedSpanFunction(ParagraphTransitionTextView.AnimatedSpan span, ParagraphTransitionTextView view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.span = span;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        // The argument must be a boxed Float. Any other type throws ClassCastException, and null
        // throws NullPointerException when unboxed.
        float floatValue = ((Float) obj).floatValue();
        switch (caseIndex) {
            case 0:
                this.span.updateAlpha(floatValue);
                // Unit is returned so the object meets the Kotlin unary-function contract, which
                // needs a result even for side effects.
                return kotlin.Unit.INSTANCE;
            default:
                this.span.updateBlurRadius(floatValue);
                return kotlin.Unit.INSTANCE;
        }
    }
}
