/*
 * Holds immutable recording settings for AudioRecorder, built through Builder. Builder starts at
 * 16000 Hz, channel config 16, audio source 1, input type 0, and both durations at NOT_USED_VALUE,
 * which AudioRecorder clamps to 0. Only setInputType checks its argument.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

import text.StringFormatter;

public class AudioSpeechConfig {
    public static final int SAMPLE_RATE_16K = 16000;
    public static final int NOT_USED_VALUE = -1;

    public final int audioSource;
    public final int sampleRate;
    public final int channelConfig;
    public final int inputType;
    public final int maxNoneSpeechDuration;
    public final int endPointDuration;

    /**
     * The parameters come in a different order from the field declarations, and build passes its
     * values in this parameter order.
     */
    private AudioSpeechConfig(
            int audioSource, int sampleRate, int channelConfig, int inputType,
            int maxNoneSpeechDuration, int endPointDuration
    ) {
        this.audioSource = audioSource;
        this.channelConfig = channelConfig;
        this.sampleRate = sampleRate;
        this.inputType = inputType;
        this.maxNoneSpeechDuration = maxNoneSpeechDuration;
        this.endPointDuration = endPointDuration;
    }

    /**
     * Widens the int field to long for the session's setEndPointDuration.
     */
    public long getEndPointDuration() {
        return this.endPointDuration;
    }

    public int getMaxNoneSpeechDuration() {
        return this.maxNoneSpeechDuration;
    }

    public static class Builder {
        private int sampleRate = SAMPLE_RATE_16K;
        private int channelConfig = 16;
        private int audioSource = 1;
        private int maxNoneSpeechDuration = NOT_USED_VALUE;
        private int endPointDuration = NOT_USED_VALUE;
        private int inputType = 0;

        /**
         * Each call builds a new config from the current values, so the builder can be reused
         * after further setters.
         */
        public AudioSpeechConfig build() {
            return new AudioSpeechConfig(audioSource, sampleRate, channelConfig,
                    inputType, maxNoneSpeechDuration, endPointDuration
            );
        }

        public Builder setAudioSource(int audioSource) {
            this.audioSource = audioSource;
            return this;
        }

        public Builder setChannelConfig(int channelConfig) {
            this.channelConfig = channelConfig;
            return this;
        }

        public Builder setEndPointDuration(int endPointDuration) {
            this.endPointDuration = endPointDuration;
            return this;
        }

        public Builder setInputType(int inputModality) {
            // Accepts 0 through 8 inclusive, while 9 or -1 throws IllegalArgumentException naming
            // the value. AudioRecorder treats 2, 7 and 8 specially and handles every other
            // accepted value as the built-in mic.
            if (
                    inputModality < 0 || inputModality > 8
            ) {
                throw new IllegalArgumentException(
                        StringFormatter.concat(
                                inputModality, "Unsupported input type: "
                        )
                );
            } else {
                inputType = inputModality;
                return this;
            }
        }

        public Builder setMaxNoneSpeechDuration(int maxNoneSpeechDuration) {
            this.maxNoneSpeechDuration = maxNoneSpeechDuration;
            return this;
        }

        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }
    }
}
