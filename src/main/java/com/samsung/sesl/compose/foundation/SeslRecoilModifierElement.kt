/*
 * Attaches a RecoilNode that scales content on press or drag and may draw a feedback shape and
 * color. create copies the element's values into a new node. update copies them onto the existing
 * node and, when the FeedbackState has changed, starts a RecoilAnimation in the node's coroutine
 * scope. The new state is also forwarded to the node's feedbackNode when one is present.
 */
package com.samsung.sesl.compose.foundation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import feedback.FeedbackState
import feedback.RecoilAnimation
import feedback.RecoilNode
import kotlinx.coroutines.launch

internal class SeslRecoilModifierElement(
    val activate: Boolean,
    val focused: Boolean,
    val hovered: Boolean,
    val enabled: Boolean,
    val scale: Float,
    val feedbackColor: Color,
    val feedbackShape: Shape?,
) : ModifierNodeElement<RecoilNode>() {
    override fun create() =
        RecoilNode(
            FeedbackState(activate, focused, hovered),
            enabled,
            scale,
            feedbackShape,
            feedbackColor,
        )

    override fun update(node: RecoilNode) {
        node.scale = scale
        val newState = FeedbackState(activate, focused, hovered)
        // This must be computed before node.state is overwritten on the next line; otherwise the
        // comparison would always see equal states and no animation would start.
        val isChanged = node.state != newState
        node.state = newState
        node.feedbackNode?.updateState(newState)

        // Replay the recoil animation only for an attached, enabled node whose state changed
        if (isChanged) {
            // Detached or disabled nodes are skipped. node.enabled still holds the previous
            // element's value at this point, because it is only assigned at the end of update.
            if (node.node.isAttached && node.enabled) {
                node.coroutineScope.launch(block = RecoilAnimation(node, null))
            }
        }

        node.feedbackShape = feedbackShape
        node.feedbackColor = feedbackColor
        node.enabled = enabled
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeslRecoilModifierElement) return false

        if (activate != other.activate) return false
        if (focused != other.focused) return false
        if (hovered != other.hovered) return false
        if (enabled != other.enabled) return false
        if (scale.compareTo(other.scale) != 0) return false
        if (feedbackColor != other.feedbackColor) return false
        if (feedbackShape != other.feedbackShape) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activate.hashCode()
        result = 31 * result + focused.hashCode()
        result = 31 * result + hovered.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + feedbackColor.hashCode()
        // A null shape hashes as 0, which matches equals treating two null shapes as equal.
        result = 31 * result + (feedbackShape?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SeslRecoilModifierElement(activate=$activate, focused=$focused, hovered=$hovered, enabled=$enabled" +
            ", scale=$scale, feedbackColor=$feedbackColor, feedbackShape=$feedbackShape)"
    }
}
