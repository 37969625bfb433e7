/*
 * Listener whose every callback, release included, does nothing. Its shared instance is
 * RecognitionListener.NO_OP, which LifecycleRunnable installs on an engine after releasing the
 * real listener, so later events are dropped.
 */
package app.result.dispatch;

import android.os.Bundle;

public final class NoOpRecognitionListener
implements RecognitionListener {

    @Override
    public final void onAudioConsumeCompleted() {
    }

    @Override
    public final void onBeginningOfSpeech(Bundle bundle) {
    }

    @Override
    public final void onEndOfSpeech(Bundle bundle) {
    }

    @Override
    public final void onError(int errorCode, Bundle bundle) {
    }

    @Override
    public final void onEvent(RecognitionCallback recognitionCallback, String event) {
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
    }

    @Override
    public final void onResults(Bundle bundle) {
    }

    @Override
    public final void release() {
    }
}
