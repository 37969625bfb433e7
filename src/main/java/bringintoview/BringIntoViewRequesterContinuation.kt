// BringIntoViewResponderNode and the parent lookup are internal to compose-foundation; this copy calls them as the library does
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bringintoview

import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.relocation.defaultBringIntoViewParent
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates
import kotlinx.coroutines.CoroutineScope

// Hands [requestBlock] to the nearest bring-into-view parent of [node], if the node is attached.
internal class BringIntoViewRequesterContinuation(
    val node: BringIntoViewResponderNode,
    val requestBlock: () -> Rect?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val attachedNode: Modifier.Node = node
        // Does nothing unless this node and its node are attached.
        if (attachedNode.isAttached) {
            val parentRequester: BringIntoViewParent? =
                if (!attachedNode.node.isAttached) {
                    null
                } else {
                    // Without a parent found by key, fall back to one created for this node.
                    (attachedNode.findNearestAncestor(BringIntoViewResponderNode.TraverseKey) as BringIntoViewParent?) ?: attachedNode.defaultBringIntoViewParent()
                }
            // The requester receives this node's layout coordinates together with the unevaluated
            // block.
            parentRequester?.bringChildIntoView(attachedNode.requireLayoutCoordinates(), requestBlock)
        }
    }
}
