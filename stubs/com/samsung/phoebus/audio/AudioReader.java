// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.AudioReader), which no registry serves:
// a source of audio chunks that a consumer polls until it is closed.
package com.samsung.phoebus.audio;

public interface AudioReader {
    /** The next chunk, or null when none is ready yet. */
    AudioChunk getChunk();

    /** True once the reader was closed and every chunk has been read. */
    boolean isClosed();

    void close();

    AudioReader clone();

    /** Position, in chunks, of the first chunk this reader gives within its recording. */
    default int getOffset() {
        return 0;
    }

    default int getSampleRate() {
        return AudioParams.defaultParams.getSampleRate();
    }

    default int getReadBlockSize() {
        return AudioParams.defaultParams.getReadBlockSize();
    }
}
