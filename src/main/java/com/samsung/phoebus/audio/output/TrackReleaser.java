/*
 * Runnable bound to one PhAudioTrack: when run, it releases the track if kind is 0 and stops it
 * for any other kind.
 */
package com.samsung.phoebus.audio.output;

public final class TrackReleaser implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ PhAudioTrack track;

    public /* synthetic */ TrackReleaser(PhAudioTrack phAudioTrack, int n) {
        this.kind = n;
        this.track = phAudioTrack;
    }

    public final void run() {
        int n = this.kind;
        PhAudioTrack phAudioTrack = this.track;
        switch (n) {
            default: {
                phAudioTrack.stop();
                return;
            }
            // Case 0 falls through to release.
            case 0: 
        }
        phAudioTrack.release();
    }
}
