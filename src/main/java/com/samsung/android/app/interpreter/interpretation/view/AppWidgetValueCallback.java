/*
 * Routes one-argument callbacks from the widget configuration screen to the activity's view model,
 * choosing the handler by kind. The view model is fetched through getViewModel on every call. The
 * argument is unboxed as an Integer for kind 0 and the default branch and as a Boolean for kinds 1
 * and 2, so a null or wrongly typed argument throws.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class AppWidgetValueCallback implements app.functions.UnaryFunction {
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
                // WidgetConfigurationContent: { progress -> viewModel.onUserChangeProgress(progress) }.
                a.getViewModel().onUserChangeProgress(((Integer) result).intValue());
                return kotlin.Unit.INSTANCE;
            // Kinds 1 and 2 both take a Boolean, so building one kind in place of the other
            // compiles and runs but changes the other setting.
            case 1:
                // { isChecked -> viewModel.onUserChangeSyncDarkMode(isChecked) }.
                a.getViewModel().onUserChangeSyncDarkMode(((Boolean) result).booleanValue());
                return kotlin.Unit.INSTANCE;
            case 2:
                // { viewModel.onUserChangeSyncLanguage(it) }.
                a.getViewModel().onUserChangeSyncLanguage(((Boolean) result).booleanValue());
                return kotlin.Unit.INSTANCE;
            default:
                // An unknown kind lands here and its result is treated as a shape index.
                // { index -> viewModel.onUserSelectShape(index) }.
                a.getViewModel().onUserSelectShape(((Integer) result).intValue());
                return kotlin.Unit.INSTANCE;
        }
    }
}
