/*
 * Pairs one stored object with the accepted argument and routes the pair to a static helper:
 * writing audio bytes against a pending flag, setting a track's speed rate, putting string params
 * into a Bundle, writing a reader into a track, or reporting a play-state result.
 */
package com.samsung.phoebus.audio.output;

import android.os.Bundle;

import com.samsung.phoebus.audio.AudioReader;

import java.util.function.Consumer;

/**
 * Combines {@code target} with the accepted argument; {@code mode} selects the action.
 */
public final class MixedActionConsumer implements Consumer {
    public final int mode;
    /**
     * Its type depends on mode: byte[], a tracks object, a Bundle, a text-to-track object, or an
     * event-handling player.
     */
    public final Object target;

    public MixedActionConsumer(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override 
    public final void accept(Object argument) {
        switch (this.mode) { 
            case 0: EmbeddedTtsManager.TtsProgressListener.writeAudio((byte[]) this.target, (flag.PendingFlagHolder) argument); break;
            case 1: PhPausableAlternativeTracks.setTrackPlaySpeedRate((PhPausableAlternativeTracks) this.target, (PhAudioTrack) argument); break;
            case 2: PhAlternativeTrack.putParams((Bundle) this.target, (String[]) argument); break;
            case 3: PhTextToAudioTrack.writeReaderToTrack((PhTextToAudioTrack) this.target, (AudioReader) argument); break;
            default: TtsPlayerFactory.EventHandleTtsPlayer.onPlayStateResult((TtsPlayerFactory.EventHandleTtsPlayer) this.target, (Boolean) argument); break;
        }
    }
}
