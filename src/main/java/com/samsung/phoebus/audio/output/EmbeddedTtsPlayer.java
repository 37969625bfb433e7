/*
 * Plays text-to-speech audio by pulling chunks from an AudioReader and writing them into a
 * pausable PhAudioTrack obtained from PhTrackManager. The constructor hands feed, release and
 * hasPendingPlayback to TaskExecutor together with FEEDING_CHECK_INTERVAL. Each feed call first
 * runs checkState, which turns track state changes and error codes into the done flag and the
 * onPaused callback. play, pause and release set requestedState under the same lock that feed
 * reads it under, and feed writes only while it is PLAYING. All listener callbacks go through a
 * single-thread executor, which release shuts down after queuing onDone or the error report.
 */
package com.samsung.phoebus.audio.output;

import android.util.Log;

import text.StringFormatter;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;


import app.bluetooth.Logger3;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;

import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import executor.TaskExecutor;

class EmbeddedTtsPlayer implements TtsPlayer {
    private static final String TAG = "TtsPlayer";

    private final PhAudioTrack audioTrack;
    private final TtsPlayerListener listener;

    private float playSpeedRate = 1.0f;
    private boolean done = false;
    private boolean released = false;
    /**
     * Last play state seen by checkState. Callbacks and done fire only when getPlayState differs
     * from it, and it starts at STOPPED, so a track that never leaves STOPPED does not end
     * playback this way.
     */
    private int audioTrackState = AudioTrack.PLAYSTATE_STOPPED;
    /**
     * State the caller asked for through play, pause or release. feed writes nothing unless it is
     * PLAYING, and feed resets it to STOPPED once the reader closes.
     */
    private int requestedState = AudioTrack.PLAYSTATE_STOPPED;

    private final ExecutorService callbackExecutor = Executors.newSingleThreadExecutor();
    private final String text;
    /**
     * Count of consecutive empty reads while the reader is open; any successful write resets it to
     * 0.
     */
    private int mAudioDataTimeoutCnt = 0;
    /**
     * Zero means no error. It holds either a negative write result or -1 for the read timeout;
     * checkState acts on it at the next feed and release reports it.
     */
    private int mErrorCode = 0;
    private static final long FEEDING_CHECK_INTERVAL = 10L;
    // number of consecutive empty reads before giving up
    private static final int AUDIO_DATA_WAITING_TIMEOUT = 300;
    private final AudioReader reader;
    /**
     * Bytes written so far, used only in the completion log.
     */
    private int totalSize = 0;

    public EmbeddedTtsPlayer(AudioReader reader,
                             String text,
                             float speedRate,
                             AudioAttributes attributes,
                             TtsPlayerListener listener) {
        this.reader = reader;
        this.text = text;
        // A null listener is replaced by one whose callbacks do nothing, so later calls never need
        // a null check.
        this.listener = Optional.ofNullable(listener)
                .orElseGet(this::getDefaultListener);
        this.playSpeedRate = speedRate;
        audioTrack = PhTrackManager.getStreamPauseAbleSingleTrack(reader, text, speedRate, 5.0f, attributes);
        // Feeding is driven by TaskExecutor, which receives feed, release and the done-based
        // pending check along with the interval. Writing still waits until play sets
        // requestedState to PLAYING.
        TaskExecutor.instance.schedule(EmbeddedTtsPlayer::noOp,
                this::feed, this::release,
                FEEDING_CHECK_INTERVAL, this::hasPendingPlayback);

    }

    static void noOp() {
        // no op
    }

    private void reportError() {
        listener.onError("Error Code : " + mErrorCode);
    }

    /**
     * Static form of the pending check; it stays true until checkState sets done.
     */
    public static boolean hasPendingPlayback(EmbeddedTtsPlayer player) {
        return player.hasPendingPlayback();
    }

    private boolean hasPendingPlayback() {
        return !done;
    }

    private void feed() {
        // The state check and the requestedState read share the lock with play, pause and release,
        // so a request cannot change between them. The writes below run outside the lock, so a
        // blocking write does not hold the lock that pause needs.
        synchronized (TAG) {
            checkState();
            if (requestedState != AudioTrack.PLAYSTATE_PLAYING) return;
        }
        // Reads one chunk per tick for each whole unit of speed, with at least one: a rate of 2.5
        // reads up to 2 chunks and a rate of 0.5 reads 1.
        int times = Math.max((int) playSpeedRate, 1);
        while (times-- > 0) {
            // A closed reader yields null without calling getChunk.
            AudioChunk chunk = reader.isClosed() ? null : reader.getChunk();
            if (chunk != null) {
                final byte[] audioData = chunk.getByteAudio();
                int ret = audioTrack.write(audioData, 0, audioData.length, AudioTrack.WRITE_BLOCKING);
                // A failed write sets the error code and ends this tick before totalSize or
                // the empty-read count change.
                if (ret < 0) {
                    mErrorCode = ret;
                    return;
                }
                Log.d(TAG, StringFormatter.newBuilder(ret, "audioTrack writing--- ", ", ").append(reader.isClosed()).append(", ")
                        .append(released).append(", ").append(audioTrackState).toString());
                totalSize += ret;
                mAudioDataTimeoutCnt = 0;
            } else if (!reader.isClosed()) {
                ++mAudioDataTimeoutCnt;
                Logger3.error(TAG, "got NULL Audio Chunk! " + mAudioDataTimeoutCnt);
                // The 301st consecutive empty read sets the code to -1. The loop does not stop
                // here; checkState acts on the code at the next feed.
                if (mAudioDataTimeoutCnt > AUDIO_DATA_WAITING_TIMEOUT) {
                    mErrorCode = -1;
                }
            }
            // When the reader closes, requestedState goes to STOPPED, so later feeds return early
            // after checkState, and complete is called on the track.
            if (reader.isClosed()) {
                requestedState = AudioTrack.PLAYSTATE_STOPPED;
                audioTrack.complete();
                Log.d(TAG, new StringBuilder("audio feeding done : total write size : ").append(totalSize)
                        .append(",  reader closed :: ").append(reader.isClosed()).append(", ").append(released)
                        .append(", ").append(audioTrackState).toString());
                break;
            }
        }
    }

