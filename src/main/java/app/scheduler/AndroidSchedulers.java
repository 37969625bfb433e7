/*
 * Creates one HandlerScheduler bound to the main looper when the class loads, and hands out that
 * same instance through both getters.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.exceptions.Exceptions;

public abstract class AndroidSchedulers {
    public static final HandlerScheduler MAIN_THREAD;

    static {
        HandlerScheduler mainThread;

        try {
            mainThread = new HandlerScheduler(new Handler(Looper.getMainLooper()));

            if (mainThread == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            // Rethrows unchecked errors as they are and wraps checked ones. Either way, a failure
            // here surfaces when the class is first used.
            throw Exceptions.propagate(e);
        }

        MAIN_THREAD = mainThread;
    }

    public static HandlerScheduler getMainThreadScheduler() {
        HandlerScheduler mainThread = MAIN_THREAD;

        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }

        return mainThread;
    }

    /** The name the app's callers use for the same scheduler. */
    public static HandlerScheduler mainThread() {
        return getMainThreadScheduler();
    }
}
