/*
 * Holds whether the window is portrait, plus its width and height.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

data class WindowUiState(
    val isPortrait: Boolean,
    val screenWidth: Int,
    val screenHeight: Int
)
