/*
 * Contract for a speech recorder: init takes an IAudioListener for callbacks, and init, start,
 * stop and prepare each return the resulting recorder state.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

public interface ISpeechRecorder {
    ESpeechRecorderState init(IAudioListener audioListener);
    void release();
    ESpeechRecorderState start();
    ESpeechRecorderState stop();
    float getRmsData();
    ESpeechRecorderState getState();
    void setClientViewComplete();

    void setAudioConfig(AudioSpeechConfig audioConfig);

    ESpeechRecorderState prepare(AudioSpeechConfig newConfig, boolean restart);
}
