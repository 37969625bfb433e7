/*
 * Runs a static noOp on EmbeddedTtsPlayer for kind 0, on MultiCodecTtsPlayer for kind 1, or on
 * TonePlayer for any other kind, so no target object is held.
 */
package com.samsung.phoebus.audio.output;

/**
 * Runs one static action, selected by {@code kind}.
 */
public final class StaticActionTask implements Runnable { 
    public final int kind; 

    public StaticActionTask(int kind) {
        this.kind = kind;
    } 

    @Override 
    public final void run() {
        switch (this.kind) { 
            case 0: EmbeddedTtsPlayer.noOp(); break; 
            case 1: MultiCodecTtsPlayer.noOp(); break; 
            default: TonePlayer.noOp(); break; 
        }
    }
}
