// Stand-in for the task type of Samsung's SCS AI SDK, which no registry serves: the pending result of a
// request to an SCS service, completed once with a result or an exception; callbacks added later run
// at once.
package com.samsung.android.sdk.scs.base.tasks;

import java.util.ArrayList;
import java.util.List;

public class ControlTask<T> {
    public interface TaskCallback<T> {
        void onComplete(ControlTask<T> task);
    }

    private final List<TaskCallback<T>> callbacks = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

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

    public ControlTask<T> addTaskCallback(TaskCallback<T> callback) {
        synchronized (this) {
            if (!complete) {
                callbacks.add(callback);
                return this;
            }
        }
        callback.onComplete(this);
        return this;
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        List<TaskCallback<T>> toCall;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = e;
            toCall = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (TaskCallback<T> callback : toCall) {
            callback.onComplete(this);
        }
    }
}
