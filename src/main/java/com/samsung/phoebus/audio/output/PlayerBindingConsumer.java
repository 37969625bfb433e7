package com.samsung.phoebus.audio.output;

import java.util.function.Consumer;

/**
 * Consumer whose action depends on the constructor used: an error report to a listener,
 * or a result passed to an event-handling player.
 */
public final class PlayerBindingConsumer implements Consumer {
    /**
     * Fixed by the constructor: 0 for the message form, 1 for the player form. The type of target
     * follows from it.
     */
    public final int kind;
    public final int id;
    public final Object target;

    public PlayerBindingConsumer(int id, String message) {
        this.kind = 0;
        this.id = id;
        this.target = message;
    }

    public PlayerBindingConsumer(TtsPlayerFactory.EventHandleTtsPlayer player, int id) {
        this.kind = 1;
        this.target = player;
        this.id = id;
    }

    @Override
    public final void accept(Object listener) {
        // The casts of target and of the accepted value depend on kind. Accepting a value of the
        // wrong type throws ClassCastException.
        switch (this.kind) { 
            case 0: TtsPlayerFactory$EmbeddedTtsPlayerFactory$1.notifyError(this.id, (String) this.target, (TtsPlayer.TtsPlayerListener)listener); break;
            default: TtsPlayerFactory.EventHandleTtsPlayer.onRequestResult((TtsPlayerFactory.EventHandleTtsPlayer) this.target, this.id, (Boolean) listener); break;
        }
    }
}
