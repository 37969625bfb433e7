/*
 * Discards every byte written to it. After close, both write methods throw IOException instead.
 * Each close call sets the flag and logs under label again.
 */
package app.io;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class NullOutputStream extends OutputStream {
    public final String label;
    public volatile boolean closed;

    public NullOutputStream() {
        this.label = "NullOutputStream@" + this.hashCode();
    }

    @Override
    public final void write(int b) throws IOException {
        if (this.closed) {
            throw new IOException("Stream closed");
        }
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        // Bounds are checked before the closed flag, so a bad range throws
        // IndexOutOfBoundsException even on a closed stream.
        Objects.checkFromIndexSize(off, len, b.length);
        if (this.closed) {
            throw new IOException("Stream closed");
        }
    }

    @Override
    public final void close() {
        this.closed = true;
        app.logging.TraceLog.log(this.label, "closed");
    }
}
