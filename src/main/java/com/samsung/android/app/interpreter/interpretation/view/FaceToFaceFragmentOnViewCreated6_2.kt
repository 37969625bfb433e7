/*
 * Suspends while collecting uiState, feeding each value to ConversationStateCollector.
 */
package com.samsung.android.app.interpreter.interpretation.view

internal suspend fun FaceToFaceFragment.collectUiState() {
    uiStateViewModel.uiState.collect(ConversationStateCollector(this))
}
