/*
 * Attaches a TouchableNode and hands it the enabled flag, the interaction source and an optional
 * touch-down callback. create and update copy the same three values, so a newly built node and a
 * node updated in place end up configured alike.
 */
package com.samsung.sesl.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.ModifierNodeElement
import feedback.TouchableNode

class SeslTouchableModifierElement(
    val enabled: Boolean,
    val interactionSource: MutableInteractionSource,
    val onTouchDown: ((Float) -> Unit)?,
) : ModifierNodeElement<TouchableNode>() {
    override fun create() =
        TouchableNode().apply {
            // The this@ label is needed inside apply, where the bare names resolve to the node's
            // own properties and would assign each one to itself.
            enabled = this@SeslTouchableModifierElement.enabled
            interactionSource = this@SeslTouchableModifierElement.interactionSource
            onTouchDown = this@SeslTouchableModifierElement.onTouchDown
        }

    override fun update(node: TouchableNode) {
        node.enabled = enabled
        node.interactionSource = interactionSource
        node.onTouchDown = onTouchDown
    }

    /**
     * Compose skips update when this returns true, so a change in any of the three values,
     * including a callback that is not equal to the previous one, is what pushes new values onto
     * the node.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeslTouchableModifierElement) return false

        if (enabled != other.enabled) return false
        if (interactionSource != other.interactionSource) return false
        if (onTouchDown != other.onTouchDown) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + interactionSource.hashCode()
        result = 31 * result + (onTouchDown?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SeslTouchableModifierElement(enabled=$enabled, interactionSource=$interactionSource" +
            ", onTouchDown=$onTouchDown)"
    }
}
