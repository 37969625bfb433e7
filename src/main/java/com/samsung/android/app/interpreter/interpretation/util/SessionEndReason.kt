/*
 * Ways a session ends: speech output done or skipped, or empty ASR.
 */
package com.samsung.android.app.interpreter.interpretation.util

enum class SessionEndReason {
    TTS_SKIPPED,
    TTS_DONE,
    EMPTY_ASR
}
