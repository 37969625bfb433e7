// Stand-in for the task base class of Samsung's SCS AI SDK, which no registry serves: a request to an
// SCS service that an executor runs once; it names the feature it needs and completes its source
// with a result, or is cancelled.
package com.samsung.android.sdk.scs.base.tasks;

public abstract class LocalTokens {
    protected final Source mSource = new Source();
    private volatile boolean cancelled;

    /** The SCS feature (settings.SettingsHolder name) this task needs. */
    public abstract String getFeatureName();

    /** Runs the request; called once, on the executor's thread. */
    public abstract void execute();

    public void cancel() {
        cancelled = true;
        mSource.setResult(null);
    }

    /** Cancels, logging why. */
    public void release(String reason) {
        android.util.Log.i(getClass().getSimpleName(), "release : " + reason);
        cancel();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public static final class Source {
        public final FocusSupplier task = new FocusSupplier();

        public void setResult(Object result) {
            synchronized (task.lock) {
                if (!task.complete) {
                    task.result = result;
                    task.complete = true;
                    task.lock.notifyAll();
                }
            }
        }

        public void setException(Exception e) {
            synchronized (task.lock) {
                if (!task.complete) {
                    task.exception = e;
                    task.complete = true;
                    task.lock.notifyAll();
                }
            }
        }
    }
}
