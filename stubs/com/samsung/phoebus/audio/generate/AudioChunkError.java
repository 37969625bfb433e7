// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.generate.AudioChunkError), which
// no registry serves: chunks without audio that a source hands out in place of audio when recording
// failed, saying why.
package com.samsung.phoebus.audio.generate;

import com.samsung.phoebus.audio.AudioChunk;

public final class AudioChunkError extends AudioChunk {
    public static final AudioChunkError MIC_ACCESS_FAILED = new AudioChunkError("MIC_ACCESS_FAILED");
    public static final AudioChunkError AUDIO_RECORD_FAILED = new AudioChunkError("AUDIO_RECORD_FAILED");

    private final String reason;

    private AudioChunkError(String reason) {
        super(new byte[0]);
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "AudioChunkError{" + reason + "}";
    }
}
