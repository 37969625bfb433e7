/*
 * Wraps the copy and replace callbacks so that calling this object as a composable draws the
 * screen's translation button row.
 */
package com.samsung.android.app.interpreter.translation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class MainContainerButtonsContent(
    val screen: TranslationScreen,
    val showReplaceButton: Boolean,
    val onClickCopy: () -> Unit,
    val onClickReplace: () -> Unit,
    val copyButtonEnabled: State<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Reading copyButtonEnabled here ties the copy button's enabled flag to the latest state
        // value.
        screen.TranslationButtonsContainer(
            showReplaceButton,
            copyButtonEnabled.value,
            onClickCopy,
            onClickReplace
        )
    }
}
