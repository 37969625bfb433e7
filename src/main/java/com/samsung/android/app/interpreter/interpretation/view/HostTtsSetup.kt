/*
 * Sets host TTS text on the host result view and wires its start and end callbacks to the shared
 * TTS animation hooks.
 */
package com.samsung.android.app.interpreter.interpretation.view

internal fun setHostTts(uiFragment: FaceToFaceFragment, tts: String) {
    uiFragment.hostView.resultView.setTts(
        tts,
        { startTtsAnimation(uiFragment) },
        { endTtsAnimation(uiFragment) }
    )
}
