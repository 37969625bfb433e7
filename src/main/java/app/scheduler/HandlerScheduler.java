/*
 * RxJava scheduler that runs work on the thread of the given Handler by posting each task as a
 * delayed Message.
 */
package app.scheduler;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import app.scheduler.core.ScheduledRunnable;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    //app.scheduler.core.Scheduler
    public final Scheduler.Worker createWorker() {
        // Each worker shares this handler and posts synchronous messages.
        return new HandlerWorker(handler, false);
    }

    @Override
    //app.scheduler.core.Scheduler
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        }

        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, scheduledRunnable);
        // The delay is converted to whole milliseconds, truncating, so 1500 microseconds become 1
        // ms. The message's obj stays unset, so no worker's dispose removes this task.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduledRunnable;
    }
}
