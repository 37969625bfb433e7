/*
 * Turns the TextToSpeech init callback into a future that onInit completes with the status code.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

import android.speech.tts.TextToSpeech;

import java.util.concurrent.CompletableFuture;

public final class TtsInitListener
implements TextToSpeech.OnInitListener {
    public final CompletableFuture<Integer> future;

    public TtsInitListener(CompletableFuture<Integer> completableFuture) {
        this.future = completableFuture;
    }

    @Override
    public final void onInit(int status) {
        // complete does nothing once the future is done, so only the first status is kept.
        this.future.complete(status);
    }
}
