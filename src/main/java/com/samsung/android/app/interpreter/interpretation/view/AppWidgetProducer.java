/*
 * Wraps AppWidgetConfigurationActivity.getActionOfMenuItem as a no-argument action. Each call
 * looks up the action for the cancel or done menu item with the captured index, runs it and
 * returns its result.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class AppWidgetProducer implements app.functions.Thunk {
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
        // The index is passed unchanged as the second argument of getActionOfMenuItem, and the
        // lookup repeats on every call.
        int newArgs = this.index;
        switch (id) {
            case 0:
                // The landscape toolbar's Cancel action (getActionOfMenuItem).
                return a.getActionOfMenuItem(com.samsung.android.app.interpreter.interpretation.R.id.widget_menu_cancel, newArgs).invoke();
            // Every kind other than 0 selects the done item.
            default:
                // The landscape toolbar's Done action (getActionOfMenuItem).
                return a.getActionOfMenuItem(com.samsung.android.app.interpreter.interpretation.R.id.widget_menu_done, newArgs).invoke();
        }
    }
}
