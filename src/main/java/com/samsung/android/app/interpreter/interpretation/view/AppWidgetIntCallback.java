package com.samsung.android.app.interpreter.interpretation.view;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * kinds 0 and 1 unbox an Integer result, so null throws. Any other kind expects a LayoutCoordinates
 * instead.
 */
public final class AppWidgetIntCallback implements app.functions.UnaryFunction {
    public final int kind;
    public final MutableIntState state;

    public AppWidgetIntCallback(MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object result) {
        int id = this.kind;
        MutableIntState value = this.state;
        switch (id) {
            // The onScrollbarOffsetChanged of AppWidgetConfigurationActivity's two screens:
            // scrollbarOffset = it.
            case 0:
                value.setIntValue(((Integer) result).intValue());
                return kotlin.Unit.INSTANCE;
            case 1:
                value.setIntValue(((Integer) result).intValue());
                return kotlin.Unit.INSTANCE;
            default:
                // HistoryScreen's onGloballyPositioned: keeps the laid-out height.
                HistoryViewKt.updateScrollOffset(value, (LayoutCoordinates) result);
                return kotlin.Unit.INSTANCE;
        }
    }
}
