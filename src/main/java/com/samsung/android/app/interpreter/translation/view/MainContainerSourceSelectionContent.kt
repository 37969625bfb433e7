/*
 * Builds the source language button from observed state. The dropdown flag is true once either the
 * refresh or the exception handling is done, and the label is the screen's text for the current
 * source code. The click goes through dispatchClick, which reads isEditMode at click time, so the
 * callback receives the edit mode as it is when tapped rather than when composed.
 */
package com.samsung.android.app.interpreter.translation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.samsung.android.app.interpreter.common.wrapper.ConfigurationWrapperImpl

/**
 * Source language selection button of the main container.
 */
internal class MainContainerSourceSelectionContent(
    private val screen: TranslationScreen,
    private val context: Context,
    private val onClickSource: (Boolean) -> Unit,
    private val isEditMode: MutableState<Boolean>,
    private val configurationWrapper: ConfigurationWrapperImpl,
    private val refreshDone: State<Boolean>,
    private val isHandlingExceptionDone: MutableState<Boolean>,
    private val sourceLanguageCode: State<String>,
) {
    @Composable
    operator fun invoke() {
        val isDropDownExpanded =
            refreshDone.value || isHandlingExceptionDone.value
        val sourceLanguage = screen.getLanguageItemText(context, sourceLanguageCode.value)
        // Keyed on the callback and the state holder, not on its value, so a change of edit mode
        // reuses the same lambda.
        val onSelectSourceLanguage: () -> Unit = remember(onClickSource, isEditMode) {
            { dispatchClick(onClickSource, isEditMode) }
        }
        screen.LanguageSelectionButton(isDropDownExpanded, sourceLanguage, onSelectSourceLanguage, configurationWrapper)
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
