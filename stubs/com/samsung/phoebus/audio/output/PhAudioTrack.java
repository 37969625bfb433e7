// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.output.PhAudioTrack), which no
// registry serves: the playback track interface that the tree's tracks (PhPausableSingleTrack,
// PhPausableAlternativeTracks, PhTextToAudioTrack) implement, plus an inert EMPTY_TRACK.
package com.samsung.phoebus.audio.output;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

import com.samsung.phoebus.pipe.PipeCompletable;
import com.samsung.phoebus.pipe.PipeWriter;

import java.util.function.BooleanSupplier;

public interface PhAudioTrack extends PipeWriter {
    PhAudioTrack EMPTY_TRACK = new EmptyTrack();

    boolean play();

    /** Plays and releases the track once all written audio was played. */
    boolean playAndRelease();

    boolean pause();

    void stop();

    void release();

    /** No more audio will be written. */
    void complete();

    boolean isPlaying();

    /** One of AudioTrack.PLAYSTATE_*. */
    int getPlayState();

    /** One of AudioTrack.STATE_*. */
    int getState();

    int getChannelCount();

    /** Length, in ms, of the audio written so far. */
    long getDuration();

    void setVolume(float volume);

    void setPlaySpeedRate(float rate);

    boolean setPreferredDevice(AudioDeviceInfo device);

    void changeOutput(AudioDeviceInfo device);

    /** Routes to the first output device of the given AudioDeviceInfo type. */
    void changeOutput(int deviceType);

    void fadeOut(long durationMs);

    default void setStopFilter(BooleanSupplier stopFilter) {
    }

    /** Puts a link in front of the writer chain. */
    default void addDecorator(PipeCompletable decorator) {
    }

    default int setBufferSizeInFrames(int frames) {
        return frames;
    }

    /** A track that plays nothing: every request is refused. */
    final class EmptyTrack implements PhAudioTrack {
        @Override public boolean play() { return false; }
        @Override public boolean playAndRelease() { return false; }
        @Override public boolean pause() { return false; }
        @Override public void stop() { }
        @Override public void release() { }
        @Override public void complete() { }
        @Override public boolean isPlaying() { return false; }
        @Override public int getPlayState() { return AudioTrack.PLAYSTATE_STOPPED; }
        @Override public int getState() { return AudioTrack.STATE_UNINITIALIZED; }
        @Override public int getChannelCount() { return 0; }
        @Override public long getDuration() { return 0; }
        @Override public void setVolume(float volume) { }
        @Override public void setPlaySpeedRate(float rate) { }
        @Override public boolean setPreferredDevice(AudioDeviceInfo device) { return false; }
        @Override public void changeOutput(AudioDeviceInfo device) { }
        @Override public void changeOutput(int deviceType) { }
        @Override public void fadeOut(long durationMs) { }
        @Override public int write(byte[] data, int offset, int length, int writeMode) { return 0; }
        @Override public boolean isOpen() { return false; }
    }
}
