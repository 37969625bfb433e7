package app.view

import channelops.cancelConsumed
import channels.ReceiveChannel
import coroutines.CoroutineScope
import snapshots.advanceGlobalSnapshot
import snapshots.currentGlobalSnapshot
import snapshots.snapshotLock

// For every signal on the channel, clears the pending flag and advances the global snapshot
// when it holds modified state. The channel is cancelled once consumption ends.
internal fun FrameCollector(channel: ReceiveChannel<Unit>): suspend CoroutineScope.() -> Unit = {
    var cause: Throwable? = null
    try {
        for (signal in channel) {
            // Cleared before the check so that a change made during the check can raise a new
            // signal.
            GlobalSnapshotNotifier.sent.set(false)
            val hasChanges = synchronized(snapshotLock) {
                currentGlobalSnapshot.get().modified?.isNotEmpty() == true
            }
            if (hasChanges) {
                advanceGlobalSnapshot()
            }
        }
    } catch (e: Throwable) {
        // Kept so the channel is cancelled with the failure; a normal end passes null.
        cause = e
        throw e
    } finally {
        cancelConsumed(channel, cause)
    }
}
