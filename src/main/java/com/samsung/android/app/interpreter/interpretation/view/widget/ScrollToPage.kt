/*
 * Moves the pager to index from run by calling animateScrollToPage, which suspends until the
 * scroll animation ends or the coroutine is cancelled.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToPage(
    private val state: PagerState,
    private val index: Int,
) {
    suspend fun run(scope: CoroutineScope) {
        state.animateScrollToPage(index)
    }
}
