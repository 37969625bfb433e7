/*
 * Forwards TTS animation start and end to the fragment's view model. setHostTts and setGuestTts
 * use them as callbacks.
 */
package com.samsung.android.app.interpreter.interpretation.view

internal fun startTtsAnimation(uiFragment: FaceToFaceFragment) { uiFragment.viewModel.onTtsAnimationStart() }
internal fun endTtsAnimation(uiFragment: FaceToFaceFragment) { uiFragment.viewModel.onTtsAnimationEnd() }
