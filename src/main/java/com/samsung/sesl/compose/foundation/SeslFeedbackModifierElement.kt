/*
 * Attaches a FeedbackModifierNode and keeps it in step with the interaction flags, the enabled
 * flag, the color and the shape. create builds the node from a FeedbackState of the three
 * interaction flags plus value providers, and update pushes a fresh state and replaces the
 * providers. Each provider is a FeedbackValueLambda bound to this element, so the node reads
 * values from whichever element last created or updated it.
 */
package com.samsung.sesl.compose.foundation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import feedback.FeedbackModifierNode
import feedback.FeedbackState

internal class SeslFeedbackModifierElement(
    val activate: Boolean,
    val focused: Boolean,
    val hovered: Boolean,
    val enabled: Boolean,
    val color: Color,
    val shape: Shape,
) : ModifierNodeElement<FeedbackModifierNode>() {
    override fun create() = FeedbackModifierNode(
        FeedbackState(activate, focused, hovered),
        FeedbackValueLambda(this, 0),
        FeedbackValueLambda(this, 1),
        FeedbackValueLambda(this, 2),
    )

    /**
     * Compose calls this only when the new element is not equal to the previous one, so equals
     * below decides when the state and providers are refreshed.
     */
    override fun update(node: FeedbackModifierNode) {
        node.updateState(FeedbackState(activate, focused, hovered))
        node.shapeProvider = FeedbackValueLambda(this, 3)
        node.colorProvider = FeedbackValueLambda(this, 4)
        node.enabledProvider = FeedbackValueLambda(this, 5)
    }

    /**
     * All six properties are compared, so a change of color or shape alone still counts as a new
     * element and reaches update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeslFeedbackModifierElement) return false

        if (activate != other.activate) return false
        if (focused != other.focused) return false
        if (hovered != other.hovered) return false
        if (enabled != other.enabled) return false
        if (color != other.color) return false
        if (shape != other.shape) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activate.hashCode()
        result = 31 * result + focused.hashCode()
        result = 31 * result + hovered.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String {
        return "SeslFeedbackModifierElement(activate=$activate, focused=$focused, hovered=$hovered, enabled=$enabled" +
            ", color=$color, shape=$shape)"
    }
}
