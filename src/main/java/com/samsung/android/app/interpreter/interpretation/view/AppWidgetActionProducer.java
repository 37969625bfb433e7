/*
 * Turns an AppWidgetConfigurationActivity into no-argument actions chosen by kind. Kinds 0 to 2
 * forward clicks to the activity's selection handlers and return kotlin.Unit, and any other kind
 * builds a view-model factory from the activity's application and widget id.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class AppWidgetActionProducer implements app.functions.Thunk {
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
            // The widget mode is read from the view model's settings state each time the action
            // runs, so the current mode is passed.
            case 0:
                // WidgetConfigurationContent's onModeClick.
                a.onClickModeSelection(a.getViewModel().getWidgetSettings().getValue().getWidgetMode());
                return kotlin.Unit.INSTANCE;
            case 1:
                // onGuestClick: { onClickLanguageSelection(false) }.
                a.onClickLanguageSelection(false);
                return kotlin.Unit.INSTANCE;
            case 2:
                // onHostClick: { onClickLanguageSelection(true) }.
                a.onClickLanguageSelection(true);
                return kotlin.Unit.INSTANCE;
            // Returns a new factory on each call instead of kotlin.Unit.
            default:
                // The viewModels factoryProducer.
                return new com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetConfigurationViewModelFactory(a.getApplication(), a.getWidgetId());
        }
    }
}
