/*
 * Interpolates the pager height between the measured heights of its two pages as the swipe offset
 * changes; PagerHeightSync feeds it offset fractions and it writes the result into pagerHeight.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

internal class PagerHeightCollector(
    private val heightsList: SnapshotStateList<Dp>,
    private val state: PagerState,
    private val pagerHeight: MutableState<Dp>,
) : FlowCollector<Float> {

    override suspend fun emit(value: Float) {
        // Nothing is written until heightsList holds exactly two heights.
        if (heightsList.size == 2) {
            // Interpolation starts from the current page's height and moves toward the other
            // page's, with the offset sign dropped by abs. Example: heights 100 and 160, current
            // page 0, offset 0.25 gives 0.25 × 60 + 100 = 115 dp.
            val pageIndices = if (state.currentPage == 0) {
                Pair(0, 1)
            } else {
                Pair(1, 0)
            }
            val fromIndex = pageIndices.first
            val toIndex = pageIndices.second
            val fromHeight = heightsList[fromIndex].value
            val heightDiff = heightsList[toIndex].value - heightsList[fromIndex].value
            pagerHeight.value = (abs(value) * heightDiff + fromHeight).dp
        }
    }
}
