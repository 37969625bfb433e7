/*
 * Adapts a page-number callback to a FlowCollector, forwarding each emitted page index to
 * onPageChanged unchanged.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import kotlinx.coroutines.flow.FlowCollector

internal class PageChangeCollector(
    private val onPageChanged: (Int) -> Unit,
) : FlowCollector<Int> {
    override suspend fun emit(page: Int) {
        onPageChanged(page)
    }
}
