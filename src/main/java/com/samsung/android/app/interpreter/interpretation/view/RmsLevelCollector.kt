/*
 * Passes each RMS level from a Float flow to every input panel, in list order. An empty list
 * simply drops the value.
 */
package com.samsung.android.app.interpreter.interpretation.view

import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationInputPanel
import kotlinx.coroutines.flow.FlowCollector

/** 받은 RMS 값을 모든 입력 패널에 전달한다. */
internal class RmsLevelCollector(
    private val inputPanels: List<InterpretationInputPanel>,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        for (panel in inputPanels) {
            panel.updateRms(value)
        }
    }
}
