package com.samsung.android.app.interpreter.translation.view

import U.Composer
import U.ComposerImpl

internal class `TranslationScreen$SourcePartial$3$1`(
    private val isHorizontalSplit: Boolean,
    private val screen: TranslationScreen,
    private val sourceText: String,
    private val onChangeToEditMode: Function0<Unit>,
    private val onExpandClick: Function0<Unit>,
    private val isExpanded: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 3) == 2 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else if (isHorizontalSplit) {
            val impl = composer as ComposerImpl
            // Each branch has its own group key. Switching isHorizontalSplit replaces the group
            // instead of reusing the other branch's slots.
            impl.startReplaceableGroup(-2124474650)
            screen.NormalTranslationText(sourceText, onChangeToEditMode, impl, 0, 0)
            impl.endReplaceableGroup(false)
        } else {
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(-2124254953)
            screen.ExpandableText(sourceText, onChangeToEditMode, onExpandClick, isExpanded, impl, 0, 0)
            impl.endReplaceableGroup(false)
        }
    }
}
