/*
 * Suspends while collecting isLoaded, feeding each flag to IsLoadedCollector.
 */
package com.samsung.android.app.interpreter.interpretation.view

internal suspend fun FaceToFaceFragment.collectLoaded() {
    activityViewModel.isLoaded.collect(IsLoadedCollector(this))
}
