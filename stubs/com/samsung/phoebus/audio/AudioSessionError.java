// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.AudioSessionError), which no registry serves:
// why a recording session failed.
package com.samsung.phoebus.audio;

public enum AudioSessionError {
    NONE,
    MIC_ACCESS_FAILED,
    AUDIO_RECORD_FAILED
}
