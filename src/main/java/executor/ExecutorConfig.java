/*
 * Holds two pool sizes fixed at construction; TaskExecutor sizes its scheduler from
 * scheduledPoolSize alone.
 */
package executor;

/**
 * Sizes of the shared task pool.
 */
public final class ExecutorConfig {
    public final int corePoolSize;
    public final int scheduledPoolSize;

    public ExecutorConfig(int corePoolSize, int scheduledPoolSize) {
        this.corePoolSize = corePoolSize;
        this.scheduledPoolSize = scheduledPoolSize;
    }
}
