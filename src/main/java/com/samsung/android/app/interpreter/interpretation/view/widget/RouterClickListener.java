package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.view.View;

import app.functions.a_2;

/**
 * Kind 0 runs a menu item callback and kind 1 a dialog button. Any other kind, as ToggleButton
 * uses with 2, toggles.
 */
public final class RouterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public RouterClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                InterpretationMenuItem.invokeOnClick((a_2) owner, view);
                break;
            case 1:
                TipsDialogFragment.onButtonClick((TipsDialogFragment) owner, view);
                break;
            default:
                ToggleButton.callNotifyClicked((ToggleButton) owner, view);
                break;
        }
    }
}
