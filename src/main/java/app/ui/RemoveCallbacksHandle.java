package app.ui;

import R8.Q_2;

public final class RemoveCallbacksHandle implements Q_2 {
    public final HandlerHost host;
    public final Runnable task;

    public RemoveCallbacksHandle(HandlerHost host, Runnable task) {
        this.host = host;
        this.task = task;
    }

    /**
     * Removes this task only if it is still queued on the host's handler. After it has run, this
     * has no effect.
     */
    @Override // R8.Q_2
    public final void a() {
        this.host.handler.removeCallbacks(this.task);
    }
}
