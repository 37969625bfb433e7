/*
 * Plays text-to-speech audio by pulling chunks from an AudioReader and writing them into a
 * pausable track built from the AAC, OPUS and primary track keys. The constructor hands feed,
 * release and isNotDone to the shared task executor. Each feed call first runs checkState, which
 * turns an error code, or the track's play state changing to 1, into the done flag. play, pause
 * and release write requestedState under the TAG lock, and feed writes audio only while that value
 * is 3. Listener callbacks run on their own single-thread executor, apart from the callers and the
 * feeding task.
 */
package com.samsung.phoebus.audio.output;

import android.util.Log;

import text.StringFormatter;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;


import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;

import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bluetooth.Logger3;

class MultiCodecTtsPlayer implements TtsPlayer {
    /**
     * Largest number of consecutive null chunks feed tolerates; the 301st null chunk in a row sets
     * mErrorCode to -1.
     */
    private static final int AUDIO_DATA_WAITING_TIMEOUT = 300;
    /**
     * The interval passed to scheduleRepeating.
     */
    private static final long FEEDING_CHECK_INTERVAL = 10L;
    private static final String TAG = "MultiCodecTtsPlayer";
    /**
     * Single thread, so onStarted, onPaused, onDone and onError reach the listener in the order
     * they were posted.
     */
    private final ExecutorService callbackExecutor;
    /**
     * Set by checkState on an error or when the play state changes to 1; isNotDone hands its
     * inverse to the task executor.
     */
    private boolean done = false;

    /**
     * Last play state seen by checkState; it starts at 1, so a track still reading 1 is no change
     * and does not mark done.
     */
    private int audioTrackState = 1;
    /**
     * Written under the TAG lock: 3 by play, 2 by pause, and 1 at the start and by release.
     */
    private int requestedState = 1;
    /**
     * Holds the last accepted setSpeedRate value; feed uses its whole part as the number of chunks
     * per call.
     */
    private float playSpeedRate = 1.0F;
    private int totalSize = 0;
    private final PhAudioTrack audioTrack;
    private boolean released = false;
    private final AudioReader reader;
    private final TtsPlayerListener listener;
    /**
     * A value of 0 means no error; anything else makes checkState set done and makes release post
     * onError instead of onDone.
     */
    private int mErrorCode = 0;
    private int mAudioDataTimeoutCnt = 0;

    public MultiCodecTtsPlayer(AudioReader audioReader, String audioTrackKey_AAC, String audioTrackKey_OPUS, String primaryAudioTrackKey, AudioAttributes audioAttributes, TtsPlayerListener ttsPlayerListener) {
        this.callbackExecutor = Executors.newSingleThreadExecutor();
        this.reader = audioReader;
        // A null listener is replaced by one whose methods do nothing, so the callbacks need no
        // null check.
        this.listener = Optional.ofNullable(ttsPlayerListener).orElseGet(this::createDefaultListener);
        this.audioTrack = PhTrackManager.getPausableAlternativeTracks(audioReader, audioTrackKey_AAC, audioTrackKey_OPUS, primaryAudioTrackKey, audioAttributes, 5.0f);
        // requestedState starts at 1, so feed calls made before play only run checkState and then
        // return.
        executor.TaskExecutor.instance.scheduleRepeating(MultiCodecTtsPlayer::doNothing, this::feed, this::release, FEEDING_CHECK_INTERVAL, this::isNotDone);
    }

    // Static entry points used by the callback classes.
    public static void invokeDoNothing() {
        doNothing();
    }

    public static void noOp() {
        doNothing();
    }

    public static TtsPlayerListener getDefaultListener(MultiCodecTtsPlayer player) {
        return player.createDefaultListener();
    }

    public static TtsPlayerListener invokeCreateDefaultListener(MultiCodecTtsPlayer player) {
        return player.createDefaultListener();
    }

