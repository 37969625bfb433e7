package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel;

/**
 * callback is cast per kind: y7.k for the item-check kinds 0 and 1, and y7.a_2 for the delete
 * button in the default branch. position is passed through unchanged.
 */
public final class HistoryItemsFunction implements y7.n_2 {
    public final int kind;
    public final Object target;
    public final k7.c_2 callback;
    public final int position;

    public HistoryItemsFunction(Object target, k7.c_2 callback, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object result;
        switch (this.kind) {
            // A compose entry point: p1 is the composer and p2 the changed flags.
            default: {
                U.o_2 composer = (U.o_2)p1;
                int changed = (Integer)p2;
                result = HistoryViewKt.showDeleteButton((U.a1_2)this.target, (y7.a_2)this.callback, this.position, composer, changed);
                break;
            }
            case 1: {
                // p1 is the item id boxed as a Long. An Integer here would throw
                // ClassCastException.
                long id = ((Long)p1).longValue();
                boolean checked = (Boolean)p2;
                result = HistoryViewKt$listeningItems$3.checkItemAndNotify((HistoryViewModel)this.target, (y7.k)this.callback, this.position, id, checked);
                break;
            }
            case 0: {
                long id = ((Long)p1).longValue();
                boolean checked = (Boolean)p2;
                result = HistoryViewKt$conversationItems$3.checkItemAndNotify((HistoryViewModel)this.target, (y7.k)this.callback, this.position, id, checked);
            }
        }
        return result;
    }
}
