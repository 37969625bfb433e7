// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.pipe.PipeEpdProcess), which no registry serves:
// marks each chunk with end-point detection: 1 where its level is below speech, 0 where it holds speech.
package com.samsung.phoebus.audio.pipe;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;

public class PipeEpdProcess extends PipeDecorator {
    private static final float SPEECH_LEVEL = 0.02f;

    public PipeEpdProcess(AudioReader source) {
        super(source);
    }

    @Override
    protected AudioChunk process(AudioChunk chunk) {
        chunk.setEpdDetection(chunk.getAudioEnergyLevel() >= SPEECH_LEVEL ? 0 : 1);
        return chunk;
    }
}