    /**
     * Errors take priority over state tracking: with a nonzero code, done is set and the play
     * state is not read.
     */
    private void checkState() {
        if (mErrorCode != 0) {
            Logger3.error(TAG, "Error : " + mErrorCode);
            done = true;
        } else {
            final int newState = audioTrack.getPlayState();
            if (audioTrackState != newState) {
                Logger3.debug(TAG, "Audio State : " + audioTrackState + " >> " + newState);
                audioTrackState = newState;
                // onPaused is skipped after release, because release shuts down callbackExecutor
                // and the executor would reject new tasks.
                if (audioTrackState == AudioTrack.PLAYSTATE_PAUSED && !released) {
                    callbackExecutor.execute(listener::onPaused);
                } else if (audioTrackState == AudioTrack.PLAYSTATE_STOPPED) {
                    done = true;
                }
            }
        }
    }

    private TtsPlayerListener getDefaultListener() {
        return new TtsPlayerListener() {
            @Override
            public void onStarted() {
                // no op
            }

            @Override
            public void onPaused() {
                // no op
            }

            @Override
            public void onError(String errorMessage) {
                // no op
            }

            @Override
            public void onDone() {
                // no op
            }
        };
    }

    @Override
    public boolean isPlaying() {
        return audioTrack.isPlaying();
    }

    @Override
    public boolean isReleased() {
        // True only when release has run and the track reports STATE_UNINITIALIZED. Until then,
        // play may still start the track.
        return (released && audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED);
    }

    @Override
    public boolean pause() {
        // Pauses only a playing track. Setting PAUSED makes feed stop writing, and the method
        // returns the track's own pause result.
        if (audioTrack.isPlaying()) {
            synchronized (TAG) {
                Logger3.debug(TAG, "pause");
                requestedState = AudioTrack.PLAYSTATE_PAUSED;
                return audioTrack.pause();
            }
        }
        return false;
    }

    @Override
    public boolean play() {
        Log.d(TAG, new StringBuilder("play :: ").append(audioTrackState).toString());
        // Refused when released or already playing. Otherwise it returns true without checking
        // what audioTrack.play did, and onStarted is queued after the lock is left.
        if (!isReleased() && !audioTrack.isPlaying()) {
            synchronized (TAG) {
                requestedState = AudioTrack.PLAYSTATE_PLAYING;
                audioTrack.play();
                Logger3.debug(TAG, "play :: now");
            }
            callbackExecutor.execute(listener::onStarted);
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        // Only the first call acts. It stops feeding, stops and frees the track as the track's
        // state needs, and queues onDone or the error report depending on mErrorCode. It then
        // shuts down the callback executor, so queued callbacks still run but new ones are
        // refused.
        if (!released) {
            synchronized (TAG) {
                requestedState = AudioTrack.PLAYSTATE_STOPPED;
                released = true;
            }
            if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                audioTrack.stop();
            }
            if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                Logger3.debug(TAG, "release");
                audioTrack.release();
            }
            if (mErrorCode == 0) {
                Logger3.debug(TAG, "done");
                callbackExecutor.execute(listener::onDone);
            } else {
                Log.d(TAG, new StringBuilder("error : ").append(mErrorCode).toString());
                callbackExecutor.execute(this::reportError);
            }
            callbackExecutor.shutdown();
        }
    }

    @Override
    public void setPreferredDevice(AudioDeviceInfo device) {
        audioTrack.setPreferredDevice(device);
    }

    @Override
    public void setSpeedRate(float speedRate) {
        Logger3.debug(TAG, "setSpeedRate : " + speedRate);
        // Accepts values in (0, 5.0]. For example, 0 or 5.1 throws, while 5.0 is kept and also
        // makes feed read 5 chunks per tick.
        if (speedRate <= 0 || speedRate > 5.0f) {
            throw new IllegalArgumentException("speed rate must > 0 and <= 5.0");
        }
        playSpeedRate = speedRate;
        audioTrack.setPlaySpeedRate(speedRate);

    }

    @Override
    public void setVolume(float volume) {
        audioTrack.setVolume(volume);
    }

    // Static entry points used by the task classes outside this class.
    public static void feedAudio(EmbeddedTtsPlayer player) {
        player.feed();
    }

    public static void reportError(EmbeddedTtsPlayer player) {
        player.reportError();
    }

    public static TtsPlayerListener getDefaultListener(EmbeddedTtsPlayer player) {
        return player.getDefaultListener();
    }
}
