// Stand-in for the Samsung Analytics SDK's worker: one background thread that runs the SDK's tasks
// in order.
package analyticsthread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static TaskExecutor instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "SamsungAnalytics");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public static void execute(Runnable task) {
        getInstance().executor.execute(task);
    }
}
