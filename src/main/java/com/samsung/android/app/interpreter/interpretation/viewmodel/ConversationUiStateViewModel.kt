/*
 * Keeps the conversation screen's UI state in a StateFlow and moves it through face-to-face
 * toggles, dual-screen start and end, and fold and unfold events, each applied atomically with
 * update and copy. Dual screen and flex mode both force face-to-face off and disable its button,
 * setting shouldRecoverFaceToFace if it was on. Face-to-face returns only once both have ended,
 * and that clears the recovery flag. Only the button click writes the orientation back to
 * preferences.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import androidx.lifecycle.ViewModel

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository
import com.samsung.android.app.interpreter.common.repository.Repository

/**
 * Preferences default to the shared Repository.preferences; the window state seeds the first
 * ConversationUiState.
 */
open class ConversationUiStateViewModel(
    val preferencesRepository: PreferencesRepository = Repository.preferences,
    val initialWindowUiState: WindowUiState
) : ViewModel() {

    /**
     * Starts from the persisted guest orientation, so a stored FACE_TO_FACE opens with
     * face-to-face on.
     */
    val _uiState = MutableStateFlow(
        ConversationUiState(
            preferencesRepository.guestOrientation,
            initialWindowUiState
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Base returns null; open so subclasses can supply a value.
     */
    open fun getDualScreenIcon(isDualScreenOn: Boolean): Int? = null

    fun onFaceToFaceButtonClicked() {
        Log.Interpretation.i(TAG, "onFaceToFaceButtonClicked")
        _uiState.update {
            it.copy(
                isFaceToFaceOn = !it.isFaceToFaceOn,
                shouldAnimateFaceToFace = true
            )
        }

        // Reads the state after update, so the toggled value is stored: turning face-to-face off
        // saves SIDE_BY_SIDE, turning it on saves FACE_TO_FACE.
        preferencesRepository.guestOrientation = _uiState.value.guestOrientation
    }

    /**
     * Applies an outside preference change without writing it back and without touching the
     * animation or recovery flags.
     */
    fun onFaceToFaceRepositoryValueUpdatedWhenResumed(newValue: Boolean) {
        Log.Interpretation.i(TAG, "onFaceToFaceRepositoryValueUpdatedWhenResumed $newValue")
        _uiState.update {
            it.copy(isFaceToFaceOn = newValue)
        }
    }

    open fun onConfigurationChanged(
        isOnFoldSubDisplay: Boolean,
        newWindowUiState: WindowUiState
    ) {
        Log.Interpretation.i(TAG, "onConfigurationChanged $isOnFoldSubDisplay $newWindowUiState")
        // On the fold sub display the state is left unchanged; only an error is logged.
        if (isOnFoldSubDisplay) {
            Log.Interpretation.e(TAG, "only foldSubDisplay case")
        } else {
            // A window change never animates face-to-face, so the animation flag is set false
            // here.
            _uiState.update {
                it.copy(
                    windowUiState = newWindowUiState,
                    shouldAnimateFaceToFace = false
                )
            }
        }
    }

    fun onFoldingStateChanged(isFolded: Boolean, foldingFeaturesTop: Int) {
        Log.Interpretation.i(TAG, "onFoldingStateChanged $isFolded $foldingFeaturesTop")
        if (isFolded) {
            onFolded(foldingFeaturesTop)
        } else {
            onUnfolded(foldingFeaturesTop)
        }
    }

    /**
     * Example: with face-to-face on, the result is off, button disabled, animate true, recover
     * true; if it was already off, animate is false and any earlier recover flag is kept.
     */
    fun onDualScreenStarted() {
        Log.Interpretation.i(TAG, "onDualScreenStarted")
        // Face-to-face is turned off during dual screen; remember to restore it afterwards.
        _uiState.update {
            it.copy(
                isFaceToFaceOn = false,
                isDualScreenOn = true,
                faceToFaceButtonEnabled = false,
                shouldAnimateFaceToFace = it.isFaceToFaceOn,
                shouldRecoverFaceToFace = if (it.isFaceToFaceOn) {
                    true
                } else {
                    it.shouldRecoverFaceToFace
                }
            )
        }
    }

    fun onDualScreenEnded() {
        Log.Interpretation.i(TAG, "onDualScreenEnded")
        // A second end call, or one without a start, returns before touching state.
        if (!_uiState.value.isDualScreenOn) {
            Log.Interpretation.i(TAG, "ignore when dual screen already off")
            return
        }
        _uiState.update {
            // Restores face-to-face only outside flex mode; while folded the recover flag survives
            // for onUnfolded to use.
            val isFaceToFaceOn = if (it.shouldRecoverFaceToFace && !it.isFlexMode) {
                true
            } else {
                it.isFaceToFaceOn
            }
            it.copy(
                isFaceToFaceOn = isFaceToFaceOn,
                isDualScreenOn = false,
                faceToFaceButtonEnabled = !it.isFlexMode,
                shouldAnimateFaceToFace = it.isFaceToFaceOn != isFaceToFaceOn,
                shouldRecoverFaceToFace = if (it.isFaceToFaceOn != isFaceToFaceOn) {
                    false
                } else {
                    it.shouldRecoverFaceToFace
                }
            )
        }
    }

    /**
     * Mirrors onDualScreenStarted for flex mode and also stores foldingFeaturesTop.
     */
    private fun onFolded(foldingFeaturesTop: Int) {
        Log.Interpretation.i(TAG, "onFolded $foldingFeaturesTop")
        // Face-to-face is turned off in flex mode; remember to restore it on unfold.
        _uiState.update {
            it.copy(
                isFaceToFaceOn = false,
                isFlexMode = true,
                foldingFeaturesTop = foldingFeaturesTop,
                faceToFaceButtonEnabled = false,
                shouldAnimateFaceToFace = it.isFaceToFaceOn,
                shouldRecoverFaceToFace = if (it.isFaceToFaceOn) {
                    true
                } else {
                    it.shouldRecoverFaceToFace
                }
            )
        }
    }

    /**
     * Example: recover true with dual screen off gives face-to-face on, animate true, recover
     * false; with dual screen still on nothing is restored and the button stays disabled.
     */
    private fun onUnfolded(foldingFeaturesTop: Int) {
        Log.Interpretation.i(TAG, "onUnfolded $foldingFeaturesTop")
        _uiState.update {
            val isFaceToFaceOn = if (it.shouldRecoverFaceToFace && !it.isDualScreenOn) {
                true
            } else {
                it.isFaceToFaceOn
            }
            it.copy(
                isFaceToFaceOn = isFaceToFaceOn,
                isFlexMode = false,
                foldingFeaturesTop = foldingFeaturesTop,
                faceToFaceButtonEnabled = !it.isDualScreenOn,
                shouldAnimateFaceToFace = it.isFaceToFaceOn != isFaceToFaceOn,
                shouldRecoverFaceToFace = if (it.isFaceToFaceOn != isFaceToFaceOn) {
                    false
                } else {
                    it.shouldRecoverFaceToFace
                }
            )
        }
    }

    private companion object {
        private const val TAG = "ConversationUiStateViewModel"
    }
}
