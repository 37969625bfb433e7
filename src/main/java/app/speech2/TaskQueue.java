/*
 * Hands out pending items while holding the object's lock. take searches the pending list with a
 * chain of filters that ends with the caller's predicate, falls back to a supplier when nothing
 * matches, resets the chosen item's retry count and passes the item to onTake. While items remain
 * pending, a single-thread scheduler runs a task every 100 ms after an initial 1000 ms delay. get
 * and apply both go through take, get with a fixed filter.
 */
package app.speech2;

import app.result.dispatch.DispatchPredicate;
import dispatch.DispatchSource;
import app.result.dispatch.DispatchSupplier;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public final class TaskQueue implements Supplier, Function {
    public final Predicate matcher;
    public final Consumer onRelease;
    public final Consumer onTake;
    public final Supplier source;
    /**
     * A single background thread runs every repeating task that take schedules.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public final ArrayList pending = new ArrayList();
    /**
     * Begins as an already-completed future, so the first take that leaves items pending schedules
     * the repeating task.
     */
    public Future pendingFuture = CompletableFuture.completedFuture(null);
    public final ThresholdPredicate throttle;
    public final int initialDelay = 1000;
    /**
     * ThresholdPredicate divides its limit by this value: 10000 / 100 gives a cut-off of 100
     * retries.
     */
    public final int period = 100;
    public final ConcurrentLinkedDeque waiting = new ConcurrentLinkedDeque();

    public TaskQueue(DispatchSource dispatchSource, filters.DeviceFilter predicate, filters.ActionConsumer actionConsumer, filters.ActionConsumer actionConsumer2) {
        this.source = dispatchSource;
        this.matcher = predicate;
        this.onTake = actionConsumer;
        this.onRelease = actionConsumer2;
        this.throttle = new ThresholdPredicate(this);
    }

    public final Object take(Predicate predicate) {
        synchronized (this) {
            // findAny returns any matching item, not necessarily the oldest one. When nothing
            // matches, DispatchSupplier(5, this) provides the result, and that result is checked
            // for null next.
            QueuedItem queuedItem = (QueuedItem) this.pending.stream().filter(new filters.DeviceFilter(9)).filter(new filters.DeviceFilter(10)).filter(new DispatchPredicate(5, this)).filter(new DispatchPredicate(6, predicate)).findAny().orElseGet(new DispatchSupplier(5, this));
            if (queuedItem == null) {
                return null;
            }
            queuedItem.retries = 0;
            this.onTake.accept(queuedItem.item);
            if (!this.pending.isEmpty()) {
                Future future = this.pendingFuture;
                // Scheduling happens only when the previous future is absent or done, so a second
                // repeating task is not started while one is still live.
                if (future == null || future.isDone()) {
                    this.pendingFuture = this.scheduler.scheduleAtFixedRate(new com.samsung.android.app.interpreter.interpretation.view.widget.longresult.SwitchRunnable(4, this), this.initialDelay, this.period, TimeUnit.MILLISECONDS);
                }
            }
            return queuedItem.item;
        }
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return take((Predicate) obj);
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return take(new filters.DeviceFilter(7));
    }
}
