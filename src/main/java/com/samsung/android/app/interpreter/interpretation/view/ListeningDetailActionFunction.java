package com.samsung.android.app.interpreter.interpretation.view;

import U.o_2;

/**
 * Re-invokes one of three restart functions with the same captured state, callback and index. Kind
 * 0 is the more menu, 1 its content, and anything else a menu item.
 */
public final class ListeningDetailActionFunction implements y7.n_2 {
    public final int kind;
    public final U.f0_2 state;
    public final y7.k callback;
    public final int index;

    public ListeningDetailActionFunction(U.f0_2 state, y7.k callback, int index, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.kind) {
            case 0:
                return ListeningDetailViewKt.restartMoreMenu(this.state, this.callback, this.index, (o_2)composer, (Integer)changed);
            case 1:
                return ListeningDetailViewKt.restartMenuContent(this.state, this.callback, this.index, (o_2)composer, (Integer)changed);
            default:
                return ListeningDetailViewKt.restartMenuItem(this.state, this.callback, this.index, (o_2)composer, (Integer)changed);
        }
    }
}
