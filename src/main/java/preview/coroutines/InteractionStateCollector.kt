package preview.coroutines

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of compose-foundation's collectIsDragged/Focused/Hovered/PressedAsState: keeps
 * the interactions of one type that started and have not ended in [active], and after each
 * interaction sets [target] to whether any is left. [kind] picks the type: 0 drag, 1 focus,
 * 2 hover, 3 press (the four functions in name order).
 */
internal class InteractionStateCollector(
    private val active: MutableList<Interaction>,
    private val target: MutableState<Boolean>,
    private val kind: Int
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (kind) {
            0 -> when (value) {
                is DragInteraction.Start -> active.add(value)
                is DragInteraction.Stop -> active.remove(value.start)
                is DragInteraction.Cancel -> active.remove(value.start)
            }
            1 -> when (value) {
                is FocusInteraction.Focus -> active.add(value)
                is FocusInteraction.Unfocus -> active.remove(value.focus)
            }
            2 -> when (value) {
                is HoverInteraction.Enter -> active.add(value)
                is HoverInteraction.Exit -> active.remove(value.enter)
            }
            else -> when (value) {
                is PressInteraction.Press -> active.add(value)
                is PressInteraction.Release -> active.remove(value.press)
                is PressInteraction.Cancel -> active.remove(value.press)
            }
        }
        target.value = active.isNotEmpty()
    }
}
