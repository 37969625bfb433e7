// Stand-in for Samsung's SESL compose foundation (recoil node), which no registry serves: shrinks the
// element to `scale` while it is pressed and springs back on release (RecoilAnimation runs the
// animation); with a feedback shape it also draws the press tint itself.
package feedback

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineScope

class RecoilNode(
    var state: FeedbackState,
    var enabled: Boolean,
    var scale: Float,
    var feedbackShape: Shape?,
    var feedbackColor: Color,
) : DelegatingNode(), LayoutModifierNode {
    private val currentScale = Animatable(1f)

    /** The tint layer, present when this node draws its own feedback. */
    var feedbackNode: FeedbackModifierNode? = null
        private set

    override fun onAttach() {
        if (feedbackShape != null && feedbackNode == null) {
            feedbackNode = delegate(
                FeedbackModifierNode(state, { enabled }, { feedbackShape }, { feedbackColor })
            )
        }
    }

    /** Animates to the scale the current state asks for. */
    suspend fun animateToState() {
        val target = if (enabled && state.activate) scale else 1f
        currentScale.animateTo(target, tween(durationMillis = if (target < 1f) 100 else 250))
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.placeWithLayer(0, 0) {
                scaleX = currentScale.value
                scaleY = currentScale.value
            }
        }
    }
}

/** The coroutine that plays a node's recoil for its current state. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RecoilAnimation(node: RecoilNode, unused: Any?): suspend CoroutineScope.() -> Unit = {
    node.animateToState()
}
