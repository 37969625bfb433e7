/*
 * Lists why text-to-speech playback stops, with NONE for no stop cause.
 */
package com.samsung.android.app.interpreter.interpretation.data

enum class TtsStopReason {
    NEW_REQUEST,
    BACK_PRESSED,
    ACTIVITY_ON_PAUSE,
    ACTIVITY_ON_DESTROY,
    NONE
}
