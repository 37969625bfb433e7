package preview.coroutines

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SlotThreeCollector(
    private val owner: FlowOwner,
    private val target: MutableState<Boolean>
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Suspends until owner.flow completes, feeding a fresh empty list with index 3.
        val collector = DeviceSupplier(ArrayList(), target, 3)
        owner.flow.collect(collector)
    }
}
