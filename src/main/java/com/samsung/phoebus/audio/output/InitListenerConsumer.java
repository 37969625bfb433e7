/*
 * Binds a stored id to a TextToSpeech.OnInitListener that is supplied later, then hands both to an
 * EmbeddedTtsManager static method that either notifies or forwards the init status.
 */
package com.samsung.phoebus.audio.output;

import android.speech.tts.TextToSpeech;

import java.util.function.Consumer;

/**
 * Passes an init status and the accepted listener to EmbeddedTtsManager, selected by {@code mode}.
 */
public final class InitListenerConsumer implements Consumer {
    /**
     * 0 notifies, and any other value forwards.
     */
    public final int mode;
    public final Integer id;

    public InitListenerConsumer(Integer id, int mode) {
        this.mode = mode;
        this.id = id;
    }

    @Override 
    public final void accept(Object listener) {
        switch (this.mode) { 
            case 0: EmbeddedTtsManager.notifyInitStatus((Integer) this.id, (TextToSpeech.OnInitListener)listener); break;
            default: EmbeddedTtsManager.forwardInitStatus(this.id, (TextToSpeech.OnInitListener)listener); break;
        }
    }
}
