/*
 * Base for speech recognizers that keeps a Context, a start timestamp and one Listener. Each on*
 * callback logs and forwards its arguments to the listener. start and startWithLid only stamp the
 * start time through prepare, while stop and release only log and setSessionId does nothing. The
 * class declares no abstract methods, so all of these act as defaults.
 */
package com.samsung.android.app.interpreter.interpretation.engine;

import android.content.Context;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.voiceframework.audio.ESpeechRecorderState;

import java.util.List;
import java.util.Locale;

public abstract class Recognizer {
    private static final String TAG = "Recognizer";

    private final Context mContext;
    private long mStartTimestamp = 0;
    /**
     * Starts as a Listener whose methods are all the no-op defaults, so callbacks made before
     * setListener are dropped.
     */
    private Listener mListener = new Listener() {};

    /**
     * Every method has an empty default, so an implementation overrides only the events it needs.
     */
    public interface Listener {
        default void onAsr(
                long timestamp,
                List<String> results,
                List<String> translations,
                boolean isFinal,
                float speechEndTimeMs,
                float readyForSpeechTimeMs) {}

        default void onComplete() {}

        default void onFirstAudioReceived() {}

        default void onLanguageIdentified(Locale language) {}

        default void onLastAudioReceived() {}

        default void onRecorderStateChanged(ESpeechRecorderState state) {}

        default void onTranslated(
                long timestamp,
                boolean isFinal,
                List<String> original,
                List<String> translations) {}
    }

    public Recognizer(Context context) {
        Log.Interpretation.i(TAG, "Recognizer()");
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public float getRms() {
        return 0.0f;
    }

    /**
     * 0 until prepare runs; after that, the wall-clock milliseconds of the latest start.
     */
    public long getStartTimestamp() {
        return mStartTimestamp;
    }

    public void onAsr(
            long timestamp,
            List<String> results,
            List<String> translations,
            boolean isFinal,
            float speechEndTimeMs,
            float readyForSpeechTimeMs) {
        Log.Interpretation.i(TAG, "onAsr()");
        mListener.onAsr(
                timestamp,
                results,
                translations,
                isFinal,
                speechEndTimeMs,
                readyForSpeechTimeMs);
    }

    public void onCompleted() {
        Log.Interpretation.i(TAG, "onCompleted()");
        mListener.onComplete();
    }

    public void onFirstAudioReceived() {
        Log.Interpretation.i(TAG, "onFirstAudioReceived()");
        mListener.onFirstAudioReceived();
    }

    public void onLanguageIdentified(Locale language) {
        Log.Interpretation.i(TAG, "onLanguageIdentified() : " + language);
        mListener.onLanguageIdentified(language);
    }

    public void onLastAudioReceived() {
        Log.Interpretation.i(TAG, "onLastAudioReceived()");
        mListener.onLastAudioReceived();
    }

    public void onRecorderStateChanged(ESpeechRecorderState state) {
        Log.Interpretation.i(TAG, "onRecorderStateChanged() : " + state);
        mListener.onRecorderStateChanged(state);
    }

    /**
     * Arguments map by position: results fills the listener's original parameter and original
     * fills its translations parameter.
     */
    public void onTranslated(
            long timestamp, boolean isFinal, List<String> results, List<String> original) {
        Log.Interpretation.i(TAG, "onTranslated()");
        mListener.onTranslated(timestamp, isFinal, results, original);
    }

    public void prepare() {
        mStartTimestamp = System.currentTimeMillis();
    }

    public void release() {
        Log.Interpretation.i(TAG, "release()");
    }

    /**
     * Replaces any earlier listener; passing null makes every later callback throw
     * NullPointerException.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * The mode and language arguments are unused here; only the start time is reset.
     */
    public void start(boolean continuous, Locale sourceLanguage, Locale targetLanguage) {
        Log.Interpretation.i(TAG, "start()");
        prepare();
    }

    public void startWithLid(
            boolean continuous, List<Locale> sourceLanguages, Locale targetLanguage) {
        Log.Interpretation.i(TAG, "startWithLid()");
        prepare();
    }

    public void stop() {
        Log.Interpretation.i(TAG, "stop()");
    }

    /**
     * Does nothing in the base class.
     */
    public void setSessionId(long sessionId, long duration) {}
}
