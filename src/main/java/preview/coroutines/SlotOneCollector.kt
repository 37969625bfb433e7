package preview.coroutines

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SlotOneCollector(
    private val owner: InteractionSource,
    private val target: MutableState<Boolean>
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Suspends until owner.interactions completes, feeding a fresh empty list with index 1.
        val collector = InteractionStateCollector(ArrayList(), target, 1)
        owner.interactions.collect(collector)
    }
}
