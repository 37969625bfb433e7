/*
 * Function object that serves as a CompletableFuture stage in PhTextToAudioTrack, with kind
 * choosing the step. Kind 0 uses text as the locale tag and context as the speaker to configure
 * the engine it receives. Kind 1 uses context as the track and loads audio for text, returning an
 * AudioReader.
 */
package com.samsung.phoebus.audio.output;

import android.speech.tts.TextToSpeech;

import java.util.function.Function;

public final class TtsStepFunction implements Function {
    public final int kind;
    public final Object context;
    public final String text;

    public TtsStepFunction(PhTextToAudioTrack context, String text) {
        this.kind = 1;
        this.context = context;
        this.text = text;
    }

    public TtsStepFunction(String text, String context) {
        this.kind = 0;
        this.text = text;
        this.context = context;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Any kind other than 0 runs the load step.
        switch (this.kind) {
            case 0:
                return PhTextToAudioTrack.configureLanguage(this.text, (String) this.context, (TextToSpeech) obj);
            default:
                return PhTextToAudioTrack.loadAudioSource((PhTextToAudioTrack) this.context, this.text, (TextToSpeech) obj);
        }
    }
}
