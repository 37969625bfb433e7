package app.ui;

import android.os.Handler;

/**
 * Holds the handler that runs a host's posted tasks; RemoveCallbacksHandle takes a task back off it.
 */
public final class HandlerHost {
    public final Handler handler;

    public HandlerHost(Handler handler) {
        this.handler = handler;
    }
}
