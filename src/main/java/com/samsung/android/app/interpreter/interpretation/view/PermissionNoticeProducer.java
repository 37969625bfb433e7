/*
 * Gives PermissionNoticeActivity three no-argument actions by kind: retry, the negative button,
 * and onChildAccountChecked for any other kind.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class PermissionNoticeProducer implements app.functions.Thunk {
    public final int kind;
    public final PermissionNoticeActivity activity;

    public PermissionNoticeProducer(PermissionNoticeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        PermissionNoticeActivity notice = this.activity;
        switch (i) {
            case 0:
                notice.onRetryClicked();
                return kotlin.Unit.INSTANCE;
            case 1:
                // Kind 1 fetches an action from onNegativeButtonClicked and runs it at once,
                // returning that action's result instead of kotlin.Unit.
                return notice.onNegativeButtonClicked().invoke();
            default:
                notice.onChildAccountChecked();
                return kotlin.Unit.INSTANCE;
        }
    }
}
