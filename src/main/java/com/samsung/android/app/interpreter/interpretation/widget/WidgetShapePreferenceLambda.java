package com.samsung.android.app.interpreter.interpretation.widget;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.ArrayList;
import java.util.List;

public final class WidgetShapePreferenceLambda implements app.functions.UnaryFunction {
    public final List items;
    public final int index;
    public final kotlin.jvm.functions.Function1 onSelect;

    /**
     * Stores the list reference itself. Later changes to that list are therefore seen when invoke
     * runs.
     */
    public WidgetShapePreferenceLambda(ArrayList items, int index, kotlin.jvm.functions.Function1 onSelect) {
        this.items = items;
        this.index = index;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scope) {
        kotlin.jvm.functions.Function1 onSelect = this.onSelect;
        // The scope argument is cast to LazyListScope, so any other non-null type throws
        // ClassCastException.
        // WidgetShapePreference's LazyRow content; index is the selected shape.
        WidgetConfigurationComposablesKtKt.addShapeItems(this.items, this.index, onSelect, (LazyListScope) scope);
        return kotlin.Unit.INSTANCE;
    }
}
