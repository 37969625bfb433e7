package com.samsung.android.app.interpreter.translation.view

import U.a1_2
import U.f0_2
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.samsung.android.app.interpreter.common.wrapper.ConfigurationWrapperImpl
import app.functions.k

/**
 * Target language selection button of the main container.
 */
internal class MainContainerTargetSelectionContent(
    private val screen: TranslationScreen,
    private val context: Context,
    private val onClickTarget: k,
    private val isEditMode: f0_2<Boolean>,
    private val configurationWrapper: ConfigurationWrapperImpl,
    private val refreshDone: a1_2<Boolean>,
    private val isHandlingExceptionDone: f0_2<Boolean>,
    private val targetLanguageCode: a1_2<String>,
) {
    @Composable
    operator fun invoke() {
        // True when either the refresh flag or the exception-handling flag reads true.
        val isDropDownExpanded =
            TranslationScreen.`MainContainer$lambda$21`(refreshDone) || TranslationScreen.`MainContainer$lambda$38`(isHandlingExceptionDone)
        val targetLanguage = screen.getLanguageItemText(context, TranslationScreen.`MainContainer$lambda$18`(targetLanguageCode))
        // Remembered per callback and state holder; edit mode is read when clicked, not when
        // remembered.
        val onSelectTargetLanguage: () -> Unit = remember(onClickTarget, isEditMode) {
            { dispatchClick(onClickTarget, isEditMode) }
        }
        screen.LanguageSelectionButton(isDropDownExpanded, targetLanguage, onSelectTargetLanguage, configurationWrapper)
    }

    companion object {
        /**
         * Passes the current edit mode state to the click callback.
         */
        fun dispatchClick(
            onClick: k,
            isEditMode: f0_2<Boolean>,
        ) {
            // The state is read at call time, so the click reports the current edit mode.
            onClick(TranslationScreen.`MainContainer$lambda$26`(isEditMode))
        }
    }
}
