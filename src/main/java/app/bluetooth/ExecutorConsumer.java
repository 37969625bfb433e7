/*
 * Queues each log record onto one single-threaded executor, so records are handled one at a time
 * in the order they arrive. If no handler is given, an IndexedConsumer becomes the delegate
 * instead.
 */
package app.bluetooth;

import functions.IndexedConsumer;
import app.database.DispatchRunnable;

import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class ExecutorConsumer implements Consumer<LogRecord> {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Consumer<LogRecord> delegate;

    public ExecutorConsumer(LogHandler delegate) {
        // Falls back to a default consumer when no handler is supplied
        this.delegate = (Consumer<LogRecord>) Optional.<Object>ofNullable(delegate)
                .orElse(new IndexedConsumer(19));
    }

    @Override
    public void accept(LogRecord userActionLog) {
        // The runnable gets this consumer as well as the record, so it can reach the delegate
        // field when it runs on the executor thread.
        DispatchRunnable action = new DispatchRunnable(19, this, userActionLog);
        this.executor.execute(action);
    }
}
