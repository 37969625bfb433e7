package com.samsung.android.app.interpreter.interpretation.viewmodel;

import app.functions.a_2;

// Dispatches to one of several lambda bodies, selected by kind.
public final class SettingsActionRunnable implements T6.a_2 {
    /**
     * The class implements T6.a_2, while action is the app.functions a_2 type; the two share only
     * a simple name.
     */
    public final a_2 action;
    public final int kind;

    public SettingsActionRunnable(a_2 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                InterpreterSettingsViewModel.runCallback(action);
                break;
            default:
                PermissionNoticeViewModel.runCallback(action);
                break;
        }
    }
}
