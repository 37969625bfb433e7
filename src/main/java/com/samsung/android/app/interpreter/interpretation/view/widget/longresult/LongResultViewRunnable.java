/*
 * Lets one Runnable class stand for three LongResultView actions, chosen by the integer passed at
 * construction, each carried out by a static method on LongResultView.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.longresult;

public final class LongResultViewRunnable implements Runnable {
    public final int action;
    public final LongResultView view;

    public LongResultViewRunnable(LongResultView view, int index) {
        this.action = index;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (action) {
            case 0:
                LongResultView.runTriggerAutoScroll(view);
                break;
            case 1:
                LongResultView.runUpdateAutoScrollMode(view);
                break;
            // Any value other than 0 and 1 lands here.
            default:
                LongResultView.runTriggerUpdateTopAreaVisibility(view);
                break;
        }
    }
}
