package com.samsung.android.app.interpreter.interpretation.view;

/**
 * kinds 0 and 1 unbox an Integer result, so null throws. Any other kind expects a C0.t_2 instead.
 */
public final class AppWidgetIntCallback implements y7.k {
    public final int kind;
    public final U.d0_2 state;

    public AppWidgetIntCallback(U.d0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object result) {
        int id = this.kind;
        U.d0_2 value = this.state;
        switch (id) {
            case 0:
                return AppWidgetConfigurationActivity.setSelectedIndex(value, ((Integer) result).intValue());
            case 1:
                return AppWidgetConfigurationActivity.setPortraitIndex(value, ((Integer) result).intValue());
            default:
                return HistoryViewKt.updateScrollOffset(value, (C0.t_2) result);
        }
    }
}
