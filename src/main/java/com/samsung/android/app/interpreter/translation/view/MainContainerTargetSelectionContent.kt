/*
 * Builds the target language button in the same way as the source one. The dropdown flag turns
 * true when the refresh or the exception handling has finished, and the label is looked up from
 * the current target code. Clicks are forwarded through dispatchClick, so onClickTarget gets the
 * isEditMode value read at the moment of the tap, not a value captured during composition.
 */
package com.samsung.android.app.interpreter.translation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.samsung.android.app.interpreter.common.wrapper.ConfigurationWrapperImpl

/**
 * Target language selection button of the main container.
 */
internal class MainContainerTargetSelectionContent(
    private val screen: TranslationScreen,
    private val context: Context,
    private val onClickTarget: (Boolean) -> Unit,
    private val isEditMode: MutableState<Boolean>,
    private val configurationWrapper: ConfigurationWrapperImpl,
    private val refreshDone: State<Boolean>,
    private val isHandlingExceptionDone: MutableState<Boolean>,
    private val targetLanguageCode: State<String>,
) {
    @Composable
    operator fun invoke() {
        val isDropDownExpanded =
            refreshDone.value || isHandlingExceptionDone.value
        val targetLanguage = screen.getLanguageItemText(context, targetLanguageCode.value)
        // Remembered with the state holder as a key, not its current value, so toggling edit mode
        // does not create a new click lambda.
        val onSelectTargetLanguage: () -> Unit = remember(onClickTarget, isEditMode) {
            { dispatchClick(onClickTarget, isEditMode) }
        }
        screen.LanguageSelectionButton(isDropDownExpanded, targetLanguage, onSelectTargetLanguage, configurationWrapper)
    }

    companion object {
        /**
         * Passes the current edit mode state to the click callback.
         */
        fun dispatchClick(
            onClick: (Boolean) -> Unit,
            isEditMode: MutableState<Boolean>,
        ) {
            onClick(isEditMode.value)
        }
    }
}
