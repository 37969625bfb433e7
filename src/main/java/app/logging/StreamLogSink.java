/*
 * Prints each log line to a stream held in key, with the stream type chosen by mode.
 */
package app.logging;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class StreamLogSink extends LineSink {
    public final int mode;
    public final Object key;

    public StreamLogSink(int i, Object obj) {
        this.mode = i;
        this.key = obj;
    }

    @Override
    public final void X(String str) {
        // Mode 0 requires key to be a PrintStream. Any other mode casts it to PrintWriter, so a
        // mismatched key throws ClassCastException on the first line.
        switch (this.mode) {
            case 0:
                ((PrintStream) this.key).println(str);
                return;
            default:
                ((PrintWriter) this.key).println(str);
                return;
        }
    }
}
