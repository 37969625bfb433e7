package com.samsung.android.app.interpreter.interpretation.view;

import U.o_2;

import com.samsung.android.app.interpreter.interpretation.viewmodel.Listening;

/**
 * Holds every argument for HistoryViewKt.restartListeningItem, so the item can be re-run with a
 * new composer and changed flags.
 */
public final class HistoryViewBinder implements y7.n_2 {
    public final Listening listening;
    public final boolean enabled;
    public final y7.k onTap;
    public final y7.a_2 onLongPress;
    public final U.a1_2 menuState;
    public final y7.n_2 onAction;
    public final boolean flagA;
    public final boolean flagB;
    public final int widthDp;
    public final int heightDp;

    public HistoryViewBinder(Listening listening, boolean enabled, y7.k onTap, y7.a_2 onLongPress, U.a1_2 menuState,
        y7.n_2 onAction, boolean flagA, boolean flagB, int widthDp, int heightDp) {
        this.listening = listening;
        this.enabled = enabled;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.menuState = menuState;
        this.onAction = onAction;
        this.flagA = flagA;
        this.flagB = flagB;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The Integer is unboxed before the call, so a null changed value throws
        // NullPointerException here rather than inside restartListeningItem.
        int changedFlags = (Integer)changed;
        // Argument order must match restartListeningItem exactly. flagA/flagB and widthDp/heightDp
        // share types, so swapping them would still compile.
        return HistoryViewKt.restartListeningItem(this.listening, this.enabled, this.onTap, this.onLongPress, this.menuState, this.onAction,
            this.flagA, this.flagB, this.widthDp, this.heightDp, (o_2)composer, changedFlags);
    }
}
