/*
 * Tests whether a queued item's retry count exceeds the limit divided by the owning queue's
 * period.
 */
package app.speech2;

import java.util.function.Predicate;

public final class ThresholdPredicate implements Predicate {
    public final TaskQueue queue;
    public final long limit = 10000;

    public ThresholdPredicate(TaskQueue taskQueue) {
        this.queue = taskQueue;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        QueuedItem queuedItem = (QueuedItem) obj;
        TaskQueue taskQueue = this.queue;
        // This call throws NullPointerException when the queue is null.
        taskQueue.getClass();
        // Integer division gives 10000 / 100 = 100, so an item first passes at 101 retries.
        return queuedItem.retries > this.limit / taskQueue.period;
    }
}
