package executor;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A Handler on one shared background thread, for work that must run in order.
 */
public final class HandlerHolder {
    private static final HandlerThread THREAD;
    public static final Handler handler;

    static {
        THREAD = new HandlerThread("TaskExecutor-handler");
        THREAD.setDaemon(true);
        THREAD.start();
        handler = new Handler(THREAD.getLooper());
    }

    private HandlerHolder() {
    }
}
