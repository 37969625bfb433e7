package app.dispatch

import androidx.work.CoroutineWorker
import app.coroutines.Scope

// Runs the worker's work and hands the outcome, or the failure, to the worker's result future.
class WorkerDoWorkCoroutine(@JvmField val worker: CoroutineWorker) : suspend (Scope) -> Unit {

    override suspend fun invoke(scope: Scope) {
        try {
            // Any Throwable, cancellation included, goes to the future as an exception rather than
            // a result.
            val result = worker.f() as WorkResult
            worker.s.set(result)
        } catch (th: Throwable) {
            worker.s.setException(th)
        }
    }
}
