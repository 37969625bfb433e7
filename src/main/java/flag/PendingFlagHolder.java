package flag;

/**
 * A flag set once some work is pending (see TrackActionConsumer action 12).
 */
public final class PendingFlagHolder {
    public volatile boolean pending;
}
