// Stand-in for Samsung's phoebus SDK (com.samsung.phoebus.event.EventDispatcher), which no registry
// serves: runs an action when playback must stop for an outside event (the audio output becoming
// noisy, e.g. a headset unplugged).
package com.samsung.phoebus.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.samsung.phoebus.utils.GlobalConstant;

public class EventDispatcher {
    private BroadcastReceiver receiver;
    private Runnable onEvent;

    /** onEvent runs once per event until clear(); audioFocus is the focus the player holds. */
    public synchronized void register(Runnable onEvent, int audioFocus) {
        clear();
        this.onEvent = onEvent;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                    onEvent.run();
                }
            }
        };
        GlobalConstant.getContext().registerReceiver(receiver,
                new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), Context.RECEIVER_NOT_EXPORTED);
    }

    /** Runs the registered action now, as if the event had come; nothing when none is registered. */
    public void dispatch() {
        Runnable action;
        synchronized (this) {
            action = onEvent;
        }
        if (action != null) {
            action.run();
        }
    }

    public synchronized void clear() {
        onEvent = null;
        if (receiver != null) {
            try {
                GlobalConstant.getContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // was not registered
            }
            receiver = null;
        }
    }
}
