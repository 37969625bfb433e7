// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.pipe.PipeCutFrontNoise), which no registry serves:
// drops the first chunks of a recording (the click of the recorder starting), then passes all.
package com.samsung.phoebus.audio.pipe;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;

public class PipeCutFrontNoise extends PipeDecorator {
    /** 60 ms at 20 ms a chunk. */
    private static final int FRONT_CHUNKS = 3;
    private int seen;

    public PipeCutFrontNoise(AudioReader source) {
        super(source);
    }

    @Override
    protected AudioChunk process(AudioChunk chunk) {
        return seen++ < FRONT_CHUNKS ? null : chunk;
    }
}
