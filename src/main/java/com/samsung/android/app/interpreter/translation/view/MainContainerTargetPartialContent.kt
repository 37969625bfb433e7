/*
 * Draws the translation result pane. It reads the target text and the target language code on each
 * composition, and uses that code for both the language label and the text direction.
 */
package com.samsung.android.app.interpreter.translation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import android.content.Context

internal class MainContainerTargetPartialContent(
    val screen: TranslationScreen,
    val context: Context,
    val targetText: State<String>,
    val targetLanguageCode: State<String>
) {
    @Composable
    operator fun invoke() {
        val text = targetText.value
        val languageItemText = screen.getLanguageItemText(
            context,
            targetLanguageCode.value
        )
        // Uses the same target code as the label, so the label and the text direction always match
        // the same language.
        val layoutDirection =
            screen.getLayoutDirection(targetLanguageCode.value)
        screen.TargetPartial(languageItemText, text, layoutDirection)
    }
}
