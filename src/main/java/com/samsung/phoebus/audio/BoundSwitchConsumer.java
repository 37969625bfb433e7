/*
 * Forwards a consumed value to a static handler chosen by selector and passes the bound target
 * alongside it. The handler is either a session state notification or a cue handler for storage.
 * Both casts must match the selector, or accept throws ClassCastException.
 */
package com.samsung.phoebus.audio;

import com.samsung.phoebus.track.Cue;

import java.util.function.Consumer;

// Consumer bound to a target object that dispatches on the selector.
public final class BoundSwitchConsumer implements Consumer {
    public final int selector;
    public final Object target;

    public BoundSwitchConsumer(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // For example, selector 1 with an AudioSessionState target and a listener value calls
        // BundleAudio.notifyStateChange; every selector other than 0 and 1, negatives included,
        // goes to Storage.onCue.
        switch (selector) {
            case 0:
                PhAudioSession.notifyStateChange((AudioSessionState) target, (AudioSessionControl.OnSessionChangeListener) value);
                break;
            case 1:
                BundleAudio.notifyStateChange((AudioSessionState) target, (AudioSessionControl.OnSessionChangeListener) value);
                break;
            default:
                BundleAudio.Storage.onCue((BundleAudio.Storage) target, (Cue) value);
                break;
        }
    }
}
