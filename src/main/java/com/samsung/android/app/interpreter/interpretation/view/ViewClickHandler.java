/*
 * Routes a view click by kind: 0 goes to ListeningHistoryDetailActivity's more-menu handler, 1 to
 * NoVoiceStyleView, and any other kind to PermissionNoticeActivity.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.view.View;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 and the default receive the clicked view, and target must match kind or the
        // cast throws.
        switch(this.kind) {
            case 0:
                ListeningHistoryDetailActivity.onMoreMenuClicked((ListeningHistoryDetailActivity)this.target, view);
                return;
            case 1:
                ((NoVoiceStyleView)this.target).onViewClicked();
                return;
            default:
                ((PermissionNoticeActivity)this.target).onContinueClicked(view);
        }
    }
}
