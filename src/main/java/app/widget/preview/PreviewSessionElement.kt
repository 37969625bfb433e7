/*
 * A context element through which session code sends composable content to the producer channel,
 * keeping at most one suspended waiter at a time.
 */
package app.widget.preview

import androidx.compose.runtime.internal.ComposableLambda
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

class PreviewSessionElement(
    private val handleRef: AtomicReference<CancellableContinuation<Nothing>?>,
    private val scope: ProducerScope<ComposableLambda?>
) : CoroutineContext.Element {

    override val key: CoroutineContext.Key<*>
        get() = Key

    // Publishes the content and suspends until cancelled; a newer call cancels the previous one.
    suspend fun collect(state: ComposableLambda): Nothing = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation(CancellationHandler(scope, 0))
        val previous = handleRef.getAndSet(continuation)

        // Cancelling the replaced waiter runs its CancellationHandler, which sends null. Because
        // getAndSet returns each stored waiter only once, each waiter is cancelled by at most one
        // later call.
        previous?.cancel()
        scope.trySend(state)
    }

    /**
     * Lets the element be looked up as coroutineContext[PreviewSessionElement].
     */
    companion object Key : CoroutineContext.Key<PreviewSessionElement>
}
