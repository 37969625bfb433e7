// Stand-in for the Samsung SCS SDK's Task: the pending result of a request to an SCS service,
// completed once with a result or an exception.
package com.samsung.android.sdk.scs.base.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    public interface OnCompleteListener<T> {
        void onComplete(Task<T> task);
    }

    private boolean complete;
    private T result;
    private Exception exception;
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** Calls the listener when the task completes, at once when it already has. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        List<OnCompleteListener<T>> toCall;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = e;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<T> listener : toCall) {
            listener.onComplete(this);
        }
    }
}
