/*
 * Consumer that applies the held float as volume to each PhAudioTrack it receives, through the
 * setTrackVolume helper of the group class picked by kind: 0 for pausable alternative, 1 for
 * single active, anything else for single alternative.
 */
package com.samsung.phoebus.audio.output;

import java.util.function.Consumer;

public final class TrackFloatConsumer implements Consumer {
    public final int kind;
    public final float value;

    /**
     * Takes kind first and value second, the reverse of TrackLongConsumer.
     */
    public TrackFloatConsumer(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object object) {
        int kind = this.kind;
        float value = this.value;
        PhAudioTrack phAudioTrack = (PhAudioTrack) object;
        switch (kind) {
            case 0:
                PhPausableAlternativeTracks.setTrackVolume(value, phAudioTrack);
                return;
            case 1:
                PhSingleActiveTracks.setTrackVolume(value, phAudioTrack);
                return;
            default:
                PhSingleAlternativeTracks.setTrackVolume(value, phAudioTrack);
                return;
        }
    }
}
