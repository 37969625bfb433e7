/*
 * Exposes one boolean query on a stored object as a BooleanSupplier. Each call asks the object
 * again instead of caching a result.
 */
package com.samsung.phoebus.audio.output;

import java.util.function.BooleanSupplier;

/**
 * Answers a boolean question about {@code target}, selected by {@code kind}.
 */
public final class PlaybackStateCheck implements BooleanSupplier {
    public final int kind;
    /**
     * Its type must match kind: an AudioThread, an EmbeddedTtsPlayer, a MultiCodecTtsPlayer or a
     * PhPausableAlternativeTracks, and for any other kind a PhAudioTrack.
     */
    public final Object target;

    public PlaybackStateCheck(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean getAsBoolean() {
        switch (this.kind) { 
            case 0: return ((AudioOutputManager.AudioThread) this.target).keep();
            case 1: return EmbeddedTtsPlayer.hasPendingPlayback((EmbeddedTtsPlayer) this.target);
            case 2: return MultiCodecTtsPlayer.invokeIsNotDone((MultiCodecTtsPlayer) this.target);
            case 3: return PhPausableAlternativeTracks.advanceOrStop((PhPausableAlternativeTracks) this.target);
            default: return ((PhAudioTrack) this.target).isPlaying();
        }
    }
}
