/*
 * Reports pager page changes: run turns state.currentPage into a snapshot flow and collects it
 * with PageChangeCollector, so onPageChanged receives each new page value.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

internal class PageChangeSync(
    private val state: PagerState,
    private val onPageChanged: (Int) -> Unit,
) {
    suspend fun run(scope: CoroutineScope) {
        val targetState = snapshotFlow { state.currentPage }
        // collect does not return while the flow stays active, so run suspends until its coroutine
        // is cancelled.
        targetState.collect(PageChangeCollector(onPageChanged))
    }
}
