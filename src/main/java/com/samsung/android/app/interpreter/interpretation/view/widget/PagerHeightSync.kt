package com.samsung.android.app.interpreter.interpretation.view.widget

import R8.D_2
import e0.q_2
import app.util.h_2
import G.G_2

internal class PagerHeightSync(
    private val state: G_2,
    private val heightsList: q_2<h_2>,
    private val pagerHeight: U.f0_2<h_2>,
) {

    /**
     * Each value produced from state.c.b() is passed to PagerHeightCollector. The scope argument
     * is not read.
     */
    suspend fun run(scope: D_2) {
        val targetState = U.t_2.b0 { state.c.b() }
        targetState.collect(PagerHeightCollector(heightsList, state, pagerHeight))
    }
}
