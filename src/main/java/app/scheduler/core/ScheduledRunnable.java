package app.scheduler.core;

import android.os.Handler;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * A task posted to a Handler that can be taken back: dispose() removes it from the handler's
 * queue. An error thrown by the task goes to RxJavaPlugins.onError.
 */
public final class ScheduledRunnable implements Runnable, Disposable {
    private final Handler handler;
    private final Runnable delegate;
    private volatile boolean disposed;

    public ScheduledRunnable(Handler handler, Runnable delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            delegate.run();
        } catch (Throwable t) {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void dispose() {
        handler.removeCallbacks(this);
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
