/*
 * Adapts a dialog dismiss event to AndroidPermissionHandler.onPermissionGuideDismissed. It passes
 * the handler, context, callback and activity captured at construction together with the dismissed
 * dialog.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.content.Context;
import android.content.DialogInterface;

public final class PermissionDismissListener implements DialogInterface.OnDismissListener {
    public final Context context;
    public final Runnable onDismissCallback;
    public final androidx.fragment.app.FragmentActivity fragment;
    public final AndroidPermissionHandler permissionHandler;

    /**
     * The handler is the second constructor parameter but the first argument passed on in
     * onDismiss; the rest keep their relative order.
     */
    public PermissionDismissListener(Context context, AndroidPermissionHandler permissionHandler, Runnable onDismissCallback, androidx.fragment.app.FragmentActivity fragment) {
        this.permissionHandler = permissionHandler;
        this.context = context;
        this.onDismissCallback = onDismissCallback;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        AndroidPermissionHandler.onPermissionGuideDismissed(this.permissionHandler, this.context, this.onDismissCallback, this.fragment, dialog);
    }
}
