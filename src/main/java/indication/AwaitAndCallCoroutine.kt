/*
 * Suspend function object that emits one interaction into the source and, once emit returns,
 * disposes the optional handle; the scope argument is not used.
 */
package indication

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle

class AwaitAndCallCoroutine(
    val interactionSource: MutableInteractionSource,
    val interaction: Interaction,
    val onComplete: DisposableHandle?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        interactionSource.emit(interaction)
        // Runs once the interaction has been emitted
        onComplete?.dispose()
    }
}
