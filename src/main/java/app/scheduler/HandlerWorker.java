/*
 * RxJava worker that posts each task to its Handler as a Message tagged with the worker itself.
 * That tag lets dispose drop every pending task in one call, and after dispose new tasks are
 * refused.
 */
package app.scheduler;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import app.scheduler.core.ScheduledRunnable;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Scheduler.Worker {
    public final boolean async;
    /**
     * Volatile so that a dispose on one thread is seen by schedule on another.
     */
    public volatile boolean disposed;
    public final Handler handler;

    public HandlerWorker(Handler handler, boolean async) {
        this.handler = handler;

        this.async = async;
    }

    @Override
    //app.scheduler.core.Worker
    public final void dispose() {
        disposed = true;
        // Removes every queued message whose obj is this worker; schedule sets that tag on each
        // message it posts.
        handler.removeCallbacksAndMessages(this);
    }

    @Override
    //app.scheduler.core.Worker
    public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        }

        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        if (disposed) {
            // Returns an empty disposable and posts nothing.
            return EmptyDisposable.INSTANCE;
        }

        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, scheduledRunnable);
        message.obj = this;

        // Asynchronous messages are not held back by the looper's synchronization barriers.
        if (async) message.setAsynchronous(true);

        handler.sendMessageDelayed(message, unit.toMillis(delay));

        // Disposed while the message was being queued: take it back out.
        if (disposed) {
            handler.removeCallbacks(scheduledRunnable);

            return EmptyDisposable.INSTANCE;
        }

        return scheduledRunnable;
    }

    @Override
    //app.scheduler.core.Worker
    public final boolean isDisposed() {
        return disposed;
    }
}
