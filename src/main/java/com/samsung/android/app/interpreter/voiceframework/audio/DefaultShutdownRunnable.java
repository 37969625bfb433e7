/*
 * Runnable whose run does nothing, by calling the loader's empty noOp.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

public final class DefaultShutdownRunnable implements Runnable {
    @Override
    public final void run() {
        TtsAudioLoader.noOp();
    }
}
