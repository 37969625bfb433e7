/*
 * Drains a TtsData's audio reader chunk by chunk, discarding each chunk, until the reader stays
 * empty long enough, and then closes it. consume runs the drain on an RxJava io thread and returns
 * at once, while consumeOnCurrentThread blocks the caller for the whole drain.
 */
package com.samsung.android.app.interpreter.interpretation.util;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.interpretation.data.TtsData;
import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class TtsAudioConsumer {
    private static final String TAG = "TtsAudioConsumer";

    private TtsAudioConsumer() {
    }

    public static void consumeOnCurrentThread(TtsData data) {
        consumeAudio(data);
    }

    public static void consume(TtsData data) {
        Completable.fromAction(() -> consumeOnCurrentThread(data))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }

    private static void consumeAudio(TtsData data) {
        Log.Interpretation.i(TAG, "consume() + " + data);
        AudioReader audioReader = data.getAudioData();

        // Stops after 300 consecutive polls without a chunk
        int emptyChunkCount = 0;
        while (true) {
            AudioChunk chunk = audioReader.getChunk();
            // Each pass waits 10 ms, so 300 empty reads in a row take at least about 3 seconds; a
            // stream that pauses for less than that keeps being drained, and one chunk resets the
            // count to 0.
            if (chunk == null && ++emptyChunkCount >= 300) {
                break;
            }
            if (chunk != null) {
                emptyChunkCount = 0;
            }
            Completable observable = Completable.complete().delay(10L, TimeUnit.MILLISECONDS);
            observable.blockingAwait();
        }
        audioReader.close();
        Log.Interpretation.i(TAG, "consume() - " + data);
    }
}
