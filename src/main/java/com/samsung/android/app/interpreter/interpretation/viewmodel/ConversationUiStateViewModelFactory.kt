/*
 * Chooses which conversation UI state view model to build from the device's foldable type,
 * checking flip before fold and falling back to the base class.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils

class ConversationUiStateViewModelFactory(
    val initialWindowUiState: WindowUiState
) : ViewModelProvider.Factory {
    /**
     * The requested modelClass is not consulted; the chosen instance is cast to T unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (
            if (DeviceInfoUtils.isFoldableTypeFlip()) {
                FlipConversationUiStateViewModel(initialWindowUiState = initialWindowUiState)
            } else if (DeviceInfoUtils.isFoldableTypeFold()) {
                FoldConversationUiStateViewModel(initialWindowUiState = initialWindowUiState)
            } else {
                ConversationUiStateViewModel(initialWindowUiState = initialWindowUiState)
            }
            ) as T
    }
}
