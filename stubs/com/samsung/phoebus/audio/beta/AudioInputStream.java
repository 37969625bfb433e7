// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.beta.AudioInputStream), which no
// registry serves: the bytes of an AudioReader's chunks as an InputStream. A read waits for the next
// chunk and ends (-1) once the reader is closed and drained, or the stream closed.
package com.samsung.phoebus.audio.beta;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;

import java.io.InputStream;
import java.io.InterruptedIOException;

public class AudioInputStream extends InputStream {
    private static final long POLL_INTERVAL_MS = 10L;
    private final AudioReader reader;
    private byte[] pending = new byte[0];
    private int position;
    private volatile boolean closed;

    public AudioInputStream(AudioReader reader) {
        this.reader = reader;
    }

    public AudioReader getReader() {
        return reader;
    }

    /** Makes the chunk's bytes the next to be read; returns how many there are. */
    public static Integer applyAudioChunk(AudioInputStream stream, AudioChunk chunk) {
        stream.pending = chunk.getByteAudio();
        stream.position = 0;
        return stream.pending.length;
    }

    @Override
    public int read() throws InterruptedIOException {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        return n < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws InterruptedIOException {
        if (length == 0) {
            return 0;
        }
        while (position >= pending.length) {
            if (closed) {
                return -1;
            }
            AudioChunk chunk = reader.getChunk();
            if (chunk != null) {
                applyAudioChunk(this, chunk);
            } else if (reader.isClosed()) {
                return -1;
            } else {
                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException("interrupted while waiting for audio");
                }
            }
        }
        int n = Math.min(length, pending.length - position);
        System.arraycopy(pending, position, buffer, offset, n);
        position += n;
        return n;
    }

    @Override
    public int available() {
        return pending.length - position;
    }

    @Override
    public void close() {
        closed = true;
        reader.close();
    }
}
