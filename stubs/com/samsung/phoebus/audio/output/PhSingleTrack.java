// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.output.PhSingleTrack), which no
// registry serves: one AudioTrack; an action deferred on it (defer) runs when runDeferredAction is
// called on the track's thread. Playback itself is the tree's PhPausableSingleTrack.
package com.samsung.phoebus.audio.output;

import android.media.AudioTrack;

import java.util.concurrent.atomic.AtomicReference;

class PhSingleTrack extends PhPausableSingleTrack {
    private final AtomicReference<Runnable> deferred = new AtomicReference<>();

    PhSingleTrack(AudioTrack track) {
        super(track);
    }

    /** Runs action at the next runDeferredAction, on the thread that calls it. */
    void defer(Runnable action) {
        deferred.set(action);
    }

    static void runDeferredAction(PhSingleTrack track) {
        Runnable action = track.deferred.getAndSet(null);
        if (action != null) {
            action.run();
        }
    }
}
