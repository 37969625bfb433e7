/*
 * Wraps two stored values and, on each call, computes one of two scroll offsets from them and the
 * given scope: kind 0 gives the vertical center offset and any other kind the total scroll offset.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import app.util.d_2;

public final class HistoryViewFunction implements y7.k {
    public final int kind;
    public final U.d0_2 first;
    public final U.d0_2 second;

    public HistoryViewFunction(U.d0_2 first, U.d0_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope) {
        switch(this.kind) {
            case 0:
                return HistoryViewKt.verticalCenterOffset(this.first, this.second, (d_2)scope);
            default:
                return HistoryViewKt.totalScrollOffset(this.first, this.second, (d_2)scope);
        }
    }
}
