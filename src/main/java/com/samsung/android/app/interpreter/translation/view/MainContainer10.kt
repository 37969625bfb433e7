package com.samsung.android.app.interpreter.translation.view

import U.Composer
import U.ComposerImpl
import U.MutableState
import U.State
import android.content.Context
import c0.ComposableLambdas
import com.samsung.android.app.interpreter.common.wrapper.ConfigurationWrapperImpl
import com.samsung.android.app.interpreter.translation.viewmodel.TranslationViewModel

internal class `TranslationScreen$MainContainer$10`(
    private val screen: TranslationScreen,
    private val context: Context,
    private val onClickSource: (String) -> Unit,
    private val isEditMode: MutableState<Boolean>,
    private val configurationWrapper: ConfigurationWrapperImpl,
    private val refreshDone: State<Boolean>,
    private val isHandlingExceptionDone: MutableState<Boolean>,
    private val sourceLanguageCode: State<String>,
    private val onClickTarget: (String) -> Unit,
    private val targetLanguageCode: State<String>,
    private val viewModel: TranslationViewModel,
    private val swapButtonEnabled: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 3) == 2 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // Each slot lambda gets its own constant key. The keys must stay distinct and fixed so
            // that rememberComposableLambda finds the same instance again on recomposition.
            val sourcePartial = ComposableLambdas.rememberComposableLambda(
                -1660244091,
                `TranslationScreen$MainContainer$10$1`(
                    screen,
                    context,
                    onClickSource,
                    isEditMode,
                    configurationWrapper,
                    refreshDone,
                    isHandlingExceptionDone,
                    sourceLanguageCode
                ),
                composer
            )
            val targetPartial = ComposableLambdas.rememberComposableLambda(
                -108589562,
                `TranslationScreen$MainContainer$10$2`(
                    screen,
                    context,
                    onClickTarget,
                    isEditMode,
                    configurationWrapper,
                    refreshDone,
                    isHandlingExceptionDone,
                    targetLanguageCode
                ),
                composer
            )
            // The swap slot shares refreshDone and isHandlingExceptionDone with both language
            // slots, so the same states drive the pickers and the swap button.
            screen.LanguageSelectionContainer(
                sourcePartial,
                targetPartial,
                ComposableLambdas.rememberComposableLambda(
                    1443064967,
                    `TranslationScreen$MainContainer$10$3`(
                        screen,
                        viewModel,
                        swapButtonEnabled,
                        refreshDone,
                        isHandlingExceptionDone
                    ),
                    composer
                ),
                composer,
                438
            )
        }
    }
}
