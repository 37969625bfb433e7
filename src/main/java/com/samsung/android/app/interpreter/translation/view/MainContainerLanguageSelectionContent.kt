/*
 * Composes the language-selection row by handing three content lambdas to
 * screen.LanguageSelectionContainer: the source picker, the target picker and the swap button. The
 * class only forwards its constructor values. The two pickers differ only in their click callback
 * and language-code state, while context, isEditMode and configurationWrapper go to both.
 */
package com.samsung.android.app.interpreter.translation.view

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.samsung.android.app.interpreter.common.wrapper.ConfigurationWrapperImpl
import com.samsung.android.app.interpreter.translation.viewmodel.TranslationViewModel

internal class MainContainerLanguageSelectionContent(
    private val screen: TranslationScreen,
    private val context: Context,
    private val onClickSource: (Boolean) -> Unit,
    private val isEditMode: MutableState<Boolean>,
    private val configurationWrapper: ConfigurationWrapperImpl,
    private val refreshDone: State<Boolean>,
    private val isHandlingExceptionDone: MutableState<Boolean>,
    private val sourceLanguageCode: State<String>,
    private val onClickTarget: (Boolean) -> Unit,
    private val targetLanguageCode: State<String>,
    private val viewModel: TranslationViewModel,
    private val swapButtonEnabled: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The swap slot shares refreshDone and isHandlingExceptionDone with both language
        // slots, so the same states drive the pickers and the swap button.
        screen.LanguageSelectionContainer(
            {
                // The trailing () calls invoke on the object just built. The object is not kept in
                // a field or remembered here, so each run of this slot makes a new one.
                MainContainerSourceSelectionContent(
                    screen,
                    context,
                    onClickSource,
                    isEditMode,
                    configurationWrapper,
                    refreshDone,
                    isHandlingExceptionDone,
                    sourceLanguageCode
                )()
            },
            {
                MainContainerTargetSelectionContent(
                    screen,
                    context,
                    onClickTarget,
                    isEditMode,
                    configurationWrapper,
                    refreshDone,
                    isHandlingExceptionDone,
                    targetLanguageCode
                )()
            },
            {
                // Unlike the two pickers, the swap slot gets viewModel and the mutable
                // swapButtonEnabled, and it gets no context or configurationWrapper.
                MainContainerSwapButtonContent(
                    screen,
                    viewModel,
                    swapButtonEnabled,
                    refreshDone,
                    isHandlingExceptionDone
                )()
            }
        )
    }
}
