package com.samsung.android.app.interpreter.interpretation.view;

import android.content.DialogInterface;

/**
 * Holds no state besides kind. kind 0 goes to widget configuration, kind 1 to history, and any
 * other value to settings.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                AppWidgetConfigurationActivity.onDialogClick(dialog, which);
                break;
            case 1:
                HistoryViewKt.ignoreDialogClick(dialog, which);
                break;
            default:
                InterpreterSettingsView.ignoreDialogClick(dialog, which);
                break;
        }
    }
}
