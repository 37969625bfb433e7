// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.AudioParams), which no registry serves:
// the recording format (source, rate, channels, encoding) and the sizes derived from it.
package com.samsung.phoebus.audio;

import android.media.AudioFormat;
import android.media.MediaRecorder;

public interface AudioParams {
    AudioParams defaultParams = new Builder().build();
    /** Samsung's builds record from the voice-recognition source by default. */
    AudioParams defaultSecParams = new Builder().setSource(MediaRecorder.AudioSource.VOICE_RECOGNITION).build();

    static AudioParams createDefaultParams() {
        return new Builder().build();
    }

    int getSampleRate();

    int getFormat();

    int getChannelConfig();

    int getSource();

    int getChannelCount();

    /** Bytes of the recorder's buffer. */
    int getBufferSize();

    /** Bytes read at a time: 20 ms of audio. */
    int getReadBlockSize();

    AudioConfiguration getConfiguration();

    class Builder {
        private int sampleRate = 16000;
        private int format = AudioFormat.ENCODING_PCM_16BIT;
        private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        private int source = MediaRecorder.AudioSource.MIC;
        private AudioConfiguration configuration;

        public Builder() {
        }

        public Builder(AudioParams from) {
            sampleRate = from.getSampleRate();
            format = from.getFormat();
            channelConfig = from.getChannelConfig();
            source = from.getSource();
            configuration = from.getConfiguration();
        }

        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public Builder setChannel(int channelConfig) {
            this.channelConfig = channelConfig;
            return this;
        }

        public Builder setSource(int source) {
            this.source = source;
            return this;
        }

        public Builder setConfiguration(AudioConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        public AudioParams build() {
            final int rate = sampleRate, fmt = format, channel = channelConfig, src = source;
            final AudioConfiguration conf = configuration;
            final int channels = channel == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
            final int block = rate / 50 * AudioUtils.getBytePerSample(fmt) * channels;
            return new AudioParams() {
                public int getSampleRate() { return rate; }
                public int getFormat() { return fmt; }
                public int getChannelConfig() { return channel; }
                public int getSource() { return src; }
                public int getChannelCount() { return channels; }
                public int getBufferSize() { return block * 10; }
                public int getReadBlockSize() { return block; }
                public AudioConfiguration getConfiguration() { return conf; }
                @Override
                public String toString() {
                    return "AudioParams{rate=" + rate + ", format=" + fmt + ", channel=" + channel
                            + ", source=" + src + ", " + conf + "}";
                }
            };
        }
    }
}
