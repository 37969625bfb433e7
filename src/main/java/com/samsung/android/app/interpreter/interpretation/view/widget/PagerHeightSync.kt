/*
 * Drives the animated pager height: run observes state.currentPageOffsetFraction as a snapshot
 * flow and hands every new fraction to PagerHeightCollector, which recomputes pagerHeight from
 * heightsList.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

internal class PagerHeightSync(
    private val state: PagerState,
    private val heightsList: SnapshotStateList<Dp>,
    private val pagerHeight: MutableState<Dp>,
) {

    suspend fun run(scope: CoroutineScope) {
        val targetState = snapshotFlow { state.currentPageOffsetFraction }
        // As with the page sync, collect keeps suspending until the coroutine running run is
        // cancelled.
        targetState.collect(PagerHeightCollector(heightsList, state, pagerHeight))
    }
}
