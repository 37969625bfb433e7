// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.AudioSessionState), which no registry serves:
// the states a recording session reports.
package com.samsung.phoebus.audio;

public enum AudioSessionState {
    IDLE,
    PREPARED,
    RECORDING,
    STOPPED,
    ERROR
}
