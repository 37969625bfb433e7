/*
 * Keeps a SplitCallbackHost and a listener list, and on construction registers a SplitInfoConsumer
 * with the host when one is given. instance and lock are static fields shared by all callers.
 */
package app.window.embedding;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class WidgetManager implements WidgetEventSource {

    public static volatile WidgetManager instance;
    public static final ReentrantLock lock = new ReentrantLock();

    public final SplitCallbackHost host;

    public final CopyOnWriteArrayList listeners;

    public WidgetManager(Context context, SplitCallbackHostImpl host) {
        this.host = host;
        SplitInfoConsumer consumer = new SplitInfoConsumer(2, this);
        this.listeners = new CopyOnWriteArrayList<>();
        // A null host is accepted: then no consumer is registered, but host and the empty listener
        // list are still set.
        if (host != null) {
            host.registerSplitInfoCallback(consumer);
        }
        new v.f_2(0);
        new HashMap<>();
    }
}
