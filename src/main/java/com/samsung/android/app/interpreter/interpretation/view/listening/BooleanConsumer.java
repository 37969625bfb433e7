/*
 * Casts each value to Boolean and passes it to ListeningModeFragment.ignoreState when kind is 0,
 * or to LongResultView.ignoreBoolean for any other kind; a non-Boolean value fails the cast with
 * ClassCastException.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening;

import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.LongResultView;

public final class BooleanConsumer implements G1.a_2 {
    public final int kind;

    public BooleanConsumer(int i10) {
        this.kind = i10;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ListeningModeFragment.ignoreState((Boolean) obj);
                return;
            default:
                LongResultView.ignoreBoolean((Boolean) obj);
                return;
        }
    }
}
