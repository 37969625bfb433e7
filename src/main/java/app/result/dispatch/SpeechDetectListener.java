/*
 * Turns speech-session events into RecognitionCallback calls and hands each detected segment's
 * reader on for recognition. One resultBundle is shared by every callback and kept across
 * segments, so recognition_tag, SameSpeaker and error_message stay set until overwritten.
 * attachReader stamps a new tag, reports the beginning and passes the reader and tag to
 * speechStartConsumer. startRecognition reports the end and, unless unlimited, runs onFinished.
 */
package app.result.dispatch;

import android.os.Bundle;
import android.util.Log;

import speech.audio.HeaderAudioReader;
import speech.audio.SpeechSession;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class SpeechDetectListener implements SpeechSession, ErrorCallback {
    public final String logTag = "AudioSpeechInternalListener@" + hashCode();
    public final Bundle resultBundle;

    public final RecognitionCallback callback;
    public final Consumer sameSpeakerConsumer;
    public final BiConsumer speechStartConsumer;
    public final Runnable onFinished;

    /**
     * Optional and may be null. When set, it receives the result bundle after each metadata
     * update.
     */
    public Consumer consumer;

    public final boolean unlimited;

    public SpeechDetectListener(
            RecognitionListener callback,
            Consumer sameSpeakerConsumer,
            BiConsumer speechStartConsumer,
            Runnable onFinished,
            boolean unlimited
    ) {
        this.resultBundle = new Bundle();
        this.callback = callback;
        this.sameSpeakerConsumer = sameSpeakerConsumer;
        this.speechStartConsumer = speechStartConsumer;
        this.onFinished = onFinished;
        this.unlimited = unlimited;

        Log.d(logTag, "isUnlimitedListening > " + unlimited);
    }

    @Override
    public void attachReader(HeaderAudioReader reader) {
        // nanoTime gives a monotonic stamp used as the segment's tag. It is not wall-clock time.
        long recognitionTag = System.nanoTime();

        resultBundle.putLong("recognition_tag", recognitionTag);
        callback.onBeginningOfSpeech(resultBundle);
        Long tag = recognitionTag;
        speechStartConsumer.accept(reader, tag);
    }

    @Override
    public void handleExtras(Bundle meta) {
        Log.i(logTag, "onMetaDetected " + meta);

        // SameSpeaker is only touched when ValidateResult is present, so an earlier verdict
        // survives metadata that lacks it.
        if (meta.containsKey("ValidateResult")) {
            if (meta.getBoolean("ValidateResult")) {
                resultBundle.putBoolean("SameSpeaker", true);
            } else {
                resultBundle.putBoolean("SameSpeaker", false);
            }
        }

        Consumer consumer = this.consumer;
        if (consumer != null) {
            consumer.accept(resultBundle);
        }
    }

    @Override
    public void startRecognition() {
        Log.i(logTag, "onDetectingFinished " + resultBundle);
        callback.onEndOfSpeech(resultBundle);

        if (!unlimited) {
            onFinished.run();
        }
    }

    @Override
    public void onError(int code, String message, Bundle ex) {
        Log.e(logTag, "onError " + code + " , " + message);
        // The message is stored in the shared bundle, so it also appears in later callbacks that
        // send this bundle.
        resultBundle.putString("error_message", message);
        callback.onError(code, resultBundle);
    }

    @Override
    public void stopRecognition() {
        Log.i(logTag, "onAudioClosed");
        callback.onAudioConsumeCompleted();
    }
}
