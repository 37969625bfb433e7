package preview.coroutines

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SlotOneCollector(
    private val owner: FlowOwner,
    private val target: MutableState<Boolean>
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Suspends until owner.flow completes, feeding a fresh empty list with index 1.
        val collector = DeviceSupplier(ArrayList(), target, 1)
        owner.flow.collect(collector)
    }
}
