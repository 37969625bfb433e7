package com.samsung.android.app.interpreter.translation.view

import U.Composer
import U.ComposerEmpty
import U.ComposerImpl
import U.MutableState
import U.State
import android.content.Context
import com.samsung.android.app.interpreter.translation.viewmodel.TranslationViewModel
import l0.FocusRequester

internal class `TranslationScreen$MainContainer$11$1`(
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
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 3) == 2 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // The detected language code is read twice below. It sets both the text direction and
            // the final source label, together with sourceLanguageCode.
            val currentSourceText = TranslationScreen.`MainContainer$lambda$19`(sourceText)
            val layoutDirection =
                screen.getLayoutDirection(TranslationScreen.`MainContainer$lambda$17`(detectedLanguageCode))
            val finalSourceLanguageText = viewModel.getLanguageCodeUseCase().getFinalSourceLanguageText(
                context,
                TranslationScreen.`MainContainer$lambda$17`(detectedLanguageCode),
                TranslationScreen.`MainContainer$lambda$16`(sourceLanguageCode)
            )
            val editMode = TranslationScreen.`MainContainer$lambda$26`(isEditMode)
            val expanded = TranslationScreen.`MainContainer$lambda$34`(isExpanded)
            val impl = composer as ComposerImpl

            // Three remember groups follow, each under its own constant key. Every handler is
            // rebuilt only when its inputs change, or on the first composition.
            impl.startReplaceableGroup(824121341)
            // `or` makes both changed() checks run on every composition, so the slot reads never
            // depend on short-circuiting.
            val translateChanged = impl.changedInstance(viewModel) or impl.changed(isEditMode)
            var onTranslate = impl.rememberedValue()
            if (translateChanged || onTranslate === ComposerEmpty.EMPTY) {
                // Rebuilt when the view model instance changes, so the handler never calls an old
                // view model.
                onTranslate = { input: String -> translate(viewModel, isEditMode, input) }
                impl.updateRememberedValue(onTranslate)
            }
            @Suppress("UNCHECKED_CAST")
            val onQueryChange = onTranslate as (String) -> Unit
            impl.endReplaceableGroup(false)

            impl.startReplaceableGroup(824129503)
            val editModeChanged = impl.changed(isEditMode)
            var onEdit = impl.rememberedValue()
            if (editModeChanged || onEdit === ComposerEmpty.EMPTY) {
                onEdit = { enterEditMode(isEditMode) }
                impl.updateRememberedValue(onEdit)
            }
            @Suppress("UNCHECKED_CAST")
            val onChangeToEditMode = onEdit as () -> Unit
            impl.endReplaceableGroup(false)

            impl.startReplaceableGroup(824147910)
            val expandedChanged = impl.changed(isExpanded)
            var onExpand = impl.rememberedValue()
            if (expandedChanged || onExpand === ComposerEmpty.EMPTY) {
                onExpand = { toggleExpanded(isExpanded) }
                impl.updateRememberedValue(onExpand)
            }
            @Suppress("UNCHECKED_CAST")
            val onExpandClick = onExpand as () -> Unit
            impl.endReplaceableGroup(false)

            // editMode and expanded are read here during composition. A change to either state
            // therefore recomposes the source area.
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
                expanded,
                impl,
                24576,
                0,
                0
            )
        }
    }

    companion object {
        /**
         * The translation request is issued before edit mode is turned off.
         */
        private fun translate(viewModel: TranslationViewModel, isEditMode: MutableState<Boolean>, text: String) {
            viewModel.onTranslateClicked(text)
            TranslationScreen.`MainContainer$lambda$27`(isEditMode, false)
        }

        private fun enterEditMode(isEditMode: MutableState<Boolean>) {
            TranslationScreen.`MainContainer$lambda$27`(isEditMode, true)
        }

        private fun toggleExpanded(isExpanded: MutableState<Boolean>) {
            // Flips the current value. Repeated clicks alternate between expanded and collapsed.
            TranslationScreen.`MainContainer$lambda$35`(isExpanded, !TranslationScreen.`MainContainer$lambda$34`(isExpanded))
        }
    }
}
