package indication

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads

class ScrollHandleNode : Modifier.Node(),
    CompositionLocalConsumerModifierNode,
    ObserverModifierNode {

    var indicationHandle: PinnableContainer.PinnedHandle? = null
    var pressed: Boolean = false


    override val shouldAutoInvalidate: Boolean = false

    /**
     * On reset the held handle is released and the reference is dropped.
     */
    override fun onReset() {
        indicationHandle?.release()
        indicationHandle = null
    }

    /**
     * The pinnable container is read on every call but pinned only while pressed. Otherwise the held one
     * stays.
     */
    override fun onObservedReadsChanged() {
        var container: PinnableContainer? = null
        observeReads { container = currentValueOf(LocalPinnableContainer) }
        // Swap the held handle for the newly pinned one while active
        if (pressed) {
            indicationHandle?.release()
            indicationHandle = container?.pin()
        }
    }

}
