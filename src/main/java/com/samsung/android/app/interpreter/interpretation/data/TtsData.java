/*
 * Carries an audio reader and a duration that is computed on demand; until setDurationProvider is
 * called, getDuration returns 0.
 */
package com.samsung.android.app.interpreter.interpretation.data;

import com.samsung.phoebus.audio.AudioReader;

import java.util.function.Supplier;

public class TtsData {
    private AudioReader mAudioData = null;
    private Supplier<Long> mDurationProvider = TtsData::zeroDuration;

    public static Long zeroDuration() {
        return zero();
    }

    private static Long zero() {
        return 0L;
    }

    public AudioReader getAudioData() {
        return this.mAudioData;
    }

    /**
     * Calls the provider on every read, so the result can change between calls; a provider that
     * returns null throws NullPointerException when the value is unboxed.
     */
    public long getDuration() {
        return this.mDurationProvider.get().longValue();
    }

    public void setAudioData(AudioReader audioData) {
        this.mAudioData = audioData;
    }

    public void setDurationProvider(Supplier<Long> durationProvider) {
        this.mDurationProvider = durationProvider;
    }
}
