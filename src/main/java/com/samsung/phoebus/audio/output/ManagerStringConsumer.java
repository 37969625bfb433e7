package com.samsung.phoebus.audio.output;

import java.util.function.Consumer;

/**
 * Passes the accepted text to one of two EmbeddedTtsManager callbacks, chosen by {@code mode}.
 */
public final class ManagerStringConsumer implements Consumer<String> {
    public final int mode;
    public final EmbeddedTtsManager manager;

    public ManagerStringConsumer(EmbeddedTtsManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override 
    public final void accept(String text) {
        // Mode 0 speaks the text as an utterance. Every other mode removes the utterance with that
        // text, so a wrong mode drops speech instead of failing.
        switch (this.mode) { 
            case 0: EmbeddedTtsManager.speakUtterance(this.manager, text); break;
            default: EmbeddedTtsManager.removeUtterance(this.manager, text); break;
        }
    }
}
