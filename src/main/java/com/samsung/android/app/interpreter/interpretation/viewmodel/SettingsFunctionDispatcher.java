package com.samsung.android.app.interpreter.interpretation.viewmodel;

import app.functions.k;

// Dispatches to one of several lambda bodies, selected by kind.
public final class SettingsFunctionDispatcher implements k {
    /**
     * An InterpreterSettingsViewModel for kind 0 and a k callback for every other kind; arg is a
     * Throwable either way.
     */
    public final Object value;
    public final int kind;

    public SettingsFunctionDispatcher(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return InterpreterSettingsViewModel.onError((InterpreterSettingsViewModel) value, (Throwable) arg);
            default:
                Throwable error = (Throwable) arg;
                return PermissionNoticeViewModel.forwardError((k) value, error);

        }
    }
}
