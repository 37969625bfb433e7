package com.samsung.android.app.interpreter.interpretation.view.widget;

import e0.q_2;

import app.functions.k;

/**
 * Kind 0 updates the first height and any other kind the second. The value is unboxed before
 * dispatch, so null throws.
 */
public final class PagerHeightFunction implements k {
    public final int kind;
    public final q_2 state;

    public PagerHeightFunction(q_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        int height = ((Integer) value).intValue();
        q_2 state = this.state;
        switch (kind) {
            case 0:
                return TipsScreenKt$TipsMutableHeightPager$5.updateFirstHeight(state, height);
            default:
                return TipsScreenKt$TipsMutableHeightPager$5.updateSecondHeight(state, height);
        }
    }
}
