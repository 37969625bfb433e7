// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.output.TonePlayerFactory), which
// no registry serves: the tracks for the tones that mark the start and the end of listening.
package com.samsung.phoebus.audio.output;

import android.media.AudioAttributes;
import android.media.ToneGenerator;

public final class TonePlayerFactory {
    private static final int TONE_MS = 150;

    private TonePlayerFactory() {
    }

    public static PhAudioTrack getStartTonePlayer(AudioAttributes attributes) {
        return new TonePlayer(ToneGenerator.TONE_PROP_BEEP, TONE_MS, attributes);
    }

    public static PhAudioTrack getStopTonePlayer(AudioAttributes attributes) {
        return new TonePlayer(ToneGenerator.TONE_PROP_ACK, TONE_MS, attributes);
    }
}
