/*
 * Routes a one-argument result to PermissionNoticeActivity. Kind 0 treats it as the ActivityResult
 * of the access token request, and any other kind as the Exception from a failed child account
 * check.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import androidx.activity.result.ActivityResult;

public final class PermissionNoticeCallback implements app.functions.UnaryFunction {
    public final int kind;
    public final PermissionNoticeActivity activity;

    public PermissionNoticeCallback(PermissionNoticeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        int i = this.kind;
        PermissionNoticeActivity notice = this.activity;
        switch (i) {
            case 0:
                notice.onAccessTokenRequestResult((ActivityResult) result);
                return kotlin.Unit.INSTANCE;
            default:
                // A non-Exception argument fails the cast; null passes it.
                notice.onChildAccountCheckFailed((Exception) result);
                return kotlin.Unit.INSTANCE;
        }
    }
}
