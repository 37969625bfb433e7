// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.AudioConfiguration), which no registry serves:
// extra recording settings (an audio tag for the platform's audio path).
package com.samsung.phoebus.audio;

public class AudioConfiguration {
    private final String tag;
    private final String backupPath;
    private final int sessionId;

    private AudioConfiguration(String tag, String backupPath, int sessionId) {
        this.tag = tag;
        this.backupPath = backupPath;
        this.sessionId = sessionId;
    }

    /** Where the recording service keeps a copy of what it recorded. */
    public String getBackupPath() {
        return backupPath;
    }

    /** The platform audio session the recording runs in. */
    public int getSessionId() {
        return sessionId;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "AudioConfiguration{tag=" + tag + ", backupPath=" + backupPath + ", sessionId=" + sessionId + "}";
    }

    public static class Builder {
        private String tag;
        private String backupPath;
        private int sessionId;

        public Builder setBackupPath(String backupPath) {
            this.backupPath = backupPath;
            return this;
        }

        public Builder setSessionId(int sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public AudioConfiguration build() {
            return new AudioConfiguration(tag, backupPath, sessionId);
        }
    }
}
