/*
 * Immutable snapshot of what the mic button shows; MicButton replaces it through copy on each
 * change, and its Compose content redraws from it.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import androidx.annotation.DrawableRes

data class ListeningMicState(
    val enabled: Boolean = true,
    val isListening: Boolean,
    val asrReceived: Boolean,
    val rms: Float,
    val isFromMic: Boolean = true,
    @param:DrawableRes val deviceResourceId: Int
)
