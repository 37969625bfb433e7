package com.samsung.android.app.interpreter.interpretation.view.widget

import R8.D_2
import G.G_2

internal class ScrollToPage(
    private val state: G_2,
    private val index: Int,
) {
    /**
     * index goes straight to state.g with no range check, and the scope argument is not read.
     */
    suspend fun run(scope: D_2) {
        state.g(index)
    }
}
