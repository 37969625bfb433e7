package speech.audio;

import android.os.Bundle;

/**
 * Session whose callbacks all do nothing: the detector's session until a real one is attached,
 * so detection events that come before it are dropped.
 */
public final class NoOpSpeechSession implements SpeechSession {

    @Override
    public void attachReader(HeaderAudioReader prefillReader) {
    }

    @Override
    public void startRecognition() {
    }

    @Override
    public void stopRecognition() {
    }

    @Override
    public void onError(int code, String message, Bundle ex) {
    }
}
