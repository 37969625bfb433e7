/*
 * Wraps each preview composable in a stored no-argument lambda, so it can be passed as composable
 * content without a new lambda per use.
 */
package com.samsung.android.app.interpreter.translation.view

import androidx.compose.runtime.Composable

object ComposableSingletonsTranslationScreenPreviewKt {
    /**
     * Each value only calls its preview function and takes no arguments.
     */
    internal val lambda1: @Composable () -> Unit = { LanguageSelectionContainerPreview() }

    internal val lambda2: @Composable () -> Unit = { SourceLanguageButtonPreview() }

    internal val lambda3: @Composable () -> Unit = { TargetLanguageButtonPreview() }

    internal val lambda4: @Composable () -> Unit = { ExchangeLanguageButtonPreview() }

    internal val lambda5: @Composable () -> Unit = { TargetPartialPreview() }

    internal val lambda6: @Composable () -> Unit = { TranslationButtonsContainerPreview() }
}
