// Stand-in for Samsung's SESL compose foundation (feedback node), which no registry serves: draws a
// tint in the given shape over the content while the element is pressed, focused or hovered and
// enabled. Enabled, shape and color are read through providers on every draw.
package feedback

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

class FeedbackModifierNode(
    var state: FeedbackState,
    var enabledProvider: () -> Any?,
    var shapeProvider: () -> Any?,
    var colorProvider: () -> Any?,
) : Modifier.Node(), DrawModifierNode {

    fun updateState(newState: FeedbackState) {
        if (state != newState) {
            state = newState
            if (isAttached) {
                invalidateDraw()
            }
        }
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        val enabled = enabledProvider() as? Boolean ?: false
        val shape = shapeProvider() as? Shape ?: return
        val color = colorProvider() as? Color ?: return
        if (enabled && state.isActive && color != Color.Unspecified) {
            drawOutline(shape.createOutline(size, layoutDirection, this), color)
        }
    }
}
