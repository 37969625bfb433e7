/*
 * Receives the recognition lifecycle: readiness, speech start and end, partial and final results,
 * errors and audio consumption.
 */
package app.result.dispatch;

import android.os.Bundle;

import java.util.Locale;

public interface RecognitionCallback {
    void onPartialResults(Bundle partialResults);

    void onBeginningOfSpeech(Bundle bundle);

    void onReadyForSpeech(Bundle params);

    void onEndOfSpeech(Bundle bundle);

    void onError(int error, Bundle bundle);

    void onResults(Bundle results);

    void onAudioConsumeCompleted();

    /**
     * Does nothing by default, so only implementers that need locale changes override it.
     */
    default void onLocaleChanged(Locale locale, Bundle extras) {

    }
}
