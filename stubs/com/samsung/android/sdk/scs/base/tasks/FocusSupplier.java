// Stand-in for a task-state class of Samsung's SCS AI SDK (the state of one request to an SCS
// service), which no registry serves: completed once, read under its lock.
package com.samsung.android.sdk.scs.base.tasks;

public final class FocusSupplier {
    public final Object lock = new Object();
    public boolean complete;
    public Object result;
    public Exception exception;
}
