/*
 * A coroutine disposable handle that cancels a runnable posted to a host's handler.
 */
package app.ui;

import kotlinx.coroutines.DisposableHandle;

public final class RemoveCallbacksHandle implements DisposableHandle {
    public final HandlerHost host;
    public final Runnable task;

    public RemoveCallbacksHandle(HandlerHost host, Runnable task) {
        this.host = host;
        this.task = task;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        // This removes only the pending posts of this exact runnable. A run already underway is
        // not affected.
        this.host.handler.removeCallbacks(this.task);
    }
}
