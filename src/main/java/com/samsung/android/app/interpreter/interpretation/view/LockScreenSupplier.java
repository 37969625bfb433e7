package com.samsung.android.app.interpreter.interpretation.view;

/**
 * A no-argument click handler for lock-screen configuration. kind 0 opens mode, 1 opens host, and
 * any other kind opens guest.
 */
public final class LockScreenSupplier implements y7.a_2 {
    public final AppWidgetLockScreenConfigurationActivity activity;
    public final int kind;

    public LockScreenSupplier(AppWidgetLockScreenConfigurationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0: {
                result = AppWidgetLockScreenConfigurationActivity.onModeClick(this.activity);
                return result;
            }
            case 1: {
                result = AppWidgetLockScreenConfigurationActivity.onHostClick(this.activity);
                return result;
            }
            default: {
                result = AppWidgetLockScreenConfigurationActivity.onGuestClick(this.activity);
            }
        }
        return result;
    }
}
