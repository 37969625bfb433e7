/*
 * Installs a PreviewSessionElement, holding the producer channel and no waiter yet, into the
 * coroutine context. It then runs the preview provider there, so that code can find the element by
 * key to publish content. The call ends only through an exception or cancellation.
 */
package app.widget.preview

import android.content.Context
import androidx.compose.runtime.internal.ComposableLambda
import app.settings.preview.PreviewSettings
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

class PreviewSessionCoroutine(
    val preview: PreviewSettings,
    val context: Context
) {
    suspend fun invoke(scope: ProducerScope<ComposableLambda?>) {
        val handleRef = AtomicReference<CancellableContinuation<Nothing>?>(null)
        val element = PreviewSessionElement(handleRef, scope)
        withContext(element) {
            PreviewProviderContinuation(preview, context).invoke(scope = this)
        }
    }
}
