/*
 * Flip-device variant of the conversation UI state that supplies flip dual-screen icons and
 * recomputes state on each configuration change. Every change toggles dual screen, may restore
 * face-to-face mode from a recovery flag, and keeps flex mode only in portrait.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.interpretation.R

import kotlinx.coroutines.flow.update

internal class FlipConversationUiStateViewModel(
    preferencesRepository: PreferencesRepository = Repository.preferences,
    initialWindowUiState: WindowUiState
) : ConversationUiStateViewModel(
    preferencesRepository,
    initialWindowUiState
) {
    override fun getDualScreenIcon(isDualScreenOn: Boolean): Int? {
        return if (isDualScreenOn) {
            R.drawable.dual_on_flip
        } else {
            R.drawable.dual_off_flip
        }
    }

    /**
     * isOnFoldSubDisplay is only logged here, so both display cases follow the same path.
     */
    override fun onConfigurationChanged(isOnFoldSubDisplay: Boolean, newWindowUiState: WindowUiState) {
        Log.Interpretation.i(
            TAG, "onConfigurationChanged $isOnFoldSubDisplay $newWindowUiState")
        _uiState.update {
            // Face-to-face stays on if it is already on, or turns on when recovery is pending and
            // dual screen is currently off. For example, recover=true, dual=false,
            // faceToFace=false gives true, so the animation runs and the recovery flag is cleared.
            val shouldEnterFaceToFaceMode = ((it.shouldRecoverFaceToFace && !it.isDualScreenOn) || it.isFaceToFaceOn)
            val currentIsFaceToFaceOn = shouldEnterFaceToFaceMode
            val isFaceToFaceChanged = it.isFaceToFaceOn != currentIsFaceToFaceOn
            // Landscape resets flex mode and foldingFeaturesTop to 0, and portrait keeps them.
            // This is the reverse of the fold variant.
            it.copy(
                isFaceToFaceOn = currentIsFaceToFaceOn,
                isFlexMode = if (newWindowUiState.isPortrait) it.isFlexMode else false,
                foldingFeaturesTop = if (newWindowUiState.isPortrait) it.foldingFeaturesTop else 0,
                isDualScreenOn = !it.isDualScreenOn,
                shouldAnimateFaceToFace = isFaceToFaceChanged,
                shouldRecoverFaceToFace = if (isFaceToFaceChanged) false else it.shouldRecoverFaceToFace,
                windowUiState = newWindowUiState
            )
        }
    }

    companion object {
        private const val TAG = "FlipConversationUiStateViewModel"
    }
}
