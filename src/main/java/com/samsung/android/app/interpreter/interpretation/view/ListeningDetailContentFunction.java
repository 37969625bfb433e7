package com.samsung.android.app.interpreter.interpretation.view;

import U.o_2;

import com.samsung.android.app.interpreter.interpretation.viewmodel.ListeningDetailViewModel;

/**
 * Captures a model and index so the screen can be re-invoked with a composer and changed flags.
 * Kind 0 calls restartScreen and any other kind restartScreenOnRecompose.
 */
public final class ListeningDetailContentFunction implements y7.n_2 {
    public final int kind;
    public final ListeningDetailViewModel model;
    public final int index;

    public ListeningDetailContentFunction(ListeningDetailViewModel model, int index, int kind) {
        this.kind = kind;
        this.model = model;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.kind) {
            case 0:
                return ListeningDetailViewKt.restartScreen(this.model, this.index, (o_2)composer, (Integer)changed);
            default:
                return ListeningDetailViewKt.restartScreenOnRecompose(this.model, this.index, (o_2)composer, (Integer)changed);
        }
    }
}
