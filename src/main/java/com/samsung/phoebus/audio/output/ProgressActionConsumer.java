/*
 * Carries an utterance text until a listener is supplied, then reports one event for that text.
 * Modes 0 to 4 go through TtsProgressListener as start, done, error, stop or cancel; any other
 * mode calls onError on a TtsPlayerListener.
 */
package com.samsung.phoebus.audio.output;

import java.util.function.Consumer;

/**
 * Notifies the accepted listener with {@code text}; {@code mode} selects the notification.
 */
public final class ProgressActionConsumer implements Consumer {
    /**
     * For modes 0 to 4 the accepted object must be an ActionListener, and for any other mode a
     * TtsPlayerListener, or the cast throws ClassCastException.
     */
    public final int mode;
    public final String text;

    public ProgressActionConsumer(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override 
    public final void accept(Object action) {
        switch (this.mode) { 
            case 0: EmbeddedTtsManager.TtsProgressListener.notifyStart(this.text, (EmbeddedTtsManager.ActionListener) action); break;
            case 1: EmbeddedTtsManager.TtsProgressListener.notifyDone(this.text, (EmbeddedTtsManager.ActionListener) action); break;
            case 2: EmbeddedTtsManager.TtsProgressListener.notifyError(this.text, (EmbeddedTtsManager.ActionListener) action); break;
            case 3: EmbeddedTtsManager.TtsProgressListener.notifyStop(this.text, (EmbeddedTtsManager.ActionListener) action); break;
            case 4: EmbeddedTtsManager.TtsProgressListener.notifyCancel(this.text, (EmbeddedTtsManager.ActionListener) action); break;
            default: ((TtsPlayer.TtsPlayerListener) action).onError(this.text); break;
        }
    }
}
