package wave;

import com.samsung.phoebus.audio.AudioChunk;

/**
 * Gives the latest chunk a recording produced, for level meters. Reading does not consume: every
 * call returns the newest chunk until a newer one arrives, or null before the first.
 */
public class WaveReader {
    private volatile AudioChunk latest;

    public void update(AudioChunk chunk) {
        latest = chunk;
    }

    public AudioChunk getChunk() {
        return latest;
    }
}
