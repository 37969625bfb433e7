package app.speech.impl;

import app.result.dispatch.SpeechRecognitionConfig;

import java.io.InputStream;

/**
 * Audio for a recognition read from a stream, with the config it is recognised under.
 */
public final class AudioStreamSource {
    public final SpeechRecognitionConfig config;
    public final InputStream stream;

    public AudioStreamSource(SpeechRecognitionConfig config, InputStream stream) {
        this.config = config;
        this.stream = stream;
    }
}
