/*
 * Caches one value for a limited time and reloads it on demand. getOrRefresh hands the atomic
 * latest reference to an ExpiringDataRefresher, which keeps the current value while it is younger
 * than maxAge and otherwise asks the given supplier for a new one. lastUpdated and validator are
 * shared with that refresher. If the reference still ends up null, the loader result is returned
 * without being stored.
 */
package app.speech3;

import app.logging.TraceLog;

import android.os.Build;

import java.time.Duration;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.function.Supplier;

public final class ExpiringData {
    public static final Duration DEFAULT_TTL;
    public static final boolean IS_DEBUG_BUILD;
    public final AtomicReference latest;
    public long lastUpdated;
    public final Supplier loader;
    public final Duration maxAge;
    public final String name;
    public final String tag;
    public Function validator;

    static {
        // Any build type other than "user" counts as debug and gets the 30-second default, while
        // user builds get 15 minutes.
        IS_DEBUG_BUILD = !"user".equals(Build.TYPE);
        Duration ttl = Duration.ofSeconds(30);
        if(!IS_DEBUG_BUILD) {
            ttl = Duration.ofMinutes(15);
        }

        DEFAULT_TTL = ttl;
    }

    public ExpiringData(String name, Supplier loader, Duration maxAge) {
        super();
        this.tag = "ExpiringData@" + this.hashCode();
        this.latest = new AtomicReference(null);
        this.validator = new DeviceSupplier(6);
        // Starting the clock at construction means age is measured from creation until the first
        // successful refresh. A null latest value is refreshed whatever its age.
        this.lastUpdated = System.currentTimeMillis();
        this.name = name;
        this.loader = loader;
        this.maxAge = maxAge;
    }

    public final Object getOrRefresh(Supplier supplier) {
        return Optional.ofNullable(this.latest.updateAndGet(new ExpiringDataRefresher(this, supplier))).filter(value -> {
            // Always true. This only logs how old the current value is.
            TraceLog.log(this.tag, this.name + " return current value : " + Duration.ofMillis(System.currentTimeMillis() - this.lastUpdated));
            return true;
        }).orElseGet(() -> {
            // Logs the data's age before falling back to the loader.
            TraceLog.log(this.tag, this.name + " return default value : " + Duration.ofMillis(System.currentTimeMillis() - this.lastUpdated));
            return this.loader.get();
        });
    }
}
