/*
 * Runnable that performs one MultiCodecTtsPlayer action chosen by kind, holding the player so the
 * action can run later.
 */
package com.samsung.phoebus.audio.output;

public final class MultiCodecTtsPlayerTask implements Runnable {
    public final int kind;
    public final MultiCodecTtsPlayer player;

    public MultiCodecTtsPlayerTask(MultiCodecTtsPlayer multiCodecTtsPlayer , int kind) {
        this.kind = kind;
        this.player = multiCodecTtsPlayer;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MultiCodecTtsPlayer multiCodecTtsPlayer = this.player;
        // Kind 0 feeds audio, kind 1 checks state, and any other value releases the player.
        switch (kind) {
            case 0:
                MultiCodecTtsPlayer.feedAudio(multiCodecTtsPlayer);
                return;
            case 1:
                MultiCodecTtsPlayer.checkState(multiCodecTtsPlayer);
                return;
            default:
                multiCodecTtsPlayer.release();
                return;
        }
    }
}
