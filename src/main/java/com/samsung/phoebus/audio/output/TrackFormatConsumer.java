/*
 * BiConsumer that receives an AudioFormat and a PipeCompletable and passes them, with the held
 * track, to generateTrack of the group class matching kind: 0 for PhPausableAlternativeTracks, 1
 * for PhSingleActiveTracks, any other value for PhSingleAlternativeTracks.
 */
package com.samsung.phoebus.audio.output;

import android.media.AudioFormat;

import com.samsung.phoebus.pipe.PipeCompletable;

import java.util.function.BiConsumer;

public final class TrackFormatConsumer implements BiConsumer {
    public final int kind;
    public final PhAudioTrack track;

    public TrackFormatConsumer(PhAudioTrack phAudioTrack, int kind) {
        this.kind = kind;
        this.track = phAudioTrack;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object format, Object completable) {
        int kind = this.kind;
        AudioFormat audioFormat = (AudioFormat) format;
        PipeCompletable pipeCompletable = (PipeCompletable) completable;
        PhAudioTrack phAudioTrack = this.track;
        // The held track is cast to that same class, so a kind that does not match the track's
        // real type throws ClassCastException before generateTrack runs.
        switch (kind) {
            case 0:
                PhPausableAlternativeTracks.generateTrack((PhPausableAlternativeTracks) phAudioTrack, audioFormat, pipeCompletable);
                return;
            case 1:
                PhSingleActiveTracks.generateTrack((PhSingleActiveTracks) phAudioTrack, audioFormat, pipeCompletable);
                return;
            default:
                PhSingleAlternativeTracks.generateTrack((PhSingleAlternativeTracks) phAudioTrack, audioFormat, pipeCompletable);
                return;
        }
    }
}
