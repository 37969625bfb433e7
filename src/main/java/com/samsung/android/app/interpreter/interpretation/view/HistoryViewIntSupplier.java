package com.samsung.android.app.interpreter.interpretation.view;

/**
 * Reports the captured index through function. Kind 0 calls notifyChecked and any other kind
 * notifyUnchecked.
 */
public final class HistoryViewIntSupplier implements y7.a_2 {
    public final int kind;
    public final y7.n_2 function;
    public final int index;

    public HistoryViewIntSupplier(y7.n_2 function, int index, int kind) {
        this.kind = kind;
        this.function = function;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        y7.n_2 function = this.function;
        int index = this.index;
        switch(kind) {
            case 0:
                return HistoryViewKt.notifyChecked(function, index);
            default:
                return HistoryViewKt.notifyUnchecked(function, index);
        }
    }
}
