package com.samsung.android.app.interpreter.interpretation.view.widget

import app.util.h_2
import e0.q_2
import G.G_2
import kotlin.math.abs

internal class PagerHeightCollector(
    private val heightsList: q_2<h_2>,
    private val state: G_2,
    private val pagerHeight: U.f0_2<h_2>,
) : U8.i_2<Float> {

    /**
     * Blends between the two stored heights by abs(value), for example heights 100 and 300 with
     * value 0.25 give 150. Nothing is set until the list holds exactly two entries.
     */
    override suspend fun emit(value: Float) {
        if (heightsList.size == 2) {
            // On page 0 the blend runs from entry 0 towards entry 1, and on any other page it runs
            // the other way.
            val pageIndices = if (state.j() == 0) {
                k7.i_2(0, 1)
            } else {
                k7.i_2(1, 0)
            }
            val fromIndex = pageIndices.n
            val toIndex = pageIndices.o
            val fromHeight = heightsList[fromIndex].n
            val heightDiff = heightsList[toIndex].n - heightsList[fromIndex].n
            pagerHeight.setPagerHeight(abs(value) * heightDiff + fromHeight)
        }
    }
}
