/*
 * Packs one of five two-argument callbacks into a single Consumer, where kind picks the static
 * helper that receives the stored target together with the accepted object. Kinds 0 and 1 feed a
 * TTS reader container, and kinds 2 and 3 go to the recorder. Any other kind applies a speed rate
 * to a player.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

import java.util.function.Consumer;

public final class AudioActionConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public AudioActionConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                TtsAudioLoader.finishToken((String)this.target, (TtsAudioLoader.TtsAudioReaderContainer)object);
                return;
            }
            case 1: {
                TtsAudioLoader.putAudio((byte[])this.target, (TtsAudioLoader.TtsAudioReaderContainer)object);
                return;
            }
            case 2: {
                AudioRecorder.dispatchState((ESpeechRecorderState)this.target, (Consumer)object);
                return;
            }
            case 3: {
                AudioRecorder.reportAudioError((AudioRecorder)this.target, (IAudioListener)object);
                return;
            }
        }
        // Reached for every kind outside 0 to 3, so target must then be a local TtsPlayer and the
        // object a phoebus output player.
        TtsPlayer.applySpeedRate((TtsPlayer)this.target, (com.samsung.phoebus.audio.output.TtsPlayer)object);
    }
}
