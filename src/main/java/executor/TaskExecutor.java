/*
 * Runs background work on two pools. EXECUTOR is a cached pool of daemon threads shared by all
 * callers for one-off tasks. Each instance also owns a scheduled pool with scheduledPoolSize
 * threads for polling loops. schedule runs onStart, then keeps re-posting a task that checks
 * keepGoing and ticks, and ends with onEnd.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The shared pool for background work, and repeated work that runs while a condition holds.
 */
public final class TaskExecutor {
    /**
     * On the defaults, the scheduler gets 2 threads.
     */
    public static final ExecutorConfig defaultConfig =
            new ExecutorConfig(Runtime.getRuntime().availableProcessors(), 2);
    public static final ExecutorConfig config = defaultConfig;
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(TaskExecutor::daemon);
    /**
     * Static fields initialise in textual order, so this must stay below config; placed above it,
     * the constructor would read a null config and throw.
     */
    public static final TaskExecutor instance = new TaskExecutor(config);
    public static final TaskExecutor INSTANCE = instance;

    private final ScheduledExecutorService scheduler;

    private TaskExecutor(ExecutorConfig config) {
        scheduler = Executors.newScheduledThreadPool(config.scheduledPoolSize, TaskExecutor::daemon);
    }

    /** Pool threads don't keep the process alive. */
    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "TaskExecutor");
        thread.setDaemon(true);
        return thread;
    }

    public void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /**
     * Runs onStart, then tick every intervalMs while keepGoing holds, then onEnd once keepGoing
     * turned false (or a tick threw).
     */
    public void schedule(Runnable onStart, Runnable tick, Runnable onEnd, long intervalMs, BooleanSupplier keepGoing) {
        // Runs on the caller's thread before anything is queued, so an exception from it reaches
        // the caller and nothing is scheduled.
        onStart.run();
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                boolean go;
                try {
                    go = keepGoing.getAsBoolean();
                    if (go) {
                        tick.run();
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException from keepGoing or tick ends the loop and still reaches
                    // onEnd.
                    go = false;
                }
                if (go) {
                    // Reschedules itself once per run, after the tick returns, so ticks never
                    // overlap. With intervalMs 100 and a 30 ms tick, ticks start about 130 ms
                    // apart.
                    scheduler.schedule(this, intervalMs, TimeUnit.MILLISECONDS);
                } else {
                    // Runs on a scheduler thread, not the caller's.
                    onEnd.run();
                }
            }
        });
    }

    public void scheduleRepeating(Runnable onStart, Runnable tick, Runnable onEnd, long intervalMs, BooleanSupplier keepGoing) {
        schedule(onStart, tick, onEnd, intervalMs, keepGoing);
    }
}
