// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.storage.AudioChunkBuilder), which
// no registry serves.
package com.samsung.phoebus.audio.storage;

import com.samsung.phoebus.audio.AudioChunk;

public class AudioChunkBuilder {
    private byte[] byteAudio = new byte[0];
    private int epdDetection;

    public AudioChunkBuilder setByteAudio(byte[] byteAudio) {
        this.byteAudio = byteAudio;
        return this;
    }

    public AudioChunkBuilder setEpdDetection(int epdDetection) {
        this.epdDetection = epdDetection;
        return this;
    }

    public AudioChunk build() {
        AudioChunk chunk = new AudioChunk(byteAudio);
        chunk.setEpdDetection(epdDetection);
        return chunk;
    }
}
