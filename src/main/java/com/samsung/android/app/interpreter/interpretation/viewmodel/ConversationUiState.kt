/*
 * Immutable snapshot of the conversation screen's face-to-face, dual-screen and fold state, which
 * the view model replaces through copy on each change.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import com.samsung.android.app.interpreter.common.CommonContract

data class ConversationUiState(
    val isFaceToFaceOn: Boolean = false,
    val isDualScreenOn: Boolean = false,
    val isFlexMode: Boolean = false,
    val foldingFeaturesTop: Int = 0,
    val faceToFaceButtonEnabled: Boolean = true,
    val shouldAnimateFaceToFace: Boolean = false,
    val shouldRecoverFaceToFace: Boolean = false,
    val windowUiState: WindowUiState
) {
    /**
     * Only face-to-face comes from the stored orientation; every other flag starts at its default.
     */
    constructor(orientation: CommonContract.GuestOrientation, windowUiState: WindowUiState) : this(
        isFaceToFaceOn = orientation == CommonContract.GuestOrientation.FACE_TO_FACE,
        windowUiState = windowUiState
    )

    /**
     * Derived from isFaceToFaceOn, so any orientation other than FACE_TO_FACE comes back as
     * SIDE_BY_SIDE.
     */
    val guestOrientation: CommonContract.GuestOrientation
        get() = if (isFaceToFaceOn) {
            CommonContract.GuestOrientation.FACE_TO_FACE
        } else {
            CommonContract.GuestOrientation.SIDE_BY_SIDE
        }
}
