/*
 * Suspends while collecting isSelectLanguageState, feeding values to SelectLanguageStateCollector.
 */
package com.samsung.android.app.interpreter.interpretation.view

internal suspend fun FaceToFaceFragment.collectSelectLanguageState() {
    activityViewModel.isSelectLanguageState.collect(SelectLanguageStateCollector(this))
}
