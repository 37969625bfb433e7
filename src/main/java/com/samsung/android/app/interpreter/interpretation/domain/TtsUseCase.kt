/*
 * Holds host and guest texts, locales and speech rates, and plays one side through the shared
 * TtsPlayer singleton. Callers fill the values with setHost or setGuest (init resets them to the
 * default locale and empty text) and set callbacks with setActions before playing. A play request
 * is skipped while the player is busy. Per-side flags record who started playback and are cleared
 * by the wrapped end action. The public queries combine those flags with the player's live state.
 */
package com.samsung.android.app.interpreter.interpretation.domain

import android.content.Context
import android.media.AudioDeviceInfo
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.Extensions.maskString
import com.samsung.android.app.interpreter.voiceframework.audio.TtsPlayer
import com.samsung.android.app.interpreter.voiceframework.util.AudioDeviceUtils
import java.util.Locale

class TtsUseCase(private val context: Context) {
    var hostLocale: Locale? = null
    var guestLocale: Locale? = null

    var hostSpeechRate = 1.0f
    var guestSpeechRate = 1.0f

    var hostText: String? = null
    var guestText: String? = null
    private var isHostPlaying: Boolean = false
    /**
     * Unlike the playing flags, this one is not cleared when playback ends, so it still names the
     * side that spoke last.
     */
    private var isHostLastPlayed: Boolean = false
    private var isGuestPlaying: Boolean = false

    var actionOnStart: Runnable? = null
    var actionOnEnd: Runnable? = null

    fun init() {
        Log.Interpretation.i(TAG, "init()")
        hostLocale = Locale.getDefault()
        guestLocale = Locale.getDefault()
        hostText = ""
        guestText = ""
    }

    fun setHost(text: String?, locale: Locale, speechRate: Float) {
        Log.Interpretation.i(TAG, "setHost() : $locale/$speechRate")
        hostText = text
        hostLocale = locale
        hostSpeechRate = speechRate
    }

    fun setGuest(text: String?, locale: Locale, speechRate: Float) {
        Log.Interpretation.i(TAG, "setGuest() : $locale/$speechRate")
        guestText = text
        guestLocale = locale
        guestSpeechRate = speechRate
    }

    fun setActions(onStart: Runnable, onEnd: Runnable) {
        actionOnStart = onStart
        // The wrapper clears both flags before the caller's onEnd runs, so onEnd already sees
        // isHostPlaying() and isGuestPlaying() as false.
        actionOnEnd = Runnable {
            isHostPlaying = false
            isGuestPlaying = false
            onEnd.run()
        }
    }

    fun playGuestTts(useBuiltInSpeaker: Boolean) {
        Log.Interpretation.i(
            TAG, "playGuestTts(): ${guestText.maskString()}, connectedDevice = $useBuiltInSpeaker"
        )
        // This checks the singleton's global state, so playback started by any other user of
        // TtsPlayer also blocks this call.
        if (isPlaying()) {
            Log.Interpretation.i(TAG, "playGuestTts() - skip")
            return
        }
        // A null device leaves output routing to TtsPlayer's default.
        val audioDeviceInfo = if (useBuiltInSpeaker) AudioDeviceUtils.getBuiltInSpeaker(context) else null
        isGuestPlaying = true
        isHostLastPlayed = false
        playTts(context, guestText, guestLocale, guestSpeechRate, audioDeviceInfo)
    }

    fun playHostTts() {
        Log.Interpretation.i(TAG, "playHostTts(): ${hostText.maskString()}")
        if (isPlaying()) {
            Log.Interpretation.i(TAG, "playHostTts() - skip")
            return
        }
        isHostPlaying = true
        isHostLastPlayed = true
        playTts(context, hostText, hostLocale, hostSpeechRate, null)
    }

    private fun isPlaying() = TtsPlayer.getInstance().isPlaying
    /**
     * The flag alone can be stale when no end action ran, because setActions was never called.
     * Requiring isPlaying() makes the query false once the player stops.
     */
    fun isHostPlaying() = isPlaying() && isHostPlaying
    fun isHostLastPlayed() = isHostLastPlayed
    fun isGuestPlaying() = isPlaying() && isGuestPlaying

    private fun playTts(
        context: Context, text: String?, locale: Locale?, speechRate: Float,
        audioDeviceInfo: AudioDeviceInfo?
    ) {
        Log.Interpretation.i(TAG, "playTts audioDeviceInfo: $audioDeviceInfo")
        // Only 0 is replaced: 0f becomes 1.0f, and 1.5f stays 1.5f.
        val tempSpeechRate = speechRate.takeUnless { it == 0f } ?: 1.0f
        // The rate is set on the shared player just before play, so it applies to this utterance
        // and stays until the next call changes it.
        TtsPlayer.getInstance().setSpeechRate(tempSpeechRate)
        TtsPlayer.getInstance().play(context, text, locale, audioDeviceInfo, actionOnStart, actionOnEnd)
    }

    companion object {
        private const val TAG = "TtsUseCase"
    }
}
