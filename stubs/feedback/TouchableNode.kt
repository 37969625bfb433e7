// Stand-in for Samsung's SESL compose foundation (touch tracking node), which no registry serves: turns
// touches on an enabled element into press interactions on its interaction source, and reports where
// the touch went down.
package feedback

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch

class TouchableNode : Modifier.Node(), PointerInputModifierNode {
    var enabled: Boolean = true
    var interactionSource: MutableInteractionSource? = null
    var onTouchDown: ((Float) -> Unit)? = null
    private var press: PressInteraction.Press? = null

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        if (pass != PointerEventPass.Main) return
        when (pointerEvent.type) {
            PointerEventType.Press -> if (enabled && press == null) {
                val position = pointerEvent.changes.first().position
                val interaction = PressInteraction.Press(position)
                press = interaction
                emit(interaction)
                onTouchDown?.invoke(position.x)
            }
            PointerEventType.Release -> press?.let {
                press = null
                emit(PressInteraction.Release(it))
            }
            else -> Unit
        }
    }

    override fun onCancelPointerInput() {
        press?.let {
            press = null
            emit(PressInteraction.Cancel(it))
        }
    }

    override fun onDetach() {
        onCancelPointerInput()
    }

    private fun emit(interaction: PressInteraction) {
        val source = interactionSource ?: return
        if (isAttached) {
            coroutineScope.launch { source.emit(interaction) }
        } else {
            source.tryEmit(interaction)
        }
    }
}
