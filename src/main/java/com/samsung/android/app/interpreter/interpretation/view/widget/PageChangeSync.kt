package com.samsung.android.app.interpreter.interpretation.view.widget

import R8.D_2
import G.G_2

internal class PageChangeSync(
    private val state: G_2,
    private val onPageChanged: (Int) -> Unit,
) {
    /**
     * Reports each value of state.j() to onPageChanged. The scope argument is not read.
     */
    suspend fun run(scope: D_2) {
        val targetState = U.t_2.b0 { state.j() }
        targetState.collect(PageChangeCollector(onPageChanged))
    }
}
