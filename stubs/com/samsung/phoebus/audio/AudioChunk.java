// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.AudioChunk), which no registry serves:
// one block of 16-bit little-endian PCM with its speech-detection mark.
package com.samsung.phoebus.audio;

public class AudioChunk {
    private final byte[] byteAudio;
    private int epdDetection;

    public AudioChunk(byte[] byteAudio) {
        this.byteAudio = byteAudio == null ? new byte[0] : byteAudio;
    }

    public byte[] getByteAudio() {
        return byteAudio;
    }

    public short[] getShortAudio() {
        short[] samples = new short[byteAudio.length / 2];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) ((byteAudio[2 * i] & 0xff) | (byteAudio[2 * i + 1] << 8));
        }
        return samples;
    }

    /** 1 where the chunk was judged not to hold speech (an end point), 0 otherwise. */
    public int getEpdDetection() {
        return epdDetection;
    }

    public void setEpdDetection(int epdDetection) {
        this.epdDetection = epdDetection;
    }

    /** Root mean square of the samples, scaled to [0, 1]. */
    public float getAudioEnergyLevel() {
        short[] samples = getShortAudio();
        if (samples.length == 0) {
            return 0f;
        }
        double sum = 0;
        for (short s : samples) {
            sum += (double) s * s;
        }
        return (float) (Math.sqrt(sum / samples.length) / Short.MAX_VALUE);
    }
}
