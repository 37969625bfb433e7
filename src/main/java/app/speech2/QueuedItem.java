/*
 * Pairs a queued object with a predicate and a retry counter that starts at zero.
 */
package app.speech2;

import java.util.function.Predicate;

public final class QueuedItem {
    public final Predicate filter;
    public Object item;
    public int retries = 0;

    public QueuedItem(Object obj, Predicate predicate) {
        this.item = obj;
        this.filter = predicate;
    }
}
