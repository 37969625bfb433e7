package com.samsung.android.app.interpreter.interpretation.view.listening;

import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.LongResultView;

/**
 * The running-state subscription's two actions in ListeningModeFragment.initResultView: kind 0
 * starts the result view (clears it and scrolls to the latest entry), any other kind ends it.
 */
public final class LongResultSupplier implements app.functions.Thunk {
    public final int kind;
    public final LongResultView router;

    public LongResultSupplier(LongResultView longResultView, int i10) {
        this.kind = i10;
        this.router = longResultView;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.router.start();
                return kotlin.Unit.INSTANCE;
            default:
                this.router.end();
                return kotlin.Unit.INSTANCE;
        }
    }
}
