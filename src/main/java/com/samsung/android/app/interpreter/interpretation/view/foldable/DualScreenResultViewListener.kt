/*
 * Adapts ResultViewListener events to DualScreenManager. Each instance forwards text and mode
 * changes with the isHost flag fixed at construction, so one listener serves exactly one side.
 */
package com.samsung.android.app.interpreter.interpretation.view.foldable

import com.samsung.android.app.interpreter.interpretation.view.widget.ResultView

class DualScreenResultViewListener(
    private val isHost: Boolean,
    private val dualScreenManager: DualScreenManager
) : ResultViewListener {

    override fun onText(text: String, needTextAnimation: Boolean) {
        dualScreenManager.onText(text, isHost, needTextAnimation)
    }

    override fun onModeChanged(mode: ResultView.Mode) {
        dualScreenManager.onModeChanged(mode, isHost)
    }
}
