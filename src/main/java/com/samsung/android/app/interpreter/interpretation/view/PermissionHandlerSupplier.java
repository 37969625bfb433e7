/*
 * Defers building a permission guide until get is called. It then has the captured
 * AndroidPermissionHandler create the builder from the captured context, callback and activity.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.content.Context;

import java.util.function.Supplier;

public final class PermissionHandlerSupplier implements Supplier {
    public final Context context;
    public final androidx.fragment.app.FragmentActivity fragment;
    public final Runnable callback;
    public final com.samsung.android.app.interpreter.interpretation.view.AndroidPermissionHandler permissionHandler;

    public PermissionHandlerSupplier(Context context, AndroidPermissionHandler permissionHandler, Runnable callback, androidx.fragment.app.FragmentActivity fragment) {
        this.context = context;
        this.permissionHandler = permissionHandler;
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        // The handler is both the receiver and the second argument, and every get builds from the
        // same four captured values.
        return this.permissionHandler.createPermissionGuideBuilder(this.context, this.permissionHandler, this.callback, this.fragment);
    }
}
