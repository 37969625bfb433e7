package com.samsung.android.app.interpreter.interpretation.view;

/**
 * The result type depends on kind: 0 and anything above 2 expect an Integer, while 1 and 2 expect
 * a Boolean. Unboxing null or a wrong type throws.
 */
public final class AppWidgetValueCallback implements y7.k {
    public final int kind;
    public final com.samsung.android.app.interpreter.interpretation.view.AppWidgetConfigurationActivity activity;

    public AppWidgetValueCallback(com.samsung.android.app.interpreter.interpretation.view.AppWidgetConfigurationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        int id = this.kind;
        com.samsung.android.app.interpreter.interpretation.view.AppWidgetConfigurationActivity a = this.activity;
        switch (id) {
            case 0:
                return AppWidgetConfigurationActivity.onProgressChanged(a, ((Integer) result).intValue());
            case 1:
                return AppWidgetConfigurationActivity.onSyncDarkModeChanged(a, ((Boolean) result).booleanValue());
            case 2:
                return AppWidgetConfigurationActivity.onSyncLanguageChanged(a, ((Boolean) result).booleanValue());
            default:
                // An unknown kind lands here and its result is treated as a shape index.
                return AppWidgetConfigurationActivity.onShapeSelected(a, ((Integer) result).intValue());
        }
    }
}
