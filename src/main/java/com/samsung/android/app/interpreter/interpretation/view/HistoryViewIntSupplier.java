/*
 * Binds a two-argument callback to a fixed index and a fixed flag, giving a no-argument action.
 * Kind 0 calls it with true and any other kind with false.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class HistoryViewIntSupplier implements app.functions.Thunk {
    public final int kind;
    public final kotlin.jvm.functions.Function2<Object, Object, Object> function;
    public final int index;

    public HistoryViewIntSupplier(kotlin.jvm.functions.Function2<Object, Object, Object> function, int index, int kind) {
        this.kind = kind;
        this.function = function;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.jvm.functions.Function2<Object, Object, Object> function = this.function;
        int index = this.index;
        // index and the flag are boxed to Integer and Boolean for the Function2 call, so for index
        // 3 and kind 0 the call is function.invoke(3, true).
        switch(kind) {
            case 0:
                // ConversationItem: onPlayClicked = { onPlayClicked(index, true) }.
                return function.invoke(index, true);
            default:
                // ConversationItem: onPlayClicked = { onPlayClicked(index, false) }.
                return function.invoke(index, false);
        }
    }
}
