package app.sync

import android.content.Context
import android.util.Log
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import sessions.Session
import signals.awaitSignal
import widgets.RootEmittable

/**
 * Coroutine base session
 *
 * This class can manage session by coroutine scope to run session.
 */
abstract class BaseSession(
    name: String
) : Session(name) {
    val closed = AtomicReference(false)

    final override fun createRoot(): RootEmittable {
        return RootEmittable(50)
    }

    override fun onClosed() {
        // The flag changes only when it is false; a true flag is left as it is.
        closed.compareAndSet(false, true)
        Log.d("CoroutineSession", "onClosed / $this")
    }

    override suspend fun processEvent(context: Context, event: Any) {
        when (event) {
            is FinishSessionEvent -> cancelSession()
        }
    }

    suspend fun cancelSession() {
        try {
            Log.i("CoroutineSession", "Cancel $name session($this) coroutine")
            // CompositionRunner matches this message to tell an intended finish from a failure, so
            // keep the two strings identical.
            coroutineContext.cancel(CancellationException("Finish coroutine session"))
        } catch (e: CancellationException) {
            Log.d("CoroutineSession", "Exception : $e")
        }
    }

    abstract fun getSession(): Session

    /**
     * coroutineScope returns only after every job the runner launches has completed or been
     * cancelled.
     */
    suspend fun runComposition(context: Context, block: suspend () -> Unit): Result<Unit> =
        coroutineScope(CompositionRunner(this, block, context))

    open suspend fun awaitSession() {
        awaitSignal()
    }
}
