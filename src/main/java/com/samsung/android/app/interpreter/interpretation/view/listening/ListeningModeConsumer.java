package com.samsung.android.app.interpreter.interpretation.view.listening;

import android.view.View;

import com.samsung.android.app.interpreter.interpretation.view.widget.ToggleButton;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.LongResultView;

/**
 * The view's type must match kind: a ToggleButton for kind 0 (its visibility follows the buds
 * connection), a LongResultView for every other kind (it takes each result set).
 */
public final class ListeningModeConsumer implements androidx.core.util.Consumer {
    public final int kind;
    public final View router;

    public ListeningModeConsumer(View view, int i10) {
        this.kind = i10;
        this.router = view;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // A mismatched view or value throws ClassCastException here, at accept time rather
                // than at construction.
                ListeningModeFragment.updateTtsButtonVisibility((ToggleButton) this.router, (Boolean) obj);
                return;
            default:
                ((LongResultView) this.router).setResultSet((androidx.core.util.Pair) obj);
                return;
        }
    }
}
