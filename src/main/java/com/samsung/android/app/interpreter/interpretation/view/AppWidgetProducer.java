package com.samsung.android.app.interpreter.interpretation.view;

/**
 * kind 0 cancels and any other kind completes the menu action. Both use the same captured index,
 * which is fixed at construction.
 */
public final class AppWidgetProducer implements y7.a_2 {
    public final int kind;
    public final com.samsung.android.app.interpreter.interpretation.view.AppWidgetConfigurationActivity activity;
    public final int index;

    public AppWidgetProducer(com.samsung.android.app.interpreter.interpretation.view.AppWidgetConfigurationActivity activity, int index, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int id = this.kind;
        com.samsung.android.app.interpreter.interpretation.view.AppWidgetConfigurationActivity a = this.activity;
        int newArgs = this.index;
        switch (id) {
            case 0:
                return AppWidgetConfigurationActivity.cancelMenuAction(a, newArgs);
            default:
                return AppWidgetConfigurationActivity.doneMenuAction(a, newArgs);
        }
    }
}
