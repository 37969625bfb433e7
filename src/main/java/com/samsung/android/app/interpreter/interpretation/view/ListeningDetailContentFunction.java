/*
 * Keeps a ListeningDetailViewModel and a flag word so ListeningDetailScreen can be called again
 * with a new Composer. Both kinds make the same call.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import androidx.compose.runtime.Composer;

import com.samsung.android.app.interpreter.interpretation.viewmodel.ListeningDetailViewModel;

public final class ListeningDetailContentFunction implements app.functions.BinaryFunction {
    public final int kind;
    /**
     * The model reference is kept as given, so every replay receives the same view model.
     */
    public final ListeningDetailViewModel model;
    public final int index;

    public ListeningDetailContentFunction(ListeningDetailViewModel model, int index, int kind) {
        this.kind = kind;
        this.model = model;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The Composer comes from the argument and the flags from the stored index with its lowest
        // bit set, so 8 gives updateChangedFlags(9). A composer argument of any other type throws
        // ClassCastException.
        switch(this.kind) {
            case 0:
                // ListeningDetailScreen's restart (its early-return and normal ends).
                ListeningDetailViewKtKt.ListeningDetailScreen(this.model, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // ListeningDetailScreen's restart (its early-return and normal ends).
                ListeningDetailViewKtKt.ListeningDetailScreen(this.model, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
