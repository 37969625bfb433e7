/*
 * Posts a single TtsPlayerListener callback as a Runnable: paused, done, started, or a load-error
 * report made through the embedded player factory.
 */
package com.samsung.phoebus.audio.output;

/**
 * Delivers one playback event to {@code listener}, selected by {@code kind}.
 */
public final class ListenerEventTask implements Runnable {
    /**
     * Codes 0, 1 and 2 call the listener directly; any other value reports a load error.
     */
    public final int kind;
    public final TtsPlayer.TtsPlayerListener listener;

    public ListenerEventTask(TtsPlayer.TtsPlayerListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override 
    public final void run() {
        switch (this.kind) { 
            case 0: this.listener.onPaused(); break;
            case 1: this.listener.onDone(); break;
            case 2: this.listener.onStarted(); break;
            default: TtsPlayerFactory.EmbeddedTtsPlayerFactory.reportLoadError(this.listener); break;
        }
    }
}
