package com.samsung.android.app.interpreter.translation.view

import U.Composer
import U.ComposerImpl
import U.State

internal class `TranslationScreen$MainContainer$11$3`(
    val screen: TranslationScreen,
    val showReplaceButton: Boolean,
    val onClickCopy: () -> Unit,
    val onClickReplace: () -> Unit,
    val copyButtonEnabled: State<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 3) == 2 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // copyButtonEnabled is read here during composition. A change to it recomposes the
            // button container with the new enabled state.
            screen.TranslationButtonsContainer(
                showReplaceButton,
                TranslationScreen.`MainContainer$lambda$22`(copyButtonEnabled),
                onClickCopy,
                onClickReplace,
                composer,
                0
            )
        }
    }
}
