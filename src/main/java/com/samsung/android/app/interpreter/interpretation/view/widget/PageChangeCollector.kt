package com.samsung.android.app.interpreter.interpretation.view.widget

internal class PageChangeCollector(
    private val onPageChanged: (Int) -> Unit,
) : U8.i_2<Int> {
    /**
     * Passes every emitted page index to onPageChanged as it is, with no filtering.
     */
    override suspend fun emit(page: Int) {
        onPageChanged(page)
    }
}
