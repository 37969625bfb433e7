/*
 * Drives a speech recognizer client, starting a session from a request, an audio stream and a
 * listener, and logs under a tag built from this instance's hash code. The client is built with a
 * delegate wrapping this object, and an atomic flag holds a boolean state that is logged when it
 * changes.
 */
package app.speech;

import app.metadata.loader.DelegateWrapper;

import android.content.Context;

import com.samsung.phoebus.audio.beta.AudioInputStream;

import java.util.concurrent.atomic.AtomicBoolean;

import app.bluetooth.Logger2;

import app.speech3.RecognitionRequest;
import app.speech3.RecognitionListener;
import app.speech3.SpeechRecognizerClient;

public final class ManagedSpeechRecognizer {
    public RecognitionListener listener;
    public final String key;
    public final AtomicBoolean state = new AtomicBoolean(false);
    public DelegateWrapper key2 = new DelegateWrapper(this);
    public SpeechRecognizerClient recognizer;

    public ManagedSpeechRecognizer(Context context) {
        this.recognizer = new SpeechRecognizerClient(context, this.key2);
        this.key = "ManagedSpeechRecognizer@" + hashCode();
    }

    public final void updateState(boolean state) {
        // getAndSet swaps the value and returns the old one in one atomic step, so only a real
        // change is logged.
        if (this.state.getAndSet(state) != state) {
            Logger2.log(4, this.key, "state changed as", state);
        }
    }

    public final void start(RecognitionRequest recognitionRequest, AudioInputStream audioInputStream, ActionRunnable actionRunnable) {
        Logger2.log(4, this.key, "start");
        String str = this.key;
        // Locking on this instance's tag string serializes concurrent start calls on the same
        // object. The state is reset and the listener stored before the client starts.
        synchronized (str) {
            if (this.recognizer != null) {
                updateState(false);
                this.listener = actionRunnable;
                this.recognizer.start(recognitionRequest, audioInputStream);
            } else {
                Logger2.log(5, this.key, "start failed with invalid state", Boolean.valueOf(this.state.get()));
            }
        }
    }
}
