/*
 * Shows recognized speech text in the host side's result view.
 */
package com.samsung.android.app.interpreter.interpretation.view

internal fun updateHostAsr(
    uiFragment: FaceToFaceFragment,
    asr: String
) {
    uiFragment.hostView.resultView.setAsr(asr)
}
