/*
 * Fold-device variant of the conversation UI state that supplies fold dual-screen icons and reacts
 * to configuration changes. On the sub display it forces dual screen on and flex mode off, leaving
 * face-to-face fields alone. On the main display it toggles dual screen, may restore face-to-face
 * mode from the recovery flag, and clears flex mode in portrait.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.interpretation.R

import kotlinx.coroutines.flow.update

internal class FoldConversationUiStateViewModel(
    preferencesRepository: PreferencesRepository = Repository.preferences,
    initialWindowUiState: WindowUiState
) : ConversationUiStateViewModel(
    preferencesRepository,
    initialWindowUiState
) {
    override fun getDualScreenIcon(isDualScreenOn: Boolean): Int? {
        return if (isDualScreenOn) {
            R.drawable.dual_on_fold
        } else {
            R.drawable.dual_off_fold
        }
    }

    override fun onConfigurationChanged(isOnFoldSubDisplay: Boolean, newWindowUiState: WindowUiState) {
        Log.Interpretation.i(
            TAG, "onConfigurationChanged $isOnFoldSubDisplay $newWindowUiState")
        if (isOnFoldSubDisplay) {
            // Dual screen is set to true here, not toggled, so repeated sub-display changes leave
            // it on.
            _uiState.update {
                it.copy(
                    isFlexMode = false,
                    isDualScreenOn = true,
                    windowUiState = newWindowUiState
                )
            }
        } else {
            _uiState.update {
                // Stays on if already on, or turns on when recovery is pending and dual screen is
                // off. For example, recover=true, dual=true leaves face-to-face off and keeps the
                // flag for a later change.
                val shouldEnterFaceToFaceMode = ((it.shouldRecoverFaceToFace && !it.isDualScreenOn) || it.isFaceToFaceOn)
                val currentIsFaceToFaceOn = shouldEnterFaceToFaceMode
                val isFaceToFaceChanged = it.isFaceToFaceOn != currentIsFaceToFaceOn
                // Portrait clears flex mode and sets foldingFeaturesTop to 0, while landscape
                // keeps both. Dual screen flips on every main-display change.
                it.copy(
                    isFaceToFaceOn = currentIsFaceToFaceOn,
                    isFlexMode = if (newWindowUiState.isPortrait) false else it.isFlexMode,
                    foldingFeaturesTop = if (newWindowUiState.isPortrait) 0 else it.foldingFeaturesTop,
                    isDualScreenOn = !it.isDualScreenOn,
                    shouldAnimateFaceToFace = isFaceToFaceChanged,
                    shouldRecoverFaceToFace = if (isFaceToFaceChanged) false else it.shouldRecoverFaceToFace,
                    windowUiState = newWindowUiState
                )
            }
        }
    }

    companion object {
        private const val TAG = "FoldConversationUiStateViewModel"
    }
}
