/*
 * Runs one SaTokenTask step: kind 0 starts the timeout timer, and any other kind requests the
 * token.
 */
package com.samsung.android.app.interpreter.common.samsungaccount;

public final class TokenTaskRunnable implements Runnable {
    public final int kind;
    public final SaTokenTask task;

    public TokenTaskRunnable(SaTokenTask saTokenTask, int i) {
        this.kind = i;
        this.task = saTokenTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        SaTokenTask saTokenTask = this.task;
        switch (i) {
            case 0:
                saTokenTask.startTimeoutTimer();
                return;
            // Any kind other than 0 ends here, so a mistyped number silently requests a token.
            default:
                saTokenTask.requestToken();
                return;
        }
    }
}
