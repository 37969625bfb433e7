/*
 * Builds the source-text pane of the translation screen. On each composition it reads the shared
 * states, derives a language label and a layout direction, and passes them with three handlers to
 * TranslationScreen.SourcePartial. The handlers write back into the isEditMode and isExpanded
 * states that the caller owns, so the caller and this pane share the edit and expand flags.
 * Submitting a query starts a translation and leaves edit mode.
 */
package com.samsung.android.app.interpreter.translation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import android.content.Context
import com.samsung.android.app.interpreter.translation.viewmodel.TranslationViewModel
import androidx.compose.ui.focus.FocusRequester

internal class MainContainerSourcePartialContent(
    private val screen: TranslationScreen,
    private val viewModel: TranslationViewModel,
    private val context: Context,
    private val focusRequester: FocusRequester,
    private val isEditMode: MutableState<Boolean>,
    private val isHorizontalSplit: Boolean,
    private val isExpanded: MutableState<Boolean>,
    private val sourceText: State<String>,
    private val detectedLanguageCode: State<String>,
    private val sourceLanguageCode: State<String>
) {
    @Composable
    operator fun invoke() {
        val currentSourceText = sourceText.value
        // Layout direction follows the detected language code, not the code the user selected.
        val layoutDirection = screen.getLayoutDirection(detectedLanguageCode.value)
        val finalSourceLanguageText = viewModel.getLanguageCodeUseCase().getFinalSourceLanguageText(
            context,
            detectedLanguageCode.value,
            sourceLanguageCode.value
        )
        // Reading both flags here makes a change to either one recompose the pane.
        val editMode = isEditMode.value
        val expanded = isExpanded.value

        // Every handler is rebuilt only when its inputs change, or on the first composition;
        // rebuilt when the view model instance changes, so it never calls an old view model.
        val onQueryChange: (String) -> Unit = remember(viewModel, isEditMode) {
            { input: String -> translate(viewModel, isEditMode, input) }
        }
        val onChangeToEditMode: () -> Unit = remember(isEditMode) { { enterEditMode(isEditMode) } }
        val onExpandClick: () -> Unit = remember(isExpanded) { { toggleExpanded(isExpanded) } }

        screen.SourcePartial(
            finalSourceLanguageText,
            layoutDirection,
            editMode,
            currentSourceText,
            focusRequester,
            onQueryChange,
            isHorizontalSplit,
            onChangeToEditMode,
            onExpandClick,
            expanded
        )
    }

    companion object {
        /**
         * Translation is requested first, then edit mode is switched off, so the pane goes back to
         * read-only text after each submit.
         */
        private fun translate(viewModel: TranslationViewModel, isEditMode: MutableState<Boolean>, text: String) {
            viewModel.onTranslateClicked(text)
            isEditMode.value = false
        }

        @JvmStatic
        fun enterEditMode(isEditMode: MutableState<Boolean>) {
            isEditMode.value = true
        }

        @JvmStatic
        fun toggleExpanded(isExpanded: MutableState<Boolean>) {
            // Flips the flag on each click: false becomes true on the first click and false again
            // on the second.
            isExpanded.value = !isExpanded.value
        }
    }
}
