// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.pipe), which no registry serves:
// base of the reader pipes: an AudioReader that reads from another and may change or drop chunks.
package com.samsung.phoebus.audio.pipe;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;

public abstract class PipeDecorator implements AudioReader {
    protected final AudioReader source;

    protected PipeDecorator(AudioReader source) {
        this.source = source;
    }

    /** The chunk to pass on for one read from the source, or null to drop it. */
    protected abstract AudioChunk process(AudioChunk chunk);

    @Override
    public AudioChunk getChunk() {
        AudioChunk chunk = source.getChunk();
        return chunk == null ? null : process(chunk);
    }

    @Override
    public boolean isClosed() {
        return source.isClosed();
    }

    @Override
    public void close() {
        source.close();
    }

    @Override
    public AudioReader clone() {
        return source.clone();
    }

    @Override
    public int getOffset() {
        return source.getOffset();
    }

    @Override
    public int getSampleRate() {
        return source.getSampleRate();
    }

    @Override
    public int getReadBlockSize() {
        return source.getReadBlockSize();
    }
}
