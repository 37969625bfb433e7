// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.VibrateMode), which no registry serves:
// whether a session vibrates where it would play its start tone.
package com.samsung.phoebus.audio;

public enum VibrateMode {
    VIBRATE_NOTHING,
    VIBRATE_START_TONE_ONLY
}
