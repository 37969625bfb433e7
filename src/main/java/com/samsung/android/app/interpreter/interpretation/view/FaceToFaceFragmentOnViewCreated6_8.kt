/*
 * Suspends while collecting hostViewData, feeding each value to HostViewDataCollector.
 */
package com.samsung.android.app.interpreter.interpretation.view

internal suspend fun FaceToFaceFragment.collectHostViewData() {
    viewModel.hostViewData.collect(HostViewDataCollector(this))
}
