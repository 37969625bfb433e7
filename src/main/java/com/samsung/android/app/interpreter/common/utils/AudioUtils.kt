/*
 * Asks the system for speech-type audio focus for the calling app and reads the music-stream
 * volume. The focus request is skipped when this app's package already holds focus. Both methods
 * fetch the AudioManager from the given context on each call and keep no state.
 */
package com.samsung.android.app.interpreter.common.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.samsung.android.media.semGetAudioFocusedPackageName

import com.samsung.android.app.interpreter.common.log.Log

object AudioUtils {
    private const val TAG = "AudioUtils"

    fun requestAudioFocus(context: Context) {
        val audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentFocusedPackage = audioManager.semGetAudioFocusedPackageName()
        Log.Common.i(TAG, "requestAudioFocus - currentFocusedPackage: $currentFocusedPackage")

        // The focused package name comes from a platform extension, and matching it against our
        // own package avoids a second request while this app already holds focus.
        if (context.packageName == currentFocusedPackage) {
            Log.Common.i(TAG, "requestAudioFocus - skip")
            return
        }

        // The listener only logs focus changes, so losing focus stops nothing here, and the result
        // of requestAudioFocus is ignored.
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setOnAudioFocusChangeListener { focusChange ->
                Log.Common.i(TAG, "onAudioFocusChange: $focusChange")
            }
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            ).build()
        audioManager.requestAudioFocus(request)
    }

    fun getMediaVolume(context: Context): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Returns the raw stream index, whose range depends on the device, not a percentage.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }
}
