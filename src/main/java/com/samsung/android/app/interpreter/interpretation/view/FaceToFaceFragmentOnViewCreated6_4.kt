package com.samsung.android.app.interpreter.interpretation.view

/**
 * Suspends while isLoaded emits, so this blocks the calling coroutine.
 */
internal suspend fun FaceToFaceFragment.collectLoaded() {
    activityViewModel.isLoaded.collect(FaceToFaceFragmentOnViewCreated6_4_1(this))
}
