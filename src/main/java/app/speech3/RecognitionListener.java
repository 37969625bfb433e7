/*
 * Receives recognition callbacks. Results, partial results and errors must be implemented, while
 * locale and progress updates default to printing on standard output.
 */
package app.speech3;

import android.os.Bundle;

import java.util.Locale;

public interface RecognitionListener {
    void onError(int errorCode, String message, Bundle extras);

    default void onLocaleChanged(Locale locale, Bundle extras) {
        System.out.println("onLocaleUpdate : " + locale);
    }

    void onPartialResults(String result, Bundle extras);

    default void onProgressUpdate(int volume, Bundle extras) {
        System.out.println("onProgressUpdate : " + volume);
    }

    void onResults(String result, Bundle extras);
}
