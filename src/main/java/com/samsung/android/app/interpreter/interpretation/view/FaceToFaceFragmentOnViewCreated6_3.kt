/*
 * Suspends while collecting detectedLanguageCode, feeding each tag to
 * DetectedLanguageCodeCollector.
 */
package com.samsung.android.app.interpreter.interpretation.view

internal suspend fun FaceToFaceFragment.collectDetectedLanguageCode() {
    viewModel.detectedLanguageCode.collect(DetectedLanguageCodeCollector(this))
}
