// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.TonePlayMode), which no registry serves:
// which of the start and end tones a session plays.
package com.samsung.phoebus.audio;

public enum TonePlayMode {
    PLAY_NOTHING(false, false),
    PLAY_START_TONE_ONLY(true, false),
    PLAY_END_TONE_ONLY(false, true),
    PLAY_ALL(true, true);

    public final boolean startTone;
    public final boolean endTone;

    TonePlayMode(boolean startTone, boolean endTone) {
        this.startTone = startTone;
        this.endTone = endTone;
    }
}
