// CoroutineWorker's result future is internal to work-runtime; this copy of its doWork coroutine sets it as the library does
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

// Runs the worker's work and hands the outcome, or the failure, to the worker's result future.
class WorkerDoWorkCoroutine(@JvmField val worker: CoroutineWorker) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Any Throwable, cancellation included, goes to the future as an exception rather than
            // a result.
            val result = worker.doWork()
            worker.future.set(result)
        } catch (th: Throwable) {
            worker.future.setException(th)
        }
    }
}
