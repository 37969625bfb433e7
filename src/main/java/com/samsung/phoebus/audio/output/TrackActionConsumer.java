/*
 * Turns a fixed one-argument action, keyed by an int, into a Consumer. The actions include
 * registering, releasing, stopping, completing, playing or pausing a PhAudioTrack; ignoring
 * listener or play results; setting a flag; completing a pipe; and firing a TtsPlayerListener
 * callback.
 */
package com.samsung.phoebus.audio.output;

import java.util.function.Consumer;

/**
 * Applies one fixed action, selected by {@code action}, to the accepted object.
 */
public final class TrackActionConsumer implements Consumer {
    /**
     * The accepted type depends on this code: 0 and 4 to 9 take a PhAudioTrack, 1 to 3 a String,
     * 10 and 11 a Boolean, 13 a PipeCompletable, and 14 onward a TtsPlayerListener. A mismatch
     * throws ClassCastException.
     */
    public final int action;

    public TrackActionConsumer(int action) {
        this.action = action;
    }

    @Override
    public final void accept(Object target) {
        switch (this.action) { 
            case 0: AudioOutputManager.registerTrack((PhAudioTrack) target); break;
            case 1: EmbeddedTtsManager.ActionListener.ignoreStart((String) target); break;
            case 2: EmbeddedTtsManager.ActionListener.ignoreDone((String) target); break;
            case 3: EmbeddedTtsManager.ActionListener.ignoreError((String) target); break;
            case 4: ((PhAudioTrack) target).release(); break;
            case 5: ((PhAudioTrack) target).stop(); break;
            case 6: ((PhAudioTrack) target).complete(); break;
            case 7: ((PhAudioTrack) target).playAndRelease(); break;
            case 8: ((PhAudioTrack) target).play(); break;
            case 9: ((PhAudioTrack) target).pause(); break;
            case 10: { TtsPlayerFactory.EventHandleTtsPlayer.ListenerWrapper.ignorePlayResult((Boolean) target); break; }
            case 11: { TtsPlayerFactory.EventHandleTtsPlayer.ListenerWrapper.ignorePauseResult((Boolean) target); break; }
            // This only sets the holder's done flag. Nothing in this class reads or clears it.
            case 12: { ((buffer.PendingFlagHolder) target).done = true; break; }
            case 13: { ((com.samsung.phoebus.pipe.PipeCompletable) target).complete(); break; }
            case 14: { ((TtsPlayer.TtsPlayerListener) target).onStarted(); break; }
            case 15: { ((TtsPlayer.TtsPlayerListener) target).onDone(); break; }
            // Any code above 15, or below 0, lands here and calls onPaused.
            default: { ((TtsPlayer.TtsPlayerListener) target).onPaused(); break; }
        }
    }
}
