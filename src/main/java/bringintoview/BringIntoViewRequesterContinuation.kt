package bringintoview

import E0.f_2
import H.a_2
import H.i_2
import H.j_2
import g0.p_2
import kotlinx.coroutines.CoroutineScope
import m0.d_2

// Hands [requestBlock] to the nearest bring-into-view parent of [node], if the node is attached.
internal class BringIntoViewRequesterContinuation(
    val node: i_2,
    val requestBlock: () -> d_2?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val attachedNode: p_2 = node
        // Does nothing unless z_3 is set on this node and also on n.
        if (attachedNode.z_3) {
            val parentRequester: a_2? =
                if (!attachedNode.n.z_3) {
                    null
                } else {
                    // Without a parent found by key, fall back to one created for this node.
                    (f_2.j(attachedNode, i_2.C) as a_2?) ?: j_2(attachedNode)
                }
            // The requester receives the f_2.s result for this node together with the unevaluated
            // block.
            parentRequester?.Y(f_2.s(attachedNode), requestBlock)
        }
    }
}
