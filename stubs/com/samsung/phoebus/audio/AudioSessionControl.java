// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.AudioSessionControl), which no registry serves:
// the control surface of a recording session.
package com.samsung.phoebus.audio;

import wave.WaveReader;

public interface AudioSessionControl {
    interface OnSessionChangeListener {
        void onSessionStateChange(AudioSessionState state);
    }

    void setSessionStateChangeListener(OnSessionChangeListener listener);

    void prepareSession();

    void startSession();

    void stopSession();

    void setTonePlayMode(TonePlayMode mode);

    void setVibrationMode(VibrateMode mode);

    /** Silence after speech, in ms, that ends the recording; 0 turns it off. */
    void setEndPointDuration(long durationMs);

    /** Time without any speech, in ms, that ends the recording; 0 turns it off. */
    void setMaxNoneSpeechDuration(long durationMs);

    void setSpeechEndPoint(SpeechEndPoint endPoint);

    /** A reader of everything recorded from now on, closed when the session stops. */
    AudioReader getAudioReader();

    /** A reader of the latest chunk, for level meters. */
    WaveReader getWaveReader();

    AudioSessionError getError();
}
