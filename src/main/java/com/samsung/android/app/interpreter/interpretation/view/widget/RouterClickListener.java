/*
 * Routes a View click to one of three targets chosen by kind, reading owner as a Function0, a
 * TipsDialogFragment or a ToggleButton.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.view.View;


public final class RouterClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Its type must fit kind, or the cast in onClick throws ClassCastException.
     */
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
                // InterpretationMenuItem.setOnClickListener: { invokeOnClick(listener, it) }, which calls listener().
                ((kotlin.jvm.functions.Function0<?>) owner).invoke();
                break;
            case 1:
                // onCreateView: the full-width parent's click, { super.dismiss() } (dismiss is not overridden).
                ((TipsDialogFragment) owner).dismiss();
                break;
            // Any kind other than 0 or 1 passes the clicked view to ToggleButton through its
            // static accessor, which runs the updater and then redraws.
            default:
                ToggleButton.callNotifyClicked((ToggleButton) owner, view);
                break;
        }
    }
}
