/*
 * Routes a dialog button click by kind. Kind 0 runs the stored Function0 and drops the dialog and
 * button index, while any other kind passes both to the stored PermissionNoticeActivity.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.content.DialogInterface;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // target's type must match kind, and a mismatch shows up only at click time as a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                // showDeleteDialog's Delete button: { _, _ -> onDeleteClicked() }.
                ((kotlin.jvm.functions.Function0<?>)this.target).invoke();
                return;
            default:
                // The child-account dialog's OK: ::onChildAccountDialogDismissed.
                ((PermissionNoticeActivity)this.target).onChildAccountDialogDismissed(dialog, which);
        }
    }
}
