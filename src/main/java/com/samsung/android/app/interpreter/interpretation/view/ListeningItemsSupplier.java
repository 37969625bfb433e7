package com.samsung.android.app.interpreter.interpretation.view;

import java.util.List;

/**
 * Keeps the list reference as given, not a copy. Each call asks whether the item at position is
 * checked.
 */
public final class ListeningItemsSupplier implements y7.a_2 {
    public final U.a1_2 source;
    public final List items;
    public final int position;

    public ListeningItemsSupplier(U.f0_2 source, List items, int position) {
        this.source = source;
        this.items = items;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        Object result = HistoryViewKt$listeningItems$3.isChecked(this.source, this.items, this.position);
        return result;
    }
}
