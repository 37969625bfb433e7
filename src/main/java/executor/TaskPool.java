package executor;

import java.util.concurrent.ExecutorService;

/**
 * The shared pool under the names its users read it by.
 */
public final class TaskPool {
    public static final ExecutorService executor = TaskExecutor.EXECUTOR;
    public static final ExecutorService EXECUTOR = TaskExecutor.EXECUTOR;

    private TaskPool() {
    }
}
