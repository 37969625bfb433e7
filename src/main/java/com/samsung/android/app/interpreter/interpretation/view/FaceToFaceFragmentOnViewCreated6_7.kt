/*
 * Suspends while collecting guestViewData, feeding each value to GuestViewDataCollector.
 */
package com.samsung.android.app.interpreter.interpretation.view

internal suspend fun FaceToFaceFragment.collectGuestViewData() {
    viewModel.guestViewData.collect(GuestViewDataCollector(this))
}
