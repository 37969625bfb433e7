package app.audio;

/**
 * The loudness of the latest audio frame, as the root mean square of its 16-bit samples.
 */
public class AudioLevel {
    private volatile float rms;

    public void update(short[] samples, int length) {
        double sum = 0;
        for (int i = 0; i < length; i++) {
            sum += (double) samples[i] * samples[i];
        }
        rms = length == 0 ? 0f : (float) Math.sqrt(sum / length);
    }

    public Float getRms() {
        return rms;
    }
}
