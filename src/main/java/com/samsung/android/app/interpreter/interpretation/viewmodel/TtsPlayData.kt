/*
 * Marks which entry's speech playback is active, by index and input or output side, and whether it
 * has started; the defaults are -1, false and true.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

data class TtsPlayData(
    val index: Int = -1,
    val isInput: Boolean = false,
    var isStarted: Boolean = true
) {
    /**
     * Keeps index and isInput, and marks the copy as started unless false is passed.
     */
    fun copy(isStarted: Boolean = true): TtsPlayData {
        return TtsPlayData(index, isInput, isStarted)
    }

    // Compares only the position, ignoring whether playback has started
    fun equals(index: Int, isInput: Boolean): Boolean {
        return this.index == index && this.isInput == isInput
    }
}
