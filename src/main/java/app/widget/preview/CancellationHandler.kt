package app.widget.preview

import androidx.compose.runtime.internal.ComposableLambda
import kotlinx.coroutines.channels.ProducerScope

// Emits an empty (null) content to the producer once the waiting continuation is cancelled.
class CancellationHandler(
    private val scope: ProducerScope<ComposableLambda?>,
    instanceId: Int
) : (Throwable?) -> Unit {

    /**
     * trySend never suspends, so a closed channel just drops the null instead of blocking.
     */
    override fun invoke(cause: Throwable?) {
        scope.trySend(null)
    }
}
