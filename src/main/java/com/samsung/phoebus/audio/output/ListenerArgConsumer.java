/*
 * Holds two values until a third arrives through accept, then calls EmbeddedTtsManager: either to
 * report available audio bytes for an utterance to an action listener, or to finish engine init
 * with the accepted status.
 */
package com.samsung.phoebus.audio.output;

import android.speech.tts.TextToSpeech;

import java.util.function.Consumer;

/**
 * Combines {@code subject} and {@code payload} with the accepted argument; {@code mode} selects the action.
 */
public final class ListenerArgConsumer implements Consumer {
    /**
     * Only 0 reads subject as a String and payload as byte[]; any other mode reads them as a
     * manager and an init listener.
     */
    public final int mode;
    public final Object subject;
    public final Object payload;

    public ListenerArgConsumer(int mode, Object subject, Object payload) {
        this.mode = mode;
        this.subject = subject;
        this.payload = payload;
    }

    @Override 
    public final void accept(Object action) {
        switch (this.mode) { 
            case 0: EmbeddedTtsManager.TtsProgressListener.notifyAudioAvailable((String) this.subject, (byte[]) this.payload, (EmbeddedTtsManager.ActionListener) action); break;
            default: EmbeddedTtsManager.onEngineInit((EmbeddedTtsManager) this.subject, (TextToSpeech.OnInitListener) this.payload, (Integer) action); break;
        }
    }
}
