/*
 * Acts as an index-to-value function over a list of history rows. Depending on kind, it gives
 * either a row's timestamp as a key or a number for the row's content type.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import java.util.List;

public final class HistoryListIntFunction implements app.functions.UnaryFunction {
    public final int kind;
    public final List items;

    public HistoryListIntFunction(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // value must be a non-null Integer, because unboxing null throws NullPointerException, and
        // an index outside the list makes items.get throw IndexOutOfBoundsException.
        int index = (Integer)value;
        List items = this.items;
        switch(kind) {
            case 0:
                // conversationItems: key = { historyList[it].timestamp }.
                return ((com.samsung.android.app.interpreter.interpretation.viewmodel.History) items.get(index)).getTimestamp();
            case 1:
                // conversationItems: contentType, Date 0, Conversation 1, Listening 2.
                Object item = items.get(index);
                // For example, a Conversation at the index yields 1, and an element that is none
                // of the three types ends in NoWhenBranchMatchedException.
                if (item instanceof com.samsung.android.app.interpreter.interpretation.viewmodel.Date) {
                    return 0;
                } else if (item instanceof com.samsung.android.app.interpreter.interpretation.viewmodel.Conversation) {
                    return 1;
                } else if (item instanceof com.samsung.android.app.interpreter.interpretation.viewmodel.Listening) {
                    return 2;
                }
                throw new kotlin.NoWhenBranchMatchedException();
            default:
                // listeningItems: key = { historyList[it].timestamp }.
                return ((com.samsung.android.app.interpreter.interpretation.viewmodel.History) items.get(index)).getTimestamp();
        }
    }
}
