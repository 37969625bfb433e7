/*
 * Runnable for two deferred actions chosen by constructor: showing the child account message on a
 * PermissionNoticeActivity with two ints, or scrolling a SeslExpandableContainer to a given x. The
 * target field is typed as KeyEvent.Callback so it can hold either object, and run casts it back
 * by kind.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.util.Log;
import android.view.KeyEvent;

import com.google.android.material.chip.SeslExpandableContainer;

import p4.q_2;

public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final KeyEvent.Callback target;
    public final int firstValue;
    public final int secondValue;

    public ScrollRunnable(PermissionNoticeActivity activity, int extra, int extra2) {
        this.kind = 0;
        this.target = activity;
        this.firstValue = extra;
        this.secondValue = extra2;
    }

    /**
     * The scroll form has no second value, so 0 is stored and later handed to q_2 as its last
     * argument.
     */
    public ScrollRunnable(SeslExpandableContainer receiver, int scrollX) {
        this.kind = 1;
        this.target = receiver;
        this.firstValue = scrollX;
        this.secondValue = 0;
    }

    @Override
    public final void run() {
        int extra2 = this.secondValue;
        int value = this.firstValue;
        Object outer = this.target;
        switch (this.kind) {
            case 0:
                PermissionNoticeActivity.showChildAccountMessage((PermissionNoticeActivity) outer, value, extra2);
                break;
            default:
                {
                    int ignored = SeslExpandableContainer.A;
                    SeslExpandableContainer container = (SeslExpandableContainer) outer;
                    // The content width is read when run executes, not when the runnable was
                    // built.
                    int scrollContentsWidth = container.getScrollContentsWidth();
                    // Scrolling is only allowed while the container is collapsed
                    if (!container.r) {
                        q_2 scrollAction = new q_2(container, value, scrollContentsWidth, extra2);
                        container.n.post(scrollAction);
                    } else {
                        // In this case nothing is posted; only the warning is logged.
                        Log.w("SeslExpandableContainer", "cannot scroll if container is expanded");
                    }
                }
                break;
        }
    }
}
