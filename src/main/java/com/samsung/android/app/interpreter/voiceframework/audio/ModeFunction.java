/*
 * Function whose selector, fixed at construction, decides both the argument type it expects and
 * what it returns: 0 gives a WaveReader's next chunk, 1 an AudioChunk's energy level, 2 the result
 * of BTHeadSetStandbyControl.isNotShutdown on a ScheduledExecutorService, and any other value the
 * player's isPlaying as a Boolean. An argument of the wrong type fails the cast.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

import com.samsung.phoebus.audio.AudioChunk;

import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Function;

import wave.WaveReader;

public final class ModeFunction implements Function {
    public final int selector;

    public ModeFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        int selector = this.selector;
        boolean playing = true;
        if (selector == 0) {
            return ((WaveReader) obj).getChunk();
        }
        if (selector == 1) {
            return ((AudioChunk) obj).getAudioEnergyLevel();
        }
        if (selector == 2) {
            return BTHeadSetStandbyControl.isNotShutdown((ScheduledExecutorService) obj);
        }
        if (!((com.samsung.phoebus.audio.output.TtsPlayer) obj).isPlaying()) {
            playing = false;
        }
        return Boolean.valueOf(playing);
    }
}
