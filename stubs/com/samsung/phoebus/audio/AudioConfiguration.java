// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.AudioConfiguration), which no registry serves:
// extra recording settings (an audio tag for the platform's audio path).
package com.samsung.phoebus.audio;

public class AudioConfiguration {
    private final String tag;

    private AudioConfiguration(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "AudioConfiguration{tag=" + tag + "}";
    }

    public static class Builder {
        private String tag;

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public AudioConfiguration build() {
            return new AudioConfiguration(tag);
        }
    }
}
