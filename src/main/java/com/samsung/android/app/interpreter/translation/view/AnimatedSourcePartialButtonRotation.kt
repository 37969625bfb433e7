package com.samsung.android.app.interpreter.translation.view

import androidx.compose.runtime.Composable
import androidx.compose.animation.core.Transition

/**
 * Transition spec for the rotation of the expand button.
 */
internal object AnimatedSourcePartialButtonRotation {
    /**
     * The scope argument is ignored, so every transition state shares this spec.
     */
    @Composable
    operator fun invoke(scope: Transition.Segment<*>) = TranslationScreen.animationIntSpec
}
