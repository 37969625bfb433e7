// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.PhUtteranceAudioSession), which no
// registry serves: a session that records one utterance from the utterance recorder source; its
// readers drop the recorder's start-up noise and carry end-point marks.
package com.samsung.phoebus.audio;

import com.samsung.phoebus.audio.pipe.PipeCutFrontNoise;
import com.samsung.phoebus.audio.pipe.PipeEpdProcess;

public class PhUtteranceAudioSession extends PhAudioSession {
    public PhUtteranceAudioSession(AudioParams audioParams) {
        super(AudioSrc.UTTERANCE_RECORDER, audioParams, false);
        mApplyPipeOnReader = PhUtteranceAudioSession::applyReaderPipe;
    }

    public static AudioReader applyReaderPipe(AudioReader reader) {
        return new PipeEpdProcess(new PipeCutFrontNoise(reader));
    }

    @Override
    public boolean allowRecordingOnPrepare() {
        return AudioUtils.allowRecordingOnPrepare();
    }
}
