/*
 * Consumer applied to each split piece of text in loadAudio, queueing it for synthesis into the
 * shared cache file. Instances sharing one counter draw consecutive utterance ids from it, and the
 * progress listener counts those utterances to know when the whole text is finished.
 */
package com.samsung.phoebus.audio.output;

import android.speech.tts.TextToSpeech;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class TtsSynthesisConsumer implements Consumer {
    public final int kind;
    public final TextToSpeech tts;
    public final File cacheFile;
    public final String filePrefix;
    public final AtomicInteger counter;

    public TtsSynthesisConsumer(TextToSpeech tts, File cacheFile, String filePrefix, AtomicInteger counter, int kind) {
        this.kind = kind;
        this.tts = tts;
        this.cacheFile = cacheFile;
        this.filePrefix = filePrefix;
        this.counter = counter;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Both kinds make the same call; the shown caller passes kind 0.
        switch (this.kind) {
            case 0:
                PhTextToAudioTrack.synthesizeToFile(this.tts, this.cacheFile, this.filePrefix, this.counter, (String) obj);
                return;
            default:
                PhTextToAudioTrack.synthesizeToFile(this.tts, this.cacheFile, this.filePrefix, this.counter, (String) obj);
                return;
        }
    }
}
