/*
 * Plays speech through a TtsPlayerFactory, either from text or from an already loaded AudioReader,
 * through one shared instance. Each play call snapshots a generation counter and runs on a task
 * pool: takeOver checks the counter, builds the factory on first use and releases the current
 * player; the new player is then built without the lock, and start checks the counter again before
 * making it active and playing it. release bumps the counter, so any play asked for before it is
 * dropped at whichever step it has reached. Speed ratios above 1 are compressed before being
 * passed to the player.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;

import com.samsung.phoebus.audio.AudioDeviceMonitor;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.output.TtsPlayerFactory;
import com.samsung.phoebus.utils.GlobalConstant;

import java.util.Locale;
import java.util.Optional;
import java.util.function.Consumer;

import app.bluetooth.Logger3;
import app.bluetooth.Logger2;

import executor.TaskExecutor;
import executor.TaskPool;

public class TtsPlayer {
    /**
     * Handed to a play's error consumer; only player code -2 maps to LOCALE_NOT_SUPPORTED, every
     * other code to NOT_DEFINED.
     */
    public enum ErrorCode{
        NOT_DEFINED,
        LOCALE_NOT_SUPPORTED
    }

    private TtsPlayerFactory mTtsPlayerFactory;
    private com.samsung.phoebus.audio.output.TtsPlayer mActivePlayer;
    /**
     * Bumped by each release; a play proceeds only while this still equals the value read when
     * play was called. Volatile so the unlocked read in play sees the latest stop.
     */
    private volatile int mPlayGeneration;
    private static final String TAG = "TtsPlayer";
    static final int TARGET_SAMPLE_RATE = 24000;
    private static final int ERROR_LANGUAGE_NOT_SUPPORTED = -2;

    /**
     * Speed used by the play overloads that take none; updated by setSpeechRate.
     */
    private float mSpeedRatio = 1.f;
    private final AudioAttributes mDefaultAttributes = new AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();

    /**
     * Assumes 16-bit mono at 24 kHz: bytes / 2 gives samples, times 1000, divided by the rate.
     * 48000 bytes give 24000 samples and 1000 ms; integer division rounds down, so 47 bytes give 0
     * ms.
     */
    public static long calcAudioDuration(final int playerSynthesizedBytes) {
        return (playerSynthesizedBytes / 2) * 1000L / TARGET_SAMPLE_RATE;
    }

    public void play(final Context context, final String token, final Locale locale, final AudioDeviceInfo device, final Runnable onStart, final Runnable onDone){
        play(context, token, locale, mSpeedRatio, device, onStart, onDone);
    }
    public void play(final Context context, final String token, final Locale locale, final float speed, AudioDeviceInfo device, final Runnable onStart, final Runnable onDone){
        play(context, token, locale, speed, device, onStart, onDone, TtsPlayer::ignoreTextPlayError);
    }
    /**
     * The generation is read on the caller's thread, so a stop made after this call but before the
     * task runs cancels the play.
     */
    public void play(final Context context, final String token, final Locale locale, final float speed, AudioDeviceInfo device, final Runnable onStart, final Runnable onDone, final Consumer<ErrorCode> onError){
        TaskExecutor taskExecutor = TaskExecutor.INSTANCE;
        final int generation = mPlayGeneration;
        TaskPool.executor.execute(() -> {
            if (!takeOver(generation)) {
                return;
            }
            Logger2.d(TAG, "play");

            // The same millisecond id goes to playerWillStart in start and to playerDone in
            // onDone, pairing the two notices for this player.
            final long id = System.currentTimeMillis();
            Logger2.d(TAG, "play " + id);
            // Built outside the lock: get waits for the engine, whose init needs the main thread.
            final com.samsung.phoebus.audio.output.TtsPlayer player = mTtsPlayerFactory.get(token,
                    locale, null, mDefaultAttributes, new com.samsung.phoebus.audio.output.TtsPlayer.TtsPlayerListener() {
                        @Override
                        public void onStarted() {
                            onStart.run();
                        }

                        // Message-only errors are ignored; only the coded overload reaches the
                        // error consumer.
                        @Override
                        public void onError(String message) {

                        }

                        @Override
                        public void onError(final int code, final String message){
                            Logger3.log(TAG, "onError,", code , message);
                            onError.accept(parseErrorCode(code));
                        }

                        @Override
                        public void onDone() {
                            AudioDeviceMonitor.playerDone(id);
                            onDone.run();
                        }

                        @Override
                        public void onPaused() {
                            // do nothing
                        }
                    }, true, 0);

            start(generation, player, speed, device, id);
        });

    }
    public void play(final Context context, final AudioReader reader, AudioDeviceInfo device, final Runnable onStart, final Runnable onDone){
        play(context, reader, mSpeedRatio, device, onStart, onDone);
    }
    public void play(final Context context, final AudioReader reader, final float speed, AudioDeviceInfo device, final Runnable onStart, final Runnable onDone){
        play(context, reader, speed, device, onStart, onDone, TtsPlayer::ignorePlayError);
    }
    /**
     * Same flow as the text overload, except that the factory plays audio already held in the
     * reader.
     */
    public void play(final Context context, final AudioReader reader, final float speed, AudioDeviceInfo device, final Runnable onStart, final Runnable onDone, final Consumer<ErrorCode> onError){
        TaskExecutor taskExecutor = TaskExecutor.INSTANCE;
        final int generation = mPlayGeneration;
        TaskPool.executor.execute(() -> {
            if (!takeOver(generation)) {
                return;
            }

            final long id = System.currentTimeMillis();
            final com.samsung.phoebus.audio.output.TtsPlayer player = mTtsPlayerFactory.get(reader,
                    "ignored", Locale.KOREA, null, mDefaultAttributes, new com.samsung.phoebus.audio.output.TtsPlayer.TtsPlayerListener() {
                        @Override
                        public void onStarted() {
                            onStart.run();
                        }

                        @Override
                        public void onError(String message) {

                        }

                        @Override
                        public void onError(final int code, final String message){
                            Logger3.log(TAG, "onError,", code, message);
                            onError.accept(parseErrorCode(code));
                        }

                        @Override
                        public void onDone() {
                            AudioDeviceMonitor.playerDone(id);
                            onDone.run();
                        }

                        @Override
                        public void onPaused() {
                            // do nothing
                        }
                    }, true, 0);

            start(generation, player, speed, device, id);
        });

    }
    /**
     * Same as release: bumps the generation and frees the active player, so plays still queued are
     * dropped too.
     */
    public void stop(){
        release();
    }

    /**
     * Default error consumer for overloads called without one; errors are dropped.
     */
    public static void ignorePlayError(ErrorCode errorCode) {
    }

    public static void ignoreInitError(ErrorCode errorCode) {
    }

    public static boolean isPlayerReleased(com.samsung.phoebus.audio.output.TtsPlayer player) {
        return player.isReleased();
    }


    /**
     * Applies the stored default speed, not a per-play speed, with the same compression start
     * uses.
     */
    public static void applySpeedRate(TtsPlayer ttsPlayer, com.samsung.phoebus.audio.output.TtsPlayer activePlayer) {
        activePlayer.setSpeedRate(calcSamsungTtsSpeed(ttsPlayer.mSpeedRatio));
    }

    /**
     * Speeds above 1 keep a third of their excess: 2.5 gives 1.5 and 4.0 gives 2.0; 1 and below
     * pass unchanged.
     */
    public static float calcSamsungTtsSpeed(float rate) {
        if(rate > 1.0f){
            return 1.0f + ((rate - 1.0f) / 3.0f);
        }else{
            return rate;
        }
    }
    public static boolean isPlayerActive(com.samsung.phoebus.audio.output.TtsPlayer player){
        return !player.isReleased();
    }

    public static TtsPlayer getInstance() {
        return LazyHolder.getInstance2();
    }

    private static ErrorCode parseErrorCode(final int initStatus) {
        if (initStatus == ERROR_LANGUAGE_NOT_SUPPORTED) {
            return ErrorCode.LOCALE_NOT_SUPPORTED;
        } else {
            return ErrorCode.NOT_DEFINED;
        }
    }

    /**
     * A play's first step: false when a stop came after the play was asked for; else the factory
     * is created on first use and the active player released.
     */
    private synchronized boolean takeOver(int generation) {
        if (generation != mPlayGeneration) {
            return false;
        }
        if (mTtsPlayerFactory == null) {
            // Runs under this object's lock, so concurrent plays build the factory only once.
            init();
        }
        if (mActivePlayer != null) {
            // Released before the new player is built, so the old one stops while the new one is
            // still being made.
            mActivePlayer.release();
            mActivePlayer = null;
        }
        return true;
    }

    /**
     * A play's last step, once its player is built outside the lock: the player is released
     * unused when a stop came meanwhile, else it replaces any player a play alongside has set.
     */
    private synchronized void start(int generation, com.samsung.phoebus.audio.output.TtsPlayer player, float speed, AudioDeviceInfo device, long id) {
        if (generation != mPlayGeneration) {
            player.release();
            return;
        }
        // Non-null here only when another play that passed takeOver with the same generation
        // reached start first.
        Optional.ofNullable(mActivePlayer).ifPresent(com.samsung.phoebus.audio.output.TtsPlayer::release);
        mActivePlayer = player;
        mActivePlayer.setSpeedRate(calcSamsungTtsSpeed(speed));
        mActivePlayer.setPreferredDevice(device);
        // Announced before play, so the monitor has this id before any done notice for it can
        // arrive.
        AudioDeviceMonitor.playerWillStart(id);
        mActivePlayer.play();
    }

    /**
     * Called lazily from takeOver; a direct call replaces any factory already built.
     */
    public synchronized void init() {
        mTtsPlayerFactory = TtsPlayerFactory.createEmbeddedPlayer(GlobalConstant.a());
    }

    /**
     * Reads mActivePlayer without the lock; false when no player is set.
     */
    public boolean isPlaying() {
        return Optional.ofNullable(mActivePlayer).map(com.samsung.phoebus.audio.output.TtsPlayer::isPlaying).orElse(false);
    }

    /**
     * Every pending play that read the old generation is abandoned: before takeOver it returns
     * early, and after it start releases the player it built.
     */
    public synchronized void release() {
        mPlayGeneration++;
        Optional.ofNullable(mActivePlayer).ifPresent(com.samsung.phoebus.audio.output.TtsPlayer::release);
        mActivePlayer = null;
    }

    /**
     * Stored for later plays that use the default speed and applied at once to the current player
     * unless it has been released; plays given their own speed are not affected.
     */
    public void setSpeechRate(float rate) {
        mSpeedRatio = rate;
        Optional.ofNullable(mActivePlayer).filter(TtsPlayer::isPlayerActive).ifPresent(player -> applySpeedRate(this, player));
    }

    /**
     * The single instance is created when this holder class is first initialised, which happens on
     * first use such as getInstance.
     */
    public static class LazyHolder {
        private static final TtsPlayer INSTANCE = new TtsPlayer();

        public static TtsPlayer getInstance2() {
            return INSTANCE;
        }
    }

    public static void ignoreTextPlayError(ErrorCode errorCode) {
    }


}
