/*
 * Callback contract for driving recognition from a reader; handling of extras defaults to doing
 * nothing.
 */
package speech.audio;

import android.os.Bundle;

import app.result.dispatch.ErrorCallback;

public interface SpeechSession extends ErrorCallback {

    void attachReader(HeaderAudioReader prefillReader);

    void startRecognition();

    void stopRecognition();

    default void handleExtras(Bundle extras){

    }
}
