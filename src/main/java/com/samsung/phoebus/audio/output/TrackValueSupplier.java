/*
 * Supplier bound to one PhPausableSingleTrack: get returns isNotPlayingCheck when kind is 0 and
 * isNotPlaying otherwise.
 */
package com.samsung.phoebus.audio.output;

import java.util.function.Supplier;

public final class TrackValueSupplier implements Supplier {
    public final /* synthetic */ int kind;
    public final /* synthetic */ PhPausableSingleTrack track;

    public /* synthetic */ TrackValueSupplier(PhPausableSingleTrack phPausableSingleTrack, int n) {
        this.kind = n;
        this.track = phPausableSingleTrack;
    }

    /**
     * The raw Supplier type hands the result back as an Object.
     */
    public final Object get() {
        int n = this.kind;
        PhPausableSingleTrack phPausableSingleTrack = this.track;
        switch (n) {
            default: {
                return PhPausableSingleTrack.isNotPlaying(phPausableSingleTrack);
            }
            case 0: 
        }
        return PhPausableSingleTrack.isNotPlayingCheck(phPausableSingleTrack);
    }
}
