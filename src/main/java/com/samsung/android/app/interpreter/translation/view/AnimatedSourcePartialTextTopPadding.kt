package com.samsung.android.app.interpreter.translation.view

import androidx.compose.runtime.Composable
import androidx.compose.animation.core.Transition

/**
 * Transition spec for the top padding of the source text.
 */
internal object AnimatedSourcePartialTextTopPadding {
    /**
     * The scope is unused; every transition state gets the shared Dp spec.
     */
    @Composable
    operator fun invoke(scope: Transition.Segment<*>) = TranslationScreen.animationDpSpec
}
