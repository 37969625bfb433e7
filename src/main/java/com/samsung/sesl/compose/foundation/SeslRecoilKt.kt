/*
 * Adds press, focus, hover and drag feedback with a recoil scale to a Modifier. One remembered
 * MutableInteractionSource is shared: the focusable, hoverable and touchable modifiers write
 * interactions into it, and the collectors read them back as flags for the recoil and feedback
 * elements. The highlight is drawn by the recoil node when config.drawsFeedback() is true, and
 * otherwise by a separate SeslFeedbackModifierElement chained first. When shape is null, neither
 * element is given a shape. The chain order is: optional feedback layer, focus and hover, touch
 * handling, then recoil.
 */
package com.samsung.sesl.compose.foundation

import androidx.compose.foundation.focusable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import feedback.LocalTokens
import feedback.RecoilConfig

@Composable
fun Modifier.seslRecoil(
    config: RecoilConfig = RecoilConfig.List,
    shape: Shape? = RectangleShape,
    enabled: Boolean = true,
): Modifier {
    // Remembered so the same source survives recomposition; the elements compare it with equals,
    // so a new instance on each pass would force node updates.
    val interactionSource = remember { MutableInteractionSource() }
    var result = this
    // This is Color.Unspecified here, so both color choices below fall through to the dark or
    // light theme token.
    val feedbackColor = Color.Unspecified

    // A separate feedback layer is added only when the recoil node does not draw the feedback itself
    if (config.drawsFeedback() || shape == null) {
    } else {
        val pressed by interactionSource.collectIsPressedAsState()
        val focused by interactionSource.collectIsFocusedAsState()
        val hovered by interactionSource.collectIsHoveredAsState()
        val isDragged by interactionSource.collectIsDraggedAsState()
        val color =
            if (feedbackColor != Color.Unspecified) {
                feedbackColor
            } else {
                if (isSystemInDarkTheme()) {
                    LocalTokens.darkFeedbackColor
                } else {
                    LocalTokens.lightFeedbackColor
                }
            }

        result =
            result.then(
                Modifier.focusable(enabled, interactionSource).hoverable(interactionSource, enabled).then(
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

    // These reads sit outside the branch because the recoil element needs the flags whether or not
    // the feedback layer was added.
    val pressed by interactionSource.collectIsPressedAsState()
    val focused by interactionSource.collectIsFocusedAsState()
    val hovered by interactionSource.collectIsHoveredAsState()
    val isDragged by interactionSource.collectIsDraggedAsState()
    val recoilColor =
        if (feedbackColor != Color.Unspecified) {
            feedbackColor
        } else {
            if (isSystemInDarkTheme()) {
                LocalTokens.darkFeedbackColor
            } else {
                LocalTokens.lightFeedbackColor
            }
        }

    result = result.focusable(enabled, interactionSource).hoverable(interactionSource, enabled)

    result =
        result.then(
            SeslTouchableModifierElement(
                enabled,
                interactionSource,
                onTouchDown = null,
            ),
        )

    // activate is true while the content is pressed or dragged. feedbackShape carries the shape
    // only when the recoil node draws the feedback, and is null otherwise, so it does not
    // duplicate the separate layer.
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
