/*
 * Runs one InterpreterStreaming action chosen by variant: 0 handles a received result, 1 stops,
 * and any other value restarts listening. It only delegates and keeps no state beyond its target
 * and variant.
 */
package com.samsung.android.app.interpreter.interpretation.engine.listening;

public final class StreamingTask implements Runnable {
    public final InterpreterStreaming streaming;
    public final int variant;

    public StreamingTask(InterpreterStreaming interpreterStreaming, int i) {
        this.variant = i;
        this.streaming = interpreterStreaming;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        InterpreterStreaming interpreterStreaming = this.streaming;
        switch (i) {
            case 0:
                interpreterStreaming.onResultReceived();
                return;
            case 1:
                interpreterStreaming.stop();
                return;
            default:
                interpreterStreaming.restartListening();
                return;
        }
    }
}
