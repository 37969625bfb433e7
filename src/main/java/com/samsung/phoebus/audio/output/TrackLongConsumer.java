/*
 * Consumer that applies fadeOutTrack with the held long to each PhAudioTrack it receives, using
 * the group class selected by kind in the same 0, 1, other order as the other track consumers.
 */
package com.samsung.phoebus.audio.output;

import java.util.function.Consumer;

public final class TrackLongConsumer implements Consumer {
    public final int kind;
    public final long value;

    /**
     * Takes value first and kind second, unlike TrackFloatConsumer.
     */
    public TrackLongConsumer(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object object) {
        int kind = this.kind;
        long value = this.value;
        PhAudioTrack phAudioTrack = (PhAudioTrack) object;
        switch (kind) {
            case 0:
                PhPausableAlternativeTracks.fadeOutTrack(value, phAudioTrack);
                return;
            case 1:
                PhSingleActiveTracks.fadeOutTrack(value, phAudioTrack);
                return;
            default:
                PhSingleAlternativeTracks.fadeOutTrack(value, phAudioTrack);
                return;
        }
    }
}
