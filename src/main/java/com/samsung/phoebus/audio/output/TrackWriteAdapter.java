/*
 * PipeWriter that forwards each write to the static helper of the held track's group class, chosen
 * by kind, and returns that helper's int result unchanged.
 */
package com.samsung.phoebus.audio.output;

import com.samsung.phoebus.pipe.PipeWriter;

public final class TrackWriteAdapter implements PipeWriter {
    public final int kind;
    public final PhAudioTrack track;

    public TrackWriteAdapter(PhAudioTrack phAudioTrack, int kind) {
        this.kind = kind;
        this.track = phAudioTrack;
    }

    @Override // com.samsung.phoebus.pipe.PipeWriter
    public final int write(byte[] buffer, int offset, int size, int mode) {
        int kind = this.kind;
        PhAudioTrack phAudioTrack = this.track;
        // Kind 0 writes to the last track of a PhPausableAlternativeTracks. In every case the cast
        // throws ClassCastException if kind does not match the track's type.
        switch (kind) {
            case 0:
                return PhPausableAlternativeTracks.writeToLastTrack((PhPausableAlternativeTracks) phAudioTrack, buffer, offset, size, mode);
            case 1:
                return PhSingleActiveTracks.writeToTrack((PhSingleActiveTracks) phAudioTrack, buffer, offset, size, mode);
            default:
                return PhSingleAlternativeTracks.writeToTrack((PhSingleAlternativeTracks) phAudioTrack, buffer, offset, size, mode);
        }
    }
}
