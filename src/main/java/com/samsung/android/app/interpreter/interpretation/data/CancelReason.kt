/*
 * Lists the causes for which a request can be canceled.
 */
package com.samsung.android.app.interpreter.interpretation.data

enum class CancelReason {
    NEW_REQUEST,
    CANCELED_BY_USER,
    BACK_PRESSED,
    ACTIVITY_ON_PAUSE,
    PLAY_TTS,
    DOUBLE_PRESS_AND_HOLD_BUDS
}
