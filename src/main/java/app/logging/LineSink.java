package app.logging;

/**
 * Base of the sinks that print one line at a time (StreamLogSink prints to a PrintStream or a
 * PrintWriter).
 */
public abstract class LineSink {
    public abstract void X(String str);
}
