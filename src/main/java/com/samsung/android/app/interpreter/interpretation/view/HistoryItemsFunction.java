/*
 * A two-argument callback whose meaning depends on kind. Kinds 0 and 1 receive an item id and a
 * checked flag and pass them, with the held callback, position and HistoryViewModel, to the
 * conversation or listening checkItemAndNotify helper. Any other kind treats the first argument as
 * a Composer and calls HistoryViewKt.DeleteButton again with the held State and callback, using
 * position as its changed-flags value.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel;

public final class HistoryItemsFunction implements app.functions.BinaryFunction {
    public final int kind;
    public final Object target;
    public final kotlin.Function callback;
    public final int position;

    public HistoryItemsFunction(Object target, kotlin.Function callback, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object result;
        switch (this.kind) {
            default: {
                // position | 1 sets the lowest bit before updateChangedFlags, so a stored 4 is
                // passed as 5 and an odd value passes unchanged. The second argument is not read
                // in this branch.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                // DeleteButton's restart.
                HistoryViewKt.DeleteButton((androidx.compose.runtime.State)this.target, (kotlin.jvm.functions.Function0)this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.position | 1));
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 1: {
                // longValue() unboxes, so a null id throws NullPointerException. The Boolean is
                // unboxed on assignment, so a null flag throws as well.
                long id = ((Long)p1).longValue();
                boolean checked = (Boolean)p2;
                HistoryViewKtListeningItems3.checkItemAndNotify(checked, id, (kotlin.jvm.functions.Function1)this.callback, this.position, (HistoryViewModel)this.target);
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 0: {
                long id = ((Long)p1).longValue();
                boolean checked = (Boolean)p2;
                HistoryViewKtConversationItems3.checkItemAndNotify(checked, id, (kotlin.jvm.functions.Function1)this.callback, this.position, (HistoryViewModel)this.target);
                result = kotlin.Unit.INSTANCE;
            }
        }
        return result;
    }
}
