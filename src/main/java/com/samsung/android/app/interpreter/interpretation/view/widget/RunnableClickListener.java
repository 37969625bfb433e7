/*
 * Click listener that passes the clicked View and its captured Runnable to
 * ListeningModeLanguageSelector, to the host-button handler or the guest-button handler depending
 * on variant.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.view.View;

public final class RunnableClickListener implements View.OnClickListener {
    public final int variant;
    public final Runnable action;

    public RunnableClickListener(Runnable action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Variant 0 is the host button; 1 and any other value are treated as the guest button.
        switch (variant) {
            case 0:
                ListeningModeLanguageSelector.onHostButtonClick(this.action, v);
                break;
            case 1:
            default:
                ListeningModeLanguageSelector.onGuestButtonClick(this.action, v);
                break;
        }
    }
}
