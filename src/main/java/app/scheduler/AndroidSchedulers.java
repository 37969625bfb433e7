package app.scheduler;

import app.exceptions.ExceptionWrapper;

public abstract class AndroidSchedulers {
    public static final HandlerScheduler MAIN_THREAD;

    static {
        HandlerScheduler mainThread;

        // The scheduler is resolved once, when the class loads. A null or throwing source fails
        // class initialization instead of leaving MAIN_THREAD null.
        try {
            mainThread = BooleanSupplierAdapter.mainThreadScheduler;

            if (mainThread == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionWrapper.wrap(e);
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
}
