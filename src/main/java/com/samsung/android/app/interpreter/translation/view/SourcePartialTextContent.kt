package com.samsung.android.app.interpreter.translation.view

import androidx.compose.runtime.Composable

internal class SourcePartialTextContent(
    private val isHorizontalSplit: Boolean,
    private val screen: TranslationScreen,
    private val sourceText: String,
    private val onChangeToEditMode: Function0<Unit>,
    private val onExpandClick: Function0<Unit>,
    private val isExpanded: Boolean
) {
    @Composable
    operator fun invoke() {
        // Each branch is its own group, so switching isHorizontalSplit replaces the group
        // instead of reusing the other branch's slots.
        if (isHorizontalSplit) {
            screen.NormalTranslationText(sourceText, onChangeToEditMode)
        } else {
            screen.ExpandableText(sourceText, onChangeToEditMode, onExpandClick, isExpanded)
        }
    }
}
