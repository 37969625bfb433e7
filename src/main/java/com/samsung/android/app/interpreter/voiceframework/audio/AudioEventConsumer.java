/*
 * Sends an accepted object to one of several one-argument actions chosen by kind. These cover
 * completing a TTS reader container, releasing or stopping an audio session, notifying a listener,
 * shutting down TextToSpeech, ignoring error codes and releasing an output player. Each case casts
 * the object to the type its action needs, so the kind given at construction must match what
 * callers later pass in.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

import android.speech.tts.TextToSpeech;

import com.samsung.phoebus.audio.AudioSessionControl;

import java.util.function.Consumer;

public final class AudioEventConsumer implements Consumer {
    public final int kind;

    public AudioEventConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            // Covers any kind outside 0 to 7 and treats the object as an initialization error code
            // to be ignored.
            default: {
                TtsPlayer.ignoreInitError((TtsPlayer.ErrorCode)object);
                return;
            }
            case 0: {
                TtsAudioLoader.TtsAudioReaderContainer ttsAudioReaderContainer = (TtsAudioLoader.TtsAudioReaderContainer)object;
                int defaultValue = TtsAudioLoader.DEFAULT_INT;
                TtsAudioLoader.TtsAudioReaderContainer.completeContainer(ttsAudioReaderContainer);
                return;
            }
            case 1: {
                AudioRecorder.releaseSession((AudioSessionControl)object);
                return;
            }
            case 2: {
                ((AudioSessionControl)object).stopSession();
                return;
            }
            case 3: {
                ((IAudioListener)object).onAudioBytesReceived();
                return;
            }
            case 4: {
                ((IAudioListener)object).onAudioDone();
                return;
            }
            case 5: {
                TtsAudioLoader.shutdownTts((TextToSpeech)object);
                return;
            }
            case 6: {
                TtsPlayer.ignorePlayError((TtsPlayer.ErrorCode)object);
                return;
            }
            // Kind 7 falls through this empty case to the release call after the switch.
            case 7:
        }
        ((com.samsung.phoebus.audio.output.TtsPlayer)object).release();
    }
}
