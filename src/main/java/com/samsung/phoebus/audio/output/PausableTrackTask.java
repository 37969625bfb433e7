/*
 * Runnable that runs one PhPausableSingleTrack action, chosen by kind, on the held track.
 */
package com.samsung.phoebus.audio.output;

public final class PausableTrackTask implements Runnable {
    public final int kind;
    public final PhPausableSingleTrack track;

    public PausableTrackTask(PhPausableSingleTrack phPausableSingleTrack, int kind) {
        this.kind = kind;
        this.track = phPausableSingleTrack;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        PhPausableSingleTrack phPausableSingleTrack = this.track;
        // Kind 0 releases, kind 1 completes the track, and any other value consumes its cache.
        // This numbering differs from MultiCodecTtsPlayerTask, where release is the fallback.
        switch (kind) {
            case 0:
                phPausableSingleTrack.release();
                return;
            case 1:
                PhPausableSingleTrack.completeTrack(phPausableSingleTrack);
                return;
            default:
                PhPausableSingleTrack.runConsumeCache(phPausableSingleTrack);
                return;
        }
    }
}
