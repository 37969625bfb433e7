/*
 * Runs one of three actions chosen by kind, casting the stored target to what that action needs: a
 * Runnable for kinds 0 and 1, and an AutoMicOnUseCase for every other kind.
 */
package com.samsung.android.app.interpreter.interpretation.domain;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AutoMicOnUseCase.postAction((Runnable) obj);
                return;
            case 1:
                TakeMicUseCase.postToMainThread((Runnable) obj);
                return;
            // A target of the wrong type throws ClassCastException when run is called, not when
            // the dispatcher is constructed.
            default:
                AutoMicOnUseCase.runOnResultReceived((AutoMicOnUseCase) obj);
                return;
        }
    }
}
