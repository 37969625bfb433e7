// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.AudioSrc), which no registry serves:
// where a session takes its audio from.
package com.samsung.phoebus.audio;

public enum AudioSrc {
    BUILTIN_MIC,
    EAR_SET_MIC,
    BT_HEADSET_MIC,
    OPTIMAL,
    ECHO_CANCELLED,
    UTTERANCE_RECORDER,
    CUSTOM_ENROLL;

    /** Chunk filters a session applies to what it records. */
    public static final class Filters {
        private static final float SPEECH_LEVEL = 0.02f;

        private Filters() {
        }

        /** Chunks that carry audio at all. */
        public static boolean defaultFilter(AudioChunk chunk) {
            return chunk != null && chunk.getByteAudio().length > 0;
        }

        /** Chunks not marked as an end point. */
        public static boolean primaryFilter(AudioChunk chunk) {
            return defaultFilter(chunk) && chunk.getEpdDetection() == 0;
        }

        /** Chunks loud enough to hold speech. */
        public static boolean secondaryFilter(AudioChunk chunk) {
            return defaultFilter(chunk) && chunk.getAudioEnergyLevel() >= SPEECH_LEVEL;
        }
    }
}
