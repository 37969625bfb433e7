// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.PhCallScoAudioSession), which no
// registry serves: a session that records from a Bluetooth headset over the SCO (call) link, with
// noise reduction and echo cancellation asked for; its readers carry end-point marks.
package com.samsung.phoebus.audio;

import android.media.MediaRecorder;

import com.samsung.phoebus.audio.pipe.PipeEpdProcess;

public class PhCallScoAudioSession extends PhAudioSession {
    public PhCallScoAudioSession(AudioParams audioParams) {
        super(AudioSrc.BT_HEADSET_MIC,
                new AudioParams.Builder(audioParams).setSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION).build(),
                true);
        mApplyPipeOnReader = PhCallScoAudioSession::applyReaderPipe;
    }

    public static AudioReader applyReaderPipe(AudioReader reader) {
        return new PipeEpdProcess(reader);
    }
}
