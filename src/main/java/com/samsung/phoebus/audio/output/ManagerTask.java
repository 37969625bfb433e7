/*
 * Runs stop, engine shutdown or engine init on one EmbeddedTtsManager as a Runnable.
 */
package com.samsung.phoebus.audio.output;

/**
 * Runs one EmbeddedTtsManager action, selected by {@code kind}.
 */
public final class ManagerTask implements Runnable {
    /**
     * 0 stops, 1 shuts the engine down, and any other value, such as 2 or -1, initialises it.
     */
    public final int kind;
    public final EmbeddedTtsManager manager;

    public ManagerTask(EmbeddedTtsManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override 
    public final void run() {
        switch (this.kind) { 
            case 0: this.manager.stop(); break;
            case 1: { EmbeddedTtsManager.shutdownEngine(this.manager); break; }
            default: { EmbeddedTtsManager.initEngine(this.manager); break; }
        }
    }
}
