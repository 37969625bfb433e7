/*
 * Applies each emitted ConversationUiState to the face-to-face fragment. It updates the host
 * language button, the face-to-face button, the fold-aware layout and the dual-screen option icon.
 * Every emission re-applies all four, so the views follow the latest state.
 */
package com.samsung.android.app.interpreter.interpretation.view

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.interpretation.viewmodel.ConversationUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * ConversationUiState 변경 시 대면 버튼 상태, 폴딩 레이아웃, 듀얼스크린 아이콘을 업데이트한다.
 */
internal class ConversationStateCollector(
    private val uiFragment: FaceToFaceFragment,
) : FlowCollector<ConversationUiState> {
    override suspend fun emit(state: ConversationUiState) {
        Log.Interpretation.i("FaceToFaceFragment", "newState: $state")
        // The host button text comes from the activity view model's current languageSet, not from
        // the emitted state, so it is refreshed on every conversation state change.
        uiFragment.setHostLanguageSelectButtonText(
            uiFragment.activityViewModel.languageSet.value.hostLanguageCode
        )
        uiFragment.setFaceToFaceButton(
            state.isFaceToFaceOn,
            state.faceToFaceButtonEnabled,
            state.shouldAnimateFaceToFace
        )
        uiFragment.updateLayout(state.isFlexMode, state.foldingFeaturesTop)
        val dualScreenIcon = uiFragment.uiStateViewModel.getDualScreenIcon(state.isDualScreenOn)
        uiFragment.setDualScreenOptionIcon(dualScreenIcon)
    }
}
