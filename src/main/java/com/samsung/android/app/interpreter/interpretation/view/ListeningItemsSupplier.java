/*
 * Reports whether the history item at the held position is checked. It looks up that item's
 * timestamp in the set of checked ids, which is read from the held State on each call. The entry
 * is cast to History, so items must hold History objects. A position outside the list throws
 * IndexOutOfBoundsException.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import java.util.List;

public final class ListeningItemsSupplier implements app.functions.Thunk {
    public final androidx.compose.runtime.State<java.util.Set<Long>> source;
    public final List items;
    public final int position;

    public ListeningItemsSupplier(androidx.compose.runtime.State<java.util.Set<Long>> source, List items, int position) {
        this.source = source;
        this.items = items;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // listeningItems: derivedStateOf { checkedList.value.contains(historyList[lazyScope].timestamp) }.
        Object result = this.source.getValue().contains(((com.samsung.android.app.interpreter.interpretation.viewmodel.History) this.items.get(this.position)).getTimestamp());
        return result;
    }
}
