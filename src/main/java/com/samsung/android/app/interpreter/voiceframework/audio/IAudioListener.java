package com.samsung.android.app.interpreter.voiceframework.audio;

import com.samsung.phoebus.audio.AudioSessionError;

/**
 * Listener passed to ISpeechRecorder.init for the recorder's audio events.
 */
public interface IAudioListener {

    /** If an audio error is received
     * @param reason : The error for the audio streaming.
     */
    void onAudioError(AudioSessionError reason);

    /** Callback : when bytes received. */
    void onAudioBytesReceived();

    /** Callback : when audio is done. */
    void onAudioDone();
}
