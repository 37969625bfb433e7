/*
 * Holds the arguments of one ListeningItem call so that the composable can be run again later with
 * a Composer. invoke replays the call with the stored values.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import androidx.compose.runtime.Composer;

import com.samsung.android.app.interpreter.interpretation.viewmodel.Listening;

public final class HistoryViewBinder implements app.functions.BinaryFunction {
    public final Listening listening;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onTap;
    public final kotlin.jvm.functions.Function0 onLongPress;
    public final androidx.compose.runtime.State<Boolean> menuState;
    public final kotlin.jvm.functions.Function2 onAction;
    public final boolean flagA;
    public final boolean flagB;
    public final int widthDp;
    public final int heightDp;

    /**
     * Takes the ten values in the same order as the fields and stores each as given, with no
     * checks.
     */
    public HistoryViewBinder(Listening listening, boolean enabled, kotlin.jvm.functions.Function1 onTap, kotlin.jvm.functions.Function0 onLongPress, androidx.compose.runtime.State<Boolean> menuState,
        kotlin.jvm.functions.Function2 onAction, boolean flagA, boolean flagB, int widthDp, int heightDp) {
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
        // changed must be an Integer or the cast throws, and the flags handed on come from the
        // stored widthDp instead. ORing 1 sets its lowest bit before updateChangedFlags adapts it,
        // so 6 becomes 7 while 7 stays 7.
        int changedFlags = (Integer)changed;
        // Argument order must match restartListeningItem exactly. flagA/flagB and widthDp/heightDp
        // share types, so swapping them would still compile.
        // ListeningItem's restart: the two ints are its $changed and $default.
        HistoryViewKt.ListeningItem(this.listening, this.enabled, this.onTap, this.onLongPress, this.menuState, this.onAction,
            this.flagA, this.flagB, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.widthDp | 1), this.heightDp);
        return kotlin.Unit.INSTANCE;
    }
}
