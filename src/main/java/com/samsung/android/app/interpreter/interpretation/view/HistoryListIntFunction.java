package com.samsung.android.app.interpreter.interpretation.view;

import java.util.List;

public final class HistoryListIntFunction implements y7.k {
    public final int kind;
    public final List items;

    public HistoryListIntFunction(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // value must be a non-null Integer, since unboxing null throws NullPointerException. The
        // index is not checked against the size of items.
        int index = (Integer)value;
        List items = this.items;
        // Kind 0 yields a conversation key, 1 a conversation type, and anything else a listening
        // key.
        switch(kind) {
            case 0:
                return HistoryViewKt.conversationItemKey(items, index);
            case 1:
                return HistoryViewKt.conversationItemType(items, index);
            default:
                return HistoryViewKt.listeningItemKey(items, index);
        }
    }
}