    public static void invokeFeed(MultiCodecTtsPlayer player) {
        player.feed();
    }

    public static void invokeReportErrorCode(MultiCodecTtsPlayer player) {
        player.reportErrorCode();
    }

    public static boolean invokeIsNotDone(MultiCodecTtsPlayer player) {
        return player.isNotDone();
    }

    public static void feedAudio(MultiCodecTtsPlayer player) {
        player.feed();
    }

    public static void checkState(MultiCodecTtsPlayer player) {
        player.checkState();
    }

    /**
     * Called from feed under the TAG lock; a change of play state to 2 posts onPaused, and a
     * change to 1 marks playback done.
     */
    private void checkState() {
        if (this.mErrorCode != 0) {
            app.bluetooth.Logger3.c(TAG, "Error : " + this.mErrorCode);
            this.done = true;
        } else {
            int n = this.audioTrack.getPlayState();
            if (this.audioTrackState != n) {
                app.bluetooth.Logger3.d(TAG, "Audio State : " + this.audioTrackState + " >> " + n);
                this.audioTrackState = n;
                if (n == 2) {
                    this.callbackExecutor.execute(this.listener::onPaused);
                } else if (n == 1) {
                    this.done = true;
                }
            }
        }
    }

    private void feed() {
        // Holding the lock across checkState and the requestedState test keeps play, pause or
        // release from changing the state mid-check; the write loop below runs outside the lock.
        synchronized (TAG) {
            this.checkState();
            if (this.requestedState != 3) {
                return;
            }
        }
        // Chunks per call follow the whole part of the speed rate: 2.5 gives 2 and 0.5 gives 1, so
        // faster playback is fed more per call.
        int n2 = Math.max((int)this.playSpeedRate, 1);
        while (n2 > 0) {
            int n;
            if (this.reader.isClosed()) {
                return;
            }
            AudioChunk audioChunk = this.reader.getChunk();
            if (audioChunk != null) {
                byte[] byteAudio = audioChunk.getByteAudio();
                n = this.audioTrack.write(byteAudio, 0, byteAudio.length, 0);
                // A short write is logged and ends this call at once.
                if (n < byteAudio.length) {
                    app.bluetooth.Logger3.c(TAG, "audioTrack writing--- requested size " + byteAudio.length + " >> write size : " + n);
                    return;
                }
                Log.d(TAG, StringFormatter.newBuilder(n, "audioTrack writing--- ", ", ").append(this.reader.isClosed()).append(", ").append(this.released).append(", ").append(this.audioTrackState).toString());
                this.totalSize += n;
                // A full write resets the count, so only consecutive null chunks count toward the
                // timeout.
                this.mAudioDataTimeoutCnt = 0;
            } else {
                ++this.mAudioDataTimeoutCnt;
                app.bluetooth.Logger3.c(TAG, "got NULL Audio Chunk! " + this.mAudioDataTimeoutCnt);
                // The error takes effect at the next feed, when checkState sees it and sets done.
                if (this.mAudioDataTimeoutCnt > AUDIO_DATA_WAITING_TIMEOUT) {
                    this.mErrorCode = -1;
                }
            }
            if (this.reader.isClosed()) {
                Log.d(TAG, new StringBuilder("audio feeding done : total write size : ").append(this.totalSize).append(",  reader closed :: ").append(this.reader.isClosed()).append(", ").append(this.released).append(", ").append(this.audioTrackState).toString());
            }
            --n2;
        }
    }

    private TtsPlayerListener createDefaultListener() {
        return new TtsPlayerListener() {
            @Override
            public void onDone() {
            }

            @Override
            public void onError(String s) {
            }

            @Override
            public void onPaused() {
            }

            @Override
            public void onStarted() {
            }
        };
    }

    private static void doNothing() {
    }

    private boolean isNotDone() {
        // done ^ true has the same value as !done.
        return this.done ^ true;
    }

