/*
 * Computes a value from a stored source each time get is called. Depending on kind, that value is
 * a player's default listener, the last track's channel count, a wrapped listener, the manager's
 * voice, or the result of createTtsEngine.
 */
package com.samsung.phoebus.audio.output;

import java.util.function.Supplier;

/**
 * Supplies a value derived from {@code source}, selected by {@code kind}.
 */
public final class ValueSupplier implements Supplier {
    /**
     * Codes 0 to 4 each expect their own source type; any other value, such as 5, needs a
     * PhTextToAudioTrack.
     */
    public final int kind;
    public final Object source;

    public ValueSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) { 
            case 0: return EmbeddedTtsPlayer.getDefaultListener((EmbeddedTtsPlayer) this.source);
            case 1: return MultiCodecTtsPlayer.getDefaultListener((MultiCodecTtsPlayer) this.source);
            case 2: return PhPausableAlternativeTracks.lastTrackChannelCount((PhPausableAlternativeTracks) this.source);
            case 3: return TtsPlayerFactory.EventHandleTtsPlayer.ListenerWrapper.getListener((TtsPlayerFactory.EventHandleTtsPlayer.ListenerWrapper) this.source);
            case 4: return ((EmbeddedTtsManager) this.source).getVoice();
            default: return PhTextToAudioTrack.createTtsEngine((PhTextToAudioTrack) this.source);
        }
    }
}
