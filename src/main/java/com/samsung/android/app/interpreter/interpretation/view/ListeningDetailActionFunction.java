/*
 * Stores one Boolean state, one callback and a flag word so a composable can be run again with a
 * new Composer. Kind 0 replays MoreMenu and every other kind replays the dialog composable.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import androidx.compose.runtime.Composer;

public final class ListeningDetailActionFunction implements app.functions.BinaryFunction {
    public final int kind;
    /**
     * The same MutableState object is passed straight through, so the replayed composable reads
     * and writes the state of the first call.
     */
    public final androidx.compose.runtime.MutableState<Boolean> state;
    public final kotlin.jvm.functions.Function1 callback;
    public final int index;

    public ListeningDetailActionFunction(androidx.compose.runtime.MutableState<Boolean> state, kotlin.jvm.functions.Function1 callback, int index, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kind 1 and the default make the same call. Flags come from the stored index rather than
        // the changed argument, so index 2 becomes updateChangedFlags(3).
        switch(this.kind) {
            case 0:
                // MoreMenu's restart.
                ListeningDetailViewKtKt.MoreMenu(this.state, this.callback, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                // AddToSamsungNoteDialog's restart (its early return while hidden).
                ListeningDetailViewKtKt.AddToSamsungNoteDialog(this.state, this.callback, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // AddToSamsungNoteDialog's restart.
                ListeningDetailViewKtKt.AddToSamsungNoteDialog(this.state, this.callback, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
