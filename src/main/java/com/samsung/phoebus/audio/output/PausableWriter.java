/*
 * Routes a PipeWriter write to a static writer on PhPausableSingleTrack: kind 0 calls writeSingle
 * and any other kind calls writeDouble, passing the buffer, offset, length and final int
 * unchanged.
 */
package com.samsung.phoebus.audio.output;

import com.samsung.phoebus.pipe.PipeWriter;

public final class PausableWriter implements PipeWriter {
    public final /* synthetic */ int kind;
    public final /* synthetic */ PhPausableSingleTrack track;

    public /* synthetic */ PausableWriter(PhPausableSingleTrack phPausableSingleTrack, int n) {
        this.kind = n;
        this.track = phPausableSingleTrack;
    }

    public final int write(byte[] byArray, int n, int n2, int n3) {
        int n4 = this.kind;
        PhPausableSingleTrack phPausableSingleTrack = this.track;
        // Case 0 drops out of the switch to the writeSingle return below.
        switch (n4) {
            default: {
                return PhPausableSingleTrack.writeDouble(phPausableSingleTrack, byArray, n, n2, n3);
            }
            case 0: 
        }
        return PhPausableSingleTrack.writeSingle(phPausableSingleTrack, byArray, n, n2, n3);
    }
}
