/*
 * Reasons a running interpretation session can be cancelled, including NONE.
 */
package com.samsung.android.app.interpreter.interpretation.util

enum class SessionCancelReason {
    BACK_KEY,
    HOME_OR_RECENT_KEY,
    TAP_MY_MIC,
    TAP_OTHERS_MIC,
    PLAY_TTS,
    BUDS,
    NEW_REQUEST,
    NONE
}
