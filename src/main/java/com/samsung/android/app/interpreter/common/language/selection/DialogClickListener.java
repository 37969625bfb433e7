/*
 * Routes a click to the language selection dialog. Mode 0 calls its cancel handler, and any other
 * mode calls its more handler. The clicked view is passed along in both cases.
 */
package com.samsung.android.app.interpreter.common.language.selection;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final LanguageSelectionDialog dialog;
    public final int mode;

    public DialogClickListener(LanguageSelectionDialog languageSelectionDialog, int i) {
        this.mode = i;
        this.dialog = languageSelectionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.handleCancelClick(view);
                return;
            default:
                this.dialog.handleMoreClick(view);
                return;
        }
    }
}
