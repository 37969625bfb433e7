/*
 * A no-argument callback on the lock-screen configuration activity, chosen by kind. Kind 0 opens
 * mode selection with the current widget mode, kind 1 opens language selection with true, and any
 * other kind opens it with false. Each returns kotlin.Unit.INSTANCE.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class LockScreenSupplier implements app.functions.Thunk {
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
            // The mode is read through getWidgetSettings().getValue() at click time, so a mode
            // changed after this object was built is still picked up.
            case 0: {
                // modeSelectCb: reads the mode when clicked.
                this.activity.onClickModeSelection(this.activity.getViewModel().getWidgetSettings().getValue().getWidgetMode());
                result = kotlin.Unit.INSTANCE;
                return result;
            }
            case 1: {
                // hostLangSelectCb: { onClickLanguageSelection(true) }.
                this.activity.onClickLanguageSelection(true);
                result = kotlin.Unit.INSTANCE;
                return result;
            }
            default: {
                // guestLangSelectCb: { onClickLanguageSelection(false) }.
                this.activity.onClickLanguageSelection(false);
                result = kotlin.Unit.INSTANCE;
            }
        }
        return result;
    }
}
