package bringintoview

import g0.p_2

internal class BringIntoViewRequesterNode() : p_2() {
    @JvmField
    var requester: BringIntoViewRequesterImpl? = null

    override fun y0(): Boolean = false

    /**
     * Removing before adding keeps this node in the list at most once and moves it to the end.
     */
    override fun B0() {
        val parentRequester = requester
        if (parentRequester != null) {
            parentRequester.requests.n(this)
        }
        if (parentRequester != null) {
            parentRequester.requests.b(this)
        }
        requester = parentRequester
    }

    override fun C0() {
        // Nothing happens when no requester is set.
        requester?.requests?.n(this)
    }
}
