/*
 * Receives result-view text and mode changes; the one-argument onText forwards to the two-argument
 * form with needTextAnimation set to false.
 */
package com.samsung.android.app.interpreter.interpretation.view.foldable

import com.samsung.android.app.interpreter.interpretation.view.widget.ResultView

interface ResultViewListener {
    fun onText(text: String, needTextAnimation: Boolean = false)
    fun onText(text: String) {
        onText(text, false)
    }
    fun onModeChanged(mode: ResultView.Mode)
}
