/*
 * Defers one closing or notifying call on a stored object behind a Runnable: completing a future,
 * closing a codec chain, shutting down TextToSpeech, releasing a player, or dispatching an event.
 */
package com.samsung.phoebus.audio.output;

import android.speech.tts.TextToSpeech;

import java.util.concurrent.CompletableFuture;

/**
 * Runs one fixed action on {@code target}, selected by {@code kind}.
 */
public final class CleanupTask implements Runnable {
    public final int kind;
    /**
     * Its runtime type must match kind, because run casts it; a mismatch throws ClassCastException
     * only when the task runs.
     */
    public final Object target;

    public CleanupTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) { 
            case 0: AudioOutputManager.AudioThread.completeFuture((CompletableFuture) this.target); break;
            case 1: CodecDecoratorChain.closeChain((CodecDecoratorChain) this.target); break;
            case 2: ((TextToSpeech) this.target).shutdown(); break;
            case 3: ((TtsPlayerFactory.EventHandleTtsPlayer) this.target).release(); break;
            default: ((com.samsung.phoebus.event.EventDispatcher) this.target).dispatch(); break;
        }
    }
}