    private void reportErrorCode() {
        this.listener.onError("Error Code : " + this.mErrorCode);
    }

    public boolean isPlaying() {
        return this.audioTrack.isPlaying();
    }

    public boolean isReleased() {
        // True only after release() and once the track reports state 0; the released flag alone is
        // not enough.
        return this.released && this.audioTrack.getState() == 0;
    }

    public boolean pause() {
        // Returns false without touching requestedState when the track is not playing.
        if (!this.audioTrack.isPlaying()) {
            Log.d(TAG, new StringBuilder("pause failed ").append(this.audioTrack.isPlaying()).append(", ").append(this.audioTrack.getPlayState()).toString());
            return false;
        }
        synchronized (TAG) {
            Logger3.d(TAG, "pause");
            this.requestedState = 2;
            return this.audioTrack.pause();
        }
    }

    public boolean play() {
        Log.d(TAG, new StringBuilder("play :: ").append(this.audioTrackState).toString());
        // Starts only when the player is not released and not already playing; otherwise it
        // returns false and posts nothing.
        boolean bl = !this.isReleased() && !this.audioTrack.isPlaying();
        if (bl) {
            synchronized (TAG) {
                this.requestedState = 3;
                this.audioTrack.play();
                Logger3.d(TAG, "play :: now");
            }
            // onStarted is posted after the lock is dropped and runs on the callback thread.
            ExecutorService executorService = this.callbackExecutor;
            TtsPlayerListener ttsPlayerListener = this.listener;
            Objects.requireNonNull(ttsPlayerListener);
            executorService.execute(ttsPlayerListener::onStarted);
        }
        return bl;
    }

    public void release() {
        app.bluetooth.Logger3.d(TAG, "release called");
        // The released flag makes repeat calls do nothing beyond logging.
        if (!this.released) {
            synchronized (TAG) {
                this.requestedState = 1;
                this.released = true;
            }
            int n = this.audioTrack.getPlayState();
            // Stops the track unless its play state is already 1, then releases it only if
            // getState reports 1.
            if (n != 1) {
                this.audioTrack.stop();
            }
            if (this.audioTrack.getState() == 1) {
                app.bluetooth.Logger3.d(TAG, "release");
                this.audioTrack.release();
            }
            // Only one of onDone or onError is posted, chosen by whether mErrorCode is still 0.
            if (this.mErrorCode == 0) {
                app.bluetooth.Logger3.d(TAG, "done " + this.mErrorCode + ":" + this.done);
                ExecutorService executorService = this.callbackExecutor;
                TtsPlayerListener ttsPlayerListener = this.listener;
                Objects.requireNonNull(ttsPlayerListener);
                executorService.execute(ttsPlayerListener::onDone);
            } else {
                Log.d(TAG, new StringBuilder("error : ").append(this.mErrorCode).toString());
                this.callbackExecutor.execute(this::reportErrorCode);
            }
            // shutdown still runs the callback just queued, but the executor takes no new tasks
            // after this.
            this.callbackExecutor.shutdown();
        }
    }

    public void setPreferredDevice(AudioDeviceInfo audioDeviceInfo) {
        this.audioTrack.setPreferredDevice(audioDeviceInfo);
    }

    public void setSpeedRate(float f) {
        app.bluetooth.Logger3.d(TAG, "setSpeedRate : " + f);
        // Accepts values in (0, 5]: 5.0 is stored and applied, while 0 or 5.1 throws
        // IllegalArgumentException and keeps the old rate.
        if (f > 0.0f && f <= 5.0f) {
            this.playSpeedRate = f;
            this.audioTrack.setPlaySpeedRate(f);
            return;
        }
        throw new IllegalArgumentException("speed rate must > 0 and <= 5.0");
    }

    public void setVolume(float f) {
        app.bluetooth.Logger3.d(TAG, "setVolume : " + f);
        this.audioTrack.setVolume(f);
    }

}
