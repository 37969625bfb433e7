package com.samsung.android.app.interpreter.interpretation.view;

/**
 * The same state and two suppliers feed either play toggle. Kind 0 uses dispatchPlayToggle and any
 * other kind dispatchListeningPlayToggle.
 */
public final class HistoryViewActionSupplier implements y7.a_2 {
    public final int kind;
    public final U.a1_2 state;
    public final y7.a_2 first;
    public final y7.a_2 second;

    public HistoryViewActionSupplier(U.a1_2 state, y7.a_2 first, y7.a_2 second, int kind) {
        this.kind = kind;
        this.state = state;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        U.a1_2 state = this.state;
        y7.a_2 first = this.first;
        y7.a_2 second = this.second;
        switch(kind) {
            case 0:
                return HistoryViewKt.dispatchPlayToggle(state, first, second);
            default:
                return HistoryViewKt.dispatchListeningPlayToggle(state, first, second);
        }
    }
}
