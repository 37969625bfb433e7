package com.samsung.sesl.compose.foundation

import androidx.compose.foundation.a
import androidx.compose.foundation.g
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.util.L
import feedback.LocalTokens
import feedback.RecoilConfig
import j9.r
import p3.l
import theme.isDarkTheme
import w0.o

/**
 * Chains an optional feedback layer, the a/g wrapping, touch tracking and then the recoil node, in
 * that order.
 */
@Composable
fun Modifier.seslRecoil(
    config: RecoilConfig = RecoilConfig.List,
    shape: Shape? = RectangleShape,
    enabled: Boolean = true,
): Modifier {
    // Remembered so the same source survives recomposition; a new one each time would make the
    // touchable element unequal on every pass.
    val interactionSource = remember { MutableInteractionSource() }
    var result = this
    // Always Unspecified here, so both color choices below fall through to the theme tokens.
    val feedbackColor = Color.Unspecified

    // A separate feedback layer is added only when the recoil node does not draw the feedback itself
    if (config.drawsFeedback() || shape == null) {
    } else {
        val pressed by interactionSource.o()
        val focused by interactionSource.r()
        val hovered by interactionSource.l()
        val isDragged by interactionSource.L()
        val color =
            if (feedbackColor != Color.Unspecified) {
                feedbackColor
            } else {
                if (isDarkTheme()) {
                    LocalTokens.darkFeedbackColor
                } else {
                    LocalTokens.lightFeedbackColor
                }
            }

        // This layer gets its own a/g wrapping and is placed ahead of the recoil part.
        result =
            result.then(
                a(interactionSource, g(interactionSource, Modifier, enabled), enabled).then(
                    SeslFeedbackModifierElement(
                        isDragged or pressed,
                        focused,
                        hovered,
                        enabled,
                        color,
                        shape,
                    ),
                ),
            )
    }

    // Read again here because the branch above may not run.
    val pressed by interactionSource.o()
    val focused by interactionSource.r()
    val hovered by interactionSource.l()
    val isDragged by interactionSource.L()
    val recoilColor =
        if (feedbackColor != Color.Unspecified) {
            feedbackColor
        } else {
            if (isDarkTheme()) {
                LocalTokens.darkFeedbackColor
            } else {
                LocalTokens.lightFeedbackColor
            }
        }

    // Wraps everything built so far, including the feedback layer when there is one.
    result = a(interactionSource, g(interactionSource, result, enabled), enabled)

    result =
        result.then(
            SeslTouchableModifierElement(
                enabled,
                interactionSource,
                onTouchDown = null,
            ),
        )

    result =
        result.then(
            SeslRecoilModifierElement(
                activate = pressed or isDragged,
                focused = focused,
                hovered = hovered,
                enabled = enabled,
                scale = config.scale(),
                feedbackColor = recoilColor,
                feedbackShape = if (config.drawsFeedback()) shape else null,
            ),
        )

    return result
}
