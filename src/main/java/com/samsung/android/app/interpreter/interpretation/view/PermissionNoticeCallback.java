package com.samsung.android.app.interpreter.interpretation.view;

import androidx.activity.result.ActivityResult;

/**
 * kind 0 expects an ActivityResult and every other kind expects an Exception. Passing the wrong
 * type for the chosen kind throws ClassCastException.
 */
public final class PermissionNoticeCallback implements y7.k {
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
                return PermissionNoticeActivity.onAccessTokenRequestResult(notice, (ActivityResult) result);
            default:
                return PermissionNoticeActivity.onChildAccountCheckFailed(notice, (Exception) result);
        }
    }
}
