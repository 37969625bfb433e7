/*
 * Forwards one argument to a setter on the activity's view model, which is fetched again through
 * getViewModel on each call. Kind 0 unboxes a Boolean for onUserChangeSyncLanguage, kind 1 an
 * Integer for onUserChangeProgress, and every other kind an Integer for onUserSelectShape. Each
 * branch returns kotlin.Unit.INSTANCE.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class LockScreenConfigFunction implements app.functions.UnaryFunction {
    public final AppWidgetLockScreenConfigurationActivity activity;
    public final int kind;

    public LockScreenConfigFunction(AppWidgetLockScreenConfigurationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result;
        switch (this.kind) {
            case 0: {
                // Unboxing happens on assignment, so a null argument throws NullPointerException
                // before the view model is touched. The same holds in the Integer branches.
                boolean checked = (Boolean)p1;
                // onCreate's changeSyncLang: { viewModel.onUserChangeSyncLanguage(it) }.
                this.activity.getViewModel().onUserChangeSyncLanguage(checked);
                result = kotlin.Unit.INSTANCE;
                return result;
            }
            case 1: {
                int value = (Integer)p1;
                // progressSelectCb: { viewModel.onUserChangeProgress(it) }.
                this.activity.getViewModel().onUserChangeProgress(value);
                result = kotlin.Unit.INSTANCE;
                return result;
            }
            default: {
                int value = (Integer)p1;
                // selectShapeCb: { viewModel.onUserSelectShape(it) }.
                this.activity.getViewModel().onUserSelectShape(value);
                result = kotlin.Unit.INSTANCE;
            }
        }
        return result;
    }
}
