/*
 * A Runnable that calls one of three static ListeningModeFragment handlers with the stored
 * fragment: onPostedRefresh for kind 0, onPostedScroll for kind 1, and onPostedReset for any other
 * kind.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening;

public final class ListeningModeTask implements Runnable {
    public final int kind;
    public final ListeningModeFragment router;

    public ListeningModeTask(ListeningModeFragment listeningModeFragment, int i10) {
        this.kind = i10;
        this.router = listeningModeFragment;
    }

    @Override
    public final void run() {
        // Any other kind, including a negative one, falls to the reset branch instead of failing.
        switch (this.kind) {
            case 0:
                ListeningModeFragment.onPostedRefresh(this.router);
                return;
            case 1:
                ListeningModeFragment.onPostedScroll(this.router);
                return;
            default:
                ListeningModeFragment.onPostedReset(this.router);
                return;
        }
    }
}
