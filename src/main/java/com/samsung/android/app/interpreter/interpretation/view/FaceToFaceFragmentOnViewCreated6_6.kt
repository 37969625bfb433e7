/*
 * Suspends while collecting isSelectLanguageDone, feeding values to SelectLanguageDoneCollector.
 */
package com.samsung.android.app.interpreter.interpretation.view

internal suspend fun FaceToFaceFragment.collectSelectLanguageDone() {
    activityViewModel.isSelectLanguageDone.collect(SelectLanguageDoneCollector(this))
}
