/*
 * Compose previews that render pieces of TranslationScreen with fixed sample text and empty
 * callbacks, so each piece can be viewed on its own. All previews call the one TranslationScreen
 * instance declared below. Some previews nest others: the dialog preview embeds the partials
 * container preview, which embeds the source and target partial previews, and isHorizontalSplit is
 * passed down each level.
 */
package com.samsung.android.app.interpreter.translation.view

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.samsung.android.app.interpreter.common.wrapper.ConfigurationWrapper
import androidx.compose.ui.focus.FocusRequester

/**
 * Created once when the file is loaded and shared by every preview, rather than each preview
 * building its own screen.
 */
private val translationScreen = TranslationScreen()

@Preview
@Composable
fun ExchangeLanguageButtonPreview() {
    translationScreen.ExchangeLanguageButton(false) { }
}

@Preview
@Composable
fun LanguageSelectionContainerPreview() {
    translationScreen.LanguageSelectionContainer({ Text("Source Button") }, { Text("Exchange Button") },
        { Text("Target Button") })
}

@Preview
@Composable
fun SourceLanguageButtonPreview() {
    translationScreen.LanguageSelectionButton(
        enabled = true,
        text = "한국어",
        onClick = {},
        configurationWrapper = object : ConfigurationWrapper {
            // This stub always reports button shapes as off, so the preview never reads the device
            // setting.
            override fun getSemButtonShapeEnabled(context: Context): Boolean = false
        }
    )
}

@Preview
@Composable
fun SourcePartialPreview(isHorizontalSplit: Boolean = false) {
    val languageCode = "ko-KR"
    // The direction comes from the screen's own helper, so the preview lays out the same way the
    // real source pane would for this language code.
    val layoutDirection = translationScreen.getLayoutDirection(languageCode)
    translationScreen.SourcePartial(
        languageText = "한국어",
        layoutDirection,
        isEditMode = false,
        sourceText = "안녕하세요",
        focusRequester = FocusRequester(),
        onTranslateClick = { },
        isHorizontalSplit = isHorizontalSplit,
        onClick = {},
        onExpandClick = { },
        isExpanded = false
    )
}

@Preview
@Composable
fun TargetPartialPreview() {
    translationScreen.TargetPartial(
        "영어",
        "Hello",
        translationScreen.getLayoutDirection("en-US")
    )
}

@Preview
@Composable
fun TargetLanguageButtonPreview() {
    translationScreen.LanguageSelectionButton(
        enabled = true,
        text = "영어",
        onClick = {},
        configurationWrapper = object : ConfigurationWrapper {
            override fun getSemButtonShapeEnabled(context: Context): Boolean = false
        }
    )
}

@Preview
@Composable
fun TranslationButtonsContainerPreview() {
    translationScreen.TranslationButtonsContainer(
        showReplaceButton = false,
        copyButtonEnabled = true,
        onClickCopy = { },
        onClickReplace = { }
    )
}

@Preview
@Composable
fun TranslationDialogPreview(isHorizontalSplit: Boolean = false) {
    translationScreen.TranslationDialog(
        onDismissRequest = { },
        { Text(text = "Test") },
        {
            // This reuses the container preview as the dialog body and forwards the split flag, so
            // the dialog shows both source and target partials.
            TranslationPartialsContainerPreview(isHorizontalSplit)
        }
    )
}

@Preview
@Composable
fun TranslationPartialsContainerPreview(isHorizontalSplit: Boolean = false) {
    // The source slot reuses SourcePartialPreview with the same split flag, so the container and
    // its source pane are built for the same split orientation.
    translationScreen.TranslationPartialsContainer(
        isHorizontalSplit,
        false,
        { SourcePartialPreview(isHorizontalSplit) },
        { TargetPartialPreview() },
        { }
    )
}
