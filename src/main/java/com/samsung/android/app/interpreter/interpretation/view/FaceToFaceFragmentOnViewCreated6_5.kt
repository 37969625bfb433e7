package com.samsung.android.app.interpreter.interpretation.view

/**
 * Suspends while isSelectLanguageState emits, so this blocks the calling coroutine.
 */
internal suspend fun FaceToFaceFragment.collectSelectLanguageState() {
    activityViewModel.isSelectLanguageState.collect(FaceToFaceFragmentOnViewCreated6_5_1(this))
}
