/*
 * Maps a track to its getDuration value; the argument is cast to PhAudioTrack, so any other object
 * throws ClassCastException.
 */
package com.samsung.phoebus.audio.output;

import java.util.function.ToLongFunction;

public final class TrackDurationFunction implements ToLongFunction {
    @Override // java.util.function.ToLongFunction
    public final long applyAsLong(Object track) {
        return ((PhAudioTrack) track).getDuration();
    }
}
