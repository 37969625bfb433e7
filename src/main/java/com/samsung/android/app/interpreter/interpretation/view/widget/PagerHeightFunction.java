/*
 * Takes a measured height as an Integer and records it in the shared page-height list through
 * TipsScreenKt.setPageHeight. Kind 0 writes slot 0, and any other kind writes slot 1.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import java.util.List;

import app.functions.UnaryFunction;

public final class PagerHeightFunction implements UnaryFunction {
    public final int kind;
    /**
     * Instances built on the same list write into the same slots, so the last height reported for
     * a page wins.
     */
    public final List state;

    public PagerHeightFunction(List state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // value must be a non-null Integer, or the unboxing throws.
        int height = ((Integer) value).intValue();
        List state = this.state;
        switch (kind) {
            case 0:
                // The conversation page's onGloballyPositionedHeight.
                TipsScreenKt.setPageHeight(state, 0, height);
                return kotlin.Unit.INSTANCE;
            default:
                // The listening page's onGloballyPositionedHeight.
                TipsScreenKt.setPageHeight(state, 1, height);
                return kotlin.Unit.INSTANCE;
        }
    }
}
