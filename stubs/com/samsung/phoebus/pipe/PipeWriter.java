// Stand-in for Samsung's phoebus SDK (com.samsung.phoebus.pipe.PipeWriter), which no registry serves:
// a sink for audio bytes, with android.media.AudioTrack's write modes.
package com.samsung.phoebus.pipe;

@FunctionalInterface
public interface PipeWriter {
    /** Returns the bytes taken. */
    int write(byte[] data, int offset, int length, int writeMode);

    default int write(byte[] data, int writeMode) {
        return write(data, 0, data.length, writeMode);
    }

    default void close() {
    }

    default boolean isOpen() {
        return true;
    }
}
