package app.widget.preview

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

class SnapshotChangeListener(
    val fired: AtomicBoolean,
    channel: T8.f_2,
    val kind: Int,
) : Function1<Any?, Unit> {

    val channel: T8.j_2 = channel

    /**
     * Kind 0 logs only values of U.f0_2; other kinds log every object seen. Both send at most once
     * until the consumer clears fired.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                if (p1 is U.f0_2) {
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
        if (fired.compareAndSet(false, true)) channel.l(Unit)
    }
}
