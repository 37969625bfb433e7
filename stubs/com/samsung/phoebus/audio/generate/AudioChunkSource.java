// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.generate.AudioChunkSource), which
// no registry serves: a recorder that produces audio chunks (AudioRecord's states: 0 closed / 1 open,
// recording state 1 stopped / 3 recording).
package com.samsung.phoebus.audio.generate;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioParams;

public interface AudioChunkSource {
    boolean isClosed();

    int getState();

    int getRecordingState();

    AudioParams getAudioParams();

    /** The next chunk, or null when none is ready. */
    AudioChunk getChunk();

    int read(short[] buffer, int offset, int size);

    void startRecording();

    void stop();

    void release();
}
