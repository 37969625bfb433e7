/*
 * Consumer that sets the held AudioDeviceInfo as the preferred device of each PhAudioTrack it
 * receives. It does this through the static helper of one of three track-group classes, picked by
 * kind.
 */
package com.samsung.phoebus.audio.output;

import android.media.AudioDeviceInfo;

import java.util.function.Consumer;

public final class TrackDeviceConsumer implements Consumer {
    public final int kind;
    public final AudioDeviceInfo device;

    public TrackDeviceConsumer(int kind, AudioDeviceInfo audioDeviceInfo) {
        this.kind = kind;
        this.device = audioDeviceInfo;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object object) {
        int kind = this.kind;
        AudioDeviceInfo audioDeviceInfo = this.device;
        // This is a raw Consumer, so any argument that is not a PhAudioTrack throws
        // ClassCastException here.
        PhAudioTrack phAudioTrack = (PhAudioTrack) object;
        // Kind 0 uses PhPausableAlternativeTracks, kind 1 uses PhSingleActiveTracks, and any other
        // value uses PhSingleAlternativeTracks.
        switch (kind) {
            case 0:
                PhPausableAlternativeTracks.setTrackPreferredDevice(audioDeviceInfo, phAudioTrack);
                return;
            case 1:
                PhSingleActiveTracks.setTrackPreferredDevice(audioDeviceInfo, phAudioTrack);
                return;
            default:
                PhSingleAlternativeTracks.setTrackPreferredDevice(audioDeviceInfo, phAudioTrack);
                return;
        }
    }
}
