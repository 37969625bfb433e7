// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.output.TonePlayer), which no
// registry serves: a track that plays one short system tone (android.media.ToneGenerator) on the
// stream of its audio attributes, then stops by itself.
package com.samsung.phoebus.audio.output;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.media.ToneGenerator;
import android.util.Log;

import java.util.concurrent.CompletableFuture;

import executor.TaskExecutor;

public class TonePlayer implements PhAudioTrack {
    private static final String TAG = "TonePlayer";
    private final int toneType;
    private final int durationMs;
    private final int streamType;
    private float volume = 1.0f;
    private volatile int playState = AudioTrack.PLAYSTATE_STOPPED;
    private volatile boolean released;
    private ToneGenerator generator;

    public TonePlayer(int toneType, int durationMs, AudioAttributes attributes) {
        this.toneType = toneType;
        this.durationMs = durationMs;
        this.streamType = attributes == null ? android.media.AudioManager.STREAM_SYSTEM : attributes.getVolumeControlStream();
    }

    public static void noOp() {
        // no op
    }

    /** Plays the tone and completes done once it has sounded for its duration. */
    public static void playTone(TonePlayer player, CompletableFuture done) {
        try {
            synchronized (player) {
                if (player.released) {
                    done.complete(null);
                    return;
                }
                player.generator = new ToneGenerator(player.streamType, Math.round(player.volume * ToneGenerator.MAX_VOLUME));
                player.generator.startTone(player.toneType, player.durationMs);
            }
            Thread.sleep(player.durationMs);
            done.complete(null);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            done.completeExceptionally(e);
        } catch (RuntimeException | LinkageError e) {
            done.completeExceptionally(e);
        }
    }

    /** The tone could not be played: the player stops; returns nothing to pass on. */
    public static Object onToneError(TonePlayer player, Throwable error) {
        Log.w(TAG, "tone failed: " + error);
        player.playState = AudioTrack.PLAYSTATE_STOPPED;
        return null;
    }

    private CompletableFuture<Object> start() {
        CompletableFuture<Object> done = new CompletableFuture<>();
        playState = AudioTrack.PLAYSTATE_PLAYING;
        TaskExecutor.EXECUTOR.execute(() -> playTone(this, done));
        done.whenComplete((v, e) -> {
            if (e != null) {
                onToneError(this, e);
            }
            playState = AudioTrack.PLAYSTATE_STOPPED;
        });
        return done;
    }

    @Override
    public boolean play() {
        if (released || playState == AudioTrack.PLAYSTATE_PLAYING) {
            return false;
        }
        start();
        return true;
    }

    @Override
    public boolean playAndRelease() {
        if (released || playState == AudioTrack.PLAYSTATE_PLAYING) {
            return false;
        }
        start().whenComplete((v, e) -> release());
        return true;
    }

    @Override
    public boolean pause() {
        return false;
    }

    @Override
    public synchronized void stop() {
        if (generator != null) {
            generator.stopTone();
        }
        playState = AudioTrack.PLAYSTATE_STOPPED;
    }

    @Override
    public synchronized void release() {
        stop();
        if (generator != null) {
            generator.release();
            generator = null;
        }
        released = true;
    }

    @Override
    public void complete() {
        // a tone has nothing written to it
    }

    @Override
    public boolean isPlaying() {
        return playState == AudioTrack.PLAYSTATE_PLAYING;
    }

    @Override
    public int getPlayState() {
        return playState;
    }

    @Override
    public int getState() {
        return released ? AudioTrack.STATE_UNINITIALIZED : AudioTrack.STATE_INITIALIZED;
    }

    @Override
    public int getChannelCount() {
        return 1;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    /** Takes effect from the next play. */
    @Override
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    @Override
    public void setPlaySpeedRate(float rate) {
        // a tone has a fixed length
    }

    /** A tone goes to its stream's device; it can't be routed elsewhere. */
    @Override
    public boolean setPreferredDevice(AudioDeviceInfo device) {
        return false;
    }

    @Override
    public void changeOutput(AudioDeviceInfo device) {
    }

    @Override
    public void changeOutput(int deviceType) {
    }

    @Override
    public void fadeOut(long durationMs) {
        stop();
    }

    @Override
    public int write(byte[] data, int offset, int length, int writeMode) {
        return 0;
    }

    @Override
    public boolean isOpen() {
        return false;
    }
}
