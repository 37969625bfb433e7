/*
 * Suspends while collecting the activity's languageSet flow, applying each value through
 * LanguageSetCollector.
 */
package com.samsung.android.app.interpreter.interpretation.view

internal suspend fun observeLanguageSet(uiFragment: FaceToFaceFragment) {
    uiFragment.activityViewModel.languageSet.collect(LanguageSetCollector(uiFragment))
}
