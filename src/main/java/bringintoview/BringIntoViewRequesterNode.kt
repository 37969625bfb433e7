/*
 * Modifier node that registers itself in its requester's request list when attached and leaves
 * that list when detached.
 */
package bringintoview

import androidx.compose.ui.Modifier

internal class BringIntoViewRequesterNode() : Modifier.Node() {
    @JvmField
    var requester: BringIntoViewRequesterImpl? = null

    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * Removing before adding keeps the node in the list only once, even across repeated attaches.
     */
    override fun onAttach() {
        val parentRequester = requester
        if (parentRequester != null) {
            parentRequester.requests.remove(this)
        }
        if (parentRequester != null) {
            parentRequester.requests.add(this)
        }
        requester = parentRequester
    }

    override fun onDetach() {
        requester?.requests?.remove(this)
    }
}
