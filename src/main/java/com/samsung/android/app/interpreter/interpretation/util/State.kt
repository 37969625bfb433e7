/*
 * Session steps, each with a numeric order and a log tag. Orders run 0 to 9 in declaration order,
 * and the OTHERS_ entries repeat the first five steps.
 */
package com.samsung.android.app.interpreter.interpretation.util

enum class State(val order: Int, val tag: String) {
    MIC(0, "0.mic"),
    ASR(1, "1.asr"),
    TRANSLATION(2, "2.translate"),
    TTS_START(3, "3.tts"),
    SESSION_END(4, "4.session end"),
    OTHERS_MIC(5, "5.mic"),
    OTHERS_ASR(6, "6.asr"),
    OTHERS_TRANSLATION(7, "7.translate"),
    OTHERS_TTS_START(8, "8.tts"),
    OTHERS_SESSION_END(9, "9.session end");

    companion object {
        private val map = State.entries.associateBy(State::order)
        /**
         * Looks up the order in a map built once; any value outside 0..9 throws RuntimeException.
         */
        fun fromOrder(type: Int) = map[type] ?: throw RuntimeException()
    }
}
