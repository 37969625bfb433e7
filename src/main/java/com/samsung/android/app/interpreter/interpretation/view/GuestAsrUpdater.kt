/*
 * Shows recognized speech text in the guest side's result view.
 */
package com.samsung.android.app.interpreter.interpretation.view

internal fun updateGuestAsr(
    uiFragment: FaceToFaceFragment,
    asr: String
) {
    uiFragment.guestView.resultView.setAsr(asr)
}
