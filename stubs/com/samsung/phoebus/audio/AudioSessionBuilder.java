// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.AudioSessionBuilder), which no registry serves:
// builds a recording session from a source and params.
package com.samsung.phoebus.audio;

public class AudioSessionBuilder {
    private AudioParams audioParams = AudioParams.createDefaultParams();
    private AudioParams inputAudioParams;
    private AudioSrc audioSrc = AudioSrc.BUILTIN_MIC;
    private TonePlayMode tonePlayMode = TonePlayMode.PLAY_NOTHING;
    private boolean nrecAudio;

    public AudioSessionBuilder setAudioParams(AudioParams audioParams) {
        this.audioParams = audioParams;
        return this;
    }

    /** Params the recorder is opened with when they differ from the output params. */
    public AudioSessionBuilder setInputAudioParams(AudioParams inputAudioParams) {
        this.inputAudioParams = inputAudioParams;
        return this;
    }

    public AudioSessionBuilder setAudioSrcType(AudioSrc audioSrc) {
        this.audioSrc = audioSrc;
        return this;
    }

    public AudioSessionBuilder setTonePlayMode(TonePlayMode tonePlayMode) {
        this.tonePlayMode = tonePlayMode;
        return this;
    }

    /** Asks for noise reduction and echo cancellation on the recorded audio. */
    public AudioSessionBuilder needNRECAudio(boolean need) {
        this.nrecAudio = need;
        return this;
    }

    public AudioSessionControl build() {
        PhAudioSession session = new PhAudioSession(audioSrc,
                inputAudioParams != null ? inputAudioParams : audioParams, nrecAudio);
        session.setTonePlayMode(tonePlayMode);
        return session;
    }
}
