package com.samsung.android.app.interpreter.interpretation.view.listening;

import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.LongResultView;

/**
 * Kind 0 scrolls the result view to the latest entry; any other kind clears it.
 */
public final class LongResultSupplier implements y7.a_2 {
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
                return ListeningModeFragment.scrollToLatest(this.router);
            default:
                return ListeningModeFragment.clearResults(this.router);
        }
    }
}
