/*
 * Runnable bound to one PhSingleTrack: when run, it releases the track if kind is 0 and calls
 * runDeferredAction for any other kind.
 */
package com.samsung.phoebus.audio.output;

public final class SingleTrackReleaser implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ PhSingleTrack track;

    public /* synthetic */ SingleTrackReleaser(PhSingleTrack phSingleTrack, int n) {
        this.kind = n;
        this.track = phSingleTrack;
    }

    public final void run() {
        int n = this.kind;
        PhSingleTrack phSingleTrack = this.track;
        switch (n) {
            default: {
                PhSingleTrack.runDeferredAction(phSingleTrack);
                return;
            }
            // Case 0 leaves the switch and reaches the release call.
            case 0: 
        }
        phSingleTrack.release();
    }
}
