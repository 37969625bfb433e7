package com.samsung.phoebus.audio.output;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;

import com.samsung.phoebus.audio.AudioReader;

/**
 * Plays the synthesized speech for TTS.
 */
public interface TtsPlayer {
    /**
     * Success code. The error codes below are negative, so a caller can treat any value under zero
     * as a failure.
     */
    int ERROR_NONE = 0;
    /**
     * Locale(e.g. language code) is not supported.
     */
    int ERROR_LOCALE_NOT_SUPPORTED = -2;

    /**
     * Timed out while waiting for audio data.
     */
    int ERROR_AUDIO_DATA_WAITING_TIMEOUT = -1;

    /**
     * Maximum speed rate.
     */
    float MAX_PLAY_SPEED_RATE = 5;

    /**
     * Sets audio position where to start. Does nothing by default.
     * @param location Audio position, not time.
     */
    default void setPosition(int location) {
    }

    /**
     * Starts to play audio.
     * @return true if preparing playback was accepted.
     *         false if already playing or playback failure.
     */
    boolean play();

    /**
     * Pauses the audio
     * @return true if the request was accepted.
     */
    boolean pause();

    /**
     * Returns whether it is playing back.
     *
     * @return true if playing back an utterance
     */
    boolean isPlaying();

    /**
     * Release the audio sink.
     *
     */
    void release();

    /**
     * @return true if it was released, then unusable.
     */
    boolean isReleased();

    /**
     * Sets the playback volume in a range of [0.0, 1.0].
     *
     * @param volume A volume in the range [0.0f, 1.0f] to set as the playback
     *             volume.
     */
    void setVolume(float volume);

    /**
     * Sets the playback speed rate. Speech rate in a range of
     * [0.0, {@link #MAX_PLAY_SPEED_RATE}]
     *
     * @param speedRate Speech rate. {@code 1.0} is the normal speech rate,
     *            {@code 0.5} is half the normal speech rate,
     *            {@code 2.0} is twice the normal speech rate.
     */
    void setSpeedRate(float speedRate);

    /**
     * Routes playback to the given output device. There is no default body, so every player has to
     * implement this.
     */
    void setPreferredDevice(AudioDeviceInfo deviceInfo);

    /**
     * A listener interface for playback events.
     */
    interface TtsPlayerListener {
        /**
         * @param errorCode  error code, e.g. {@link TtsPlayer#ERROR_LOCALE_NOT_SUPPORTED}
         */
        default void onError(int errorCode, String utteranceId) {
            // The default drops the error code and forwards only the utterance ID. Listeners that
            // implement just the one-argument form therefore still receive every error.
            onError(utteranceId);
        }

        /**
         * Called on an unrecoverable playing error, while playing.
         * @param utteranceId An utterance ID for this {@link TtsPlayer#play()} call.
         */
        void onError(String utteranceId);

        /**
         * Called just before starting playback.
         */
        void onStarted();

        /**
         * Called when all utterances are completed.
         */
        void onDone();

        /**
         * Called when playback was stopped.
         */
        void onPaused();
    }

    /**
     * Creates a {@link EmbeddedTtsPlayer} instance.
     * @param audioReader       audio source reader
     * @param utteranceId       utterance ID re-used from {@link android.speech.tts.TextToSpeech}
     * @param speedRate         playback speed rate, 1.0 is in normal.
     * @param audioAttributes   Audio attribute for this {@link android.media.AudioTrack}
     * @param listener          Playback state listener
     */
    static TtsPlayer createEmbeddedTtsPlayer(AudioReader audioReader,
                                               String utteranceId, float speedRate,
                                               AudioAttributes audioAttributes,
                                               TtsPlayerListener listener) {
        // Unlike the multi-codec factory, this one passes the speed rate on to the player.
        return new EmbeddedTtsPlayer(audioReader, utteranceId, speedRate, audioAttributes, listener);
    }

    /**
     * Create a {@link MultiCodecTtsPlayer} instance.
     * The speed rate is not passed on to the player.
     *
     * @param audioReader       Audio source reader
     * @param utteranceId       utterance ID re-used from {@link android.speech.tts.TextToSpeech}
     * @param language          language
     * @param audioCodec        audio codec string
     * @param audioAttributes   Audio attribute for this {@link android.media.AudioTrack}
     * @param listener          Playback state listener
     */
    static TtsPlayer createMultiCodecTtsPlayer(AudioReader audioReader,
                                               String utteranceId,
                                               String language, String audioCodec,
                                               float speedRate,
                                               AudioAttributes audioAttributes,
                                               TtsPlayerListener listener) {
        // Arguments go to the constructor as codec then language, the reverse of this method's own
        // parameter order. Keep the two in step when changing either signature.
        return new MultiCodecTtsPlayer(audioReader, utteranceId, audioCodec, language,
                audioAttributes, listener);
    }
}
