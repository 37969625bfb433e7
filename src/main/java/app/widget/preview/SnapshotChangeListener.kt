package app.widget.preview

import android.util.Log
import androidx.compose.runtime.State
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import java.util.concurrent.atomic.AtomicBoolean

class SnapshotChangeListener(
    val fired: AtomicBoolean,
    channel: Channel<Unit>,
    val kind: Int,
) : Function1<Any?, Unit> {

    val channel: SendChannel<Unit> = channel

    /**
     * Kind 0 logs only values of State; other kinds log every object seen. Both send at most once
     * until the consumer clears fired.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                if (p1 is State<*>) {
                    Log.d("PreviewSession", "State changed ${p1.value}")
                }
            }
            else -> {
                Log.i(
                    "GlobalSnapshotManager",
                    "GlobalSnapshotMonitor observes $p1",
                )
            }
        }
        // Only one pending notification at a time
        if (fired.compareAndSet(false, true)) channel.trySend(Unit)
    }
}
