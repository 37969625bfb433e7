/*
 * Sets guest TTS text on the guest result view and wires its start and end callbacks to the shared
 * TTS animation hooks.
 */
package com.samsung.android.app.interpreter.interpretation.view

internal fun setGuestTts(uiFragment: FaceToFaceFragment, tts: String) {
    uiFragment.guestView.resultView.setTts(
        tts,
        { startTtsAnimation(uiFragment) },
        { endTtsAnimation(uiFragment) }
    )
}
