package com.samsung.android.app.interpreter.interpretation.view;

/**
 * kind 0 handles the sync-language toggle and 1 handles progress changes. Any other value handles
 * the shape selection.
 */
public final class LockScreenConfigFunction implements y7.k {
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
                // Auto-unboxing a null argument throws NullPointerException before the activity is
                // called.
                boolean checked = (Boolean)p1;
                result = AppWidgetLockScreenConfigurationActivity.onSyncLanguageChanged(this.activity, checked);
                return result;
            }
            case 1: {
                int value = (Integer)p1;
                result = AppWidgetLockScreenConfigurationActivity.onProgressChanged(this.activity, value);
                return result;
            }
            default: {
                int value = (Integer)p1;
                result = AppWidgetLockScreenConfigurationActivity.onShapeSelected(this.activity, value);
            }
        }
        return result;
    }
}
