/*
 * Runs one of two static SaRequiredConsentTask steps on the stored task: kind 0 starts its
 * timeout, and any other kind dispatches the required consent.
 */
package com.samsung.android.app.interpreter.common.samsungaccount;

public final class ConsentTaskRunnable implements Runnable {
    public final int kind;
    public final SaRequiredConsentTask task;

    public ConsentTaskRunnable(SaRequiredConsentTask saRequiredConsentTask, int i) {
        this.kind = i;
        this.task = saRequiredConsentTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        SaRequiredConsentTask saRequiredConsentTask = this.task;
        switch (i) {
            case 0:
                SaRequiredConsentTask.startTimeout(saRequiredConsentTask);
                return;
            // Every nonzero kind, not only 1, lands here.
            default:
                SaRequiredConsentTask.dispatchRequiredConsent(saRequiredConsentTask);
                return;
        }
    }
}
