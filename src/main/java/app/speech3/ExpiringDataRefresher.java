/*
 * Serves as the update function that ExpiringData passes to AtomicReference.updateAndGet, deciding
 * whether to keep or replace the cached value.
 */
package app.speech3;

import app.logging.TraceLog;

import java.time.Duration;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public final class ExpiringDataRefresher implements UnaryOperator {
    public final ExpiringData cache;
    public final Supplier supplier;

    public ExpiringDataRefresher(ExpiringData cache, Supplier supplier) {
        super();
        this.cache = cache;
        this.supplier = supplier;
    }

    @Override
    public final Object apply(Object current) {
        ExpiringData data = this.cache;
        long age = System.currentTimeMillis() - data.lastUpdated;
        // With maxAge 30 s, a value 45 s old fails this test and a refresh is tried, while a value
        // exactly 30 s old is kept.
        if(current != null && age <= data.maxAge.toMillis()) {
            return current;
        }

        Object fresh = Optional.ofNullable(this.supplier).map(new DeviceSupplier(7)).orElse(null);
        // A null or rejected result leaves current as it was, so an expired value keeps being
        // returned and lastUpdated stays old, making the next call try again.
        if(fresh != null && (Boolean)data.validator.apply(fresh)) {
            data.lastUpdated = System.currentTimeMillis();
            StringBuilder message = new StringBuilder().append(data.name).append(" has updated with ").append(Duration.ofMillis(age)).append(", ");
            TraceLog.info(data.tag, message.append(current == null ? "NEW" : "EXPIRED").toString());
            current = fresh;
        }

        return current;
    }
}
