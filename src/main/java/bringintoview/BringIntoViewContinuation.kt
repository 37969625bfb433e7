/*
 * Brings a requested rect into view through the responder on node.A, and suspends the caller until
 * its request is settled. The rect block is wrapped by e_2 so that it can be evaluated again
 * later. The request joins the responder's queue at a place chosen by containment. Requests that
 * conflict with it are cancelled, and the responder's M0 is called when J is false.
 */
package bringintoview

import B.b_2
import B.j_2
import B.p_2
import C0.t_2
import H.e_2
import H.i_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import m0.d_2

// Asks the responder of [node] to bring the requested rect into view and suspends until the
// queued request completes.
internal class BringIntoViewContinuation(
    val node: i_2,
    val coordinates: t_2,
    val requestBlock: () -> d_2?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val responder: p_2 = node.A
        val localRect = e_2(node, coordinates, requestBlock)
        // Returns at once, queueing nothing, when the rect is null or when responder.L0 accepts it
        // against responder.I.
        val currentBounds = localRect.invoke() as d_2?
        if (currentBounds == null || responder.L0(currentBounds, responder.I)) {
            return
        }
        suspendCancellableCoroutine<Unit> { cancellableContinuation ->
            val request = j_2(localRect, cancellableContinuation)
            val queue = responder.E
            // The block is evaluated again inside the suspension; a null here resumes immediately
            // and nothing is queued.
            val bounds = localRect.invoke() as d_2?
            if (bounds == null) {
                cancellableContinuation.resume(Unit)
                return@suspendCancellableCoroutine
            }
            // This is registered before insertion so that cancelling the caller hands both the
            // queue and this request to b_2.
            cancellableContinuation.invokeOnCancellation(b_2(0, queue, request))
            val requests = queue.a
            // Queue behind the last request whose bounds contain these; otherwise at the front.
            var inserted = false
            // Scans from the last request to the first, skipping entries whose block now yields
            // null.
            for (i in requests.p - 1 downTo 0) {
                val existingRect = (requests.n[i] as j_2).a.invoke() as d_2? ?: continue
                val intersection = bounds.e(existingRect)
                // An overlap equal to bounds means the existing rect contains the new one, so the
                // request goes right after it and the scan stops.
                if (intersection == bounds) {
                    requests.a(i + 1, request)
                    inserted = true
                    break
                }
                // When neither rect contains the other, every request from index i to the end is
                // cancelled with one shared exception, and the scan moves on toward the front.
                if (intersection != existingRect) {
                    val exception = CancellationException(
                        "bringIntoView call interrupted " +
                                "by a newer, non-overlapping call"
                    )
                    var j = requests.p - 1
                    if (j >= i) {
                        while (true) {
                            (requests.n[j] as j_2).b.cancel(exception)
                            if (j == i) {
                                break
                            }
                            j--
                        }
                    }
                }
            }
            if (!inserted) {
                requests.a(0, request)
            }
            if (!responder.J) {
                responder.M0()
            }
        }
    }
}
