/*
 * Runs feed, release or error report for one EmbeddedTtsPlayer as a Runnable.
 */
package com.samsung.phoebus.audio.output;

/**
 * Runs one EmbeddedTtsPlayer action, selected by {@code kind}.
 */
public final class PlayerTask implements Runnable {
    /**
     * 0 feeds audio, 1 releases through the instance method, and any other value reports an error.
     */
    public final int kind;
    public final EmbeddedTtsPlayer player;

    public PlayerTask(EmbeddedTtsPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override 
    public final void run() {
        switch (this.kind) { 
            case 0: EmbeddedTtsPlayer.feedAudio(this.player); break;
            case 1: this.player.release(); break;
            default: EmbeddedTtsPlayer.reportError(this.player); break;
        }
    }
}
