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
                // AppWidgetConfigurationActivity: the cancel button's { _, _ -> }.
                break;
            case 1:
                // HistoryView: the delete dialog's cancel button, { _, _ -> }.
                break;
            default:
                // InterpreterSettingsView: the voice recorder dialog's cancel button, { _, _ -> }.
                break;
        }
    }
}
