/*
 * Forwards an audio routing change to a static handler chosen by kind: 0 goes to
 * PhPausableSingleTrack and any other value goes to PhSingleTrack.
 */
package com.samsung.phoebus.audio.output;

import android.media.AudioRouting;

public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ PhAudioTrack track;

    public /* synthetic */ RoutingChangeListener(PhAudioTrack phAudioTrack, int n) {
        this.kind = n;
        this.track = phAudioTrack;
    }

    public final void onRoutingChanged(AudioRouting audioRouting) {
        int n = this.kind;
        PhAudioTrack phAudioTrack = this.track;
        // Each branch casts the track, so the kind must match the track's real class or a
        // ClassCastException is thrown.
        switch (n) {
            default: {
                PhSingleTrack.onRoutingChanged((PhSingleTrack)phAudioTrack, audioRouting);
                return;
            }
            case 0: 
        }
        PhPausableSingleTrack.onRoutingChanged((PhPausableSingleTrack)phAudioTrack, audioRouting);
    }
}
