package com.samsung.android.app.interpreter.interpretation.view.listening;

/**
 * Kind 0 passes the value to acceptValue; every other kind passes it to acceptChange.
 */
public final class ListeningModeFunction implements y7.k {
    public final int kind;
    public final G1.a_2 router;

    public ListeningModeFunction(G1.a_2 consumer, int i10) {
        this.kind = i10;
        this.router = consumer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ListeningModeFragment.acceptValue(this.router, obj);
            default:
                return ListeningModeFragment.acceptChange(this.router, obj);
        }
    }
}
