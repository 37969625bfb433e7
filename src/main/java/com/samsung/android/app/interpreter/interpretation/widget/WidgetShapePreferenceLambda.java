package com.samsung.android.app.interpreter.interpretation.widget;

import java.util.ArrayList;
import java.util.List;

public final class WidgetShapePreferenceLambda implements y7.k {
    public final List items;
    public final int index;
    public final y7.k onSelect;

    /**
     * Stores the list reference itself. Later changes to that list are therefore seen when invoke
     * runs.
     */
    public WidgetShapePreferenceLambda(ArrayList items, int index, y7.k onSelect) {
        this.items = items;
        this.index = index;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scope) {
        y7.k onSelect = this.onSelect;
        // The scope argument is cast to F.v_2, so any other non-null type throws
        // ClassCastException.
        return WidgetConfigurationComposablesKt$WidgetShapePreference$1$1.addShapeItems(this.items, this.index, onSelect, (F.v_2) scope);
    }
}
