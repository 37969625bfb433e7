package com.samsung.android.app.interpreter.translation.view

import U.Composer
import U.ComposerImpl
import U.State
import android.content.Context

internal class `TranslationScreen$MainContainer$11$2`(
    val screen: TranslationScreen,
    val context: Context,
    val targetText: State<String>,
    val targetLanguageCode: State<String>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 3) == 2 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val text = TranslationScreen.`MainContainer$lambda$20`(targetText)
            // The label and the text direction both come from the same target language code, so
            // they always match each other.
            val languageItemText = screen.getLanguageItemText(
                context,
                TranslationScreen.`MainContainer$lambda$18`(targetLanguageCode)
            )
            val layoutDirection =
                screen.getLayoutDirection(TranslationScreen.`MainContainer$lambda$18`(targetLanguageCode))
            screen.TargetPartial(languageItemText, text, layoutDirection, composer, 0)
        }
    }
}
