/*
 * Defers a call that takes a target and one argument: a progress listener handling start or done
 * for an utterance id, or a TonePlayer playing a tone with a CompletableFuture.
 */
package com.samsung.phoebus.audio.output;

import java.util.concurrent.CompletableFuture;

/**
 * Runs one action on {@code target} with {@code argument}, selected by {@code kind}.
 */
public final class ProgressListenerTask implements Runnable { 
    /**
     * Kinds 0 and 1 need a TtsProgressListener and a String; any other kind needs a TonePlayer and
     * a CompletableFuture.
     */
    public final int kind; 
    public final Object target;
    public final Object argument;

    public ProgressListenerTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    } 

    @Override 
    public final void run() {
        switch (this.kind) { 
            case 0: EmbeddedTtsManager.TtsProgressListener.handleStart((EmbeddedTtsManager.TtsProgressListener) this.target, (String) this.argument); break; 
            case 1: EmbeddedTtsManager.TtsProgressListener.handleDone((EmbeddedTtsManager.TtsProgressListener) this.target, (String) this.argument); break; 
            default: TonePlayer.playTone((TonePlayer) this.target, (CompletableFuture) this.argument); break; 
        }
    }
}
