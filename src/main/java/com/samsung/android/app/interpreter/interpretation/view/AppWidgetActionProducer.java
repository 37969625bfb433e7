package com.samsung.android.app.interpreter.interpretation.view;

/**
 * kinds 0 to 2 handle the mode, guest language and host language clicks. Every other kind returns
 * a view model factory for the activity instead.
 */
public final class AppWidgetActionProducer implements y7.a_2 {
    public final int kind;
    public final com.samsung.android.app.interpreter.interpretation.view.AppWidgetConfigurationActivity activity;

    public AppWidgetActionProducer(com.samsung.android.app.interpreter.interpretation.view.AppWidgetConfigurationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        com.samsung.android.app.interpreter.interpretation.view.AppWidgetConfigurationActivity a = this.activity;
        switch (i) {
            case 0:
                return AppWidgetConfigurationActivity.onModeSelectionClick(a);
            case 1:
                return AppWidgetConfigurationActivity.onGuestLanguageClick(a);
            case 2:
                return AppWidgetConfigurationActivity.onHostLanguageClick(a);
            default:
                return AppWidgetConfigurationActivity.createViewModelFactory(a);
        }
    }
}
