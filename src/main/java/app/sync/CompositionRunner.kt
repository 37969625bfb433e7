/*
 * Runs one widget session's composition inside the scope that BaseSession.runComposition opens,
 * and returns a Result saying how it ended. The event loop, the composition loop (on the session
 * frame clock) and a UI state watcher are launched in that scope. The caller's block then runs,
 * the runner waits for the uiReady flow to turn true, and it hands events to the session until
 * receiveEvents returns. Cleanup through clearSession runs on both the normal and the failing
 * path, and the session's closed flag ends up true either way.
 */
package app.sync

import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import appliers.RootApplier
import callbacks.EventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import sessions.SessionFrameClock
import widgets.RootEmittable

/**
 * Runs the composition of [session] and reports how it ended.
 */
internal class CompositionRunner(
    private val session: BaseSession,
    private val block: suspend () -> Unit,
    private val context: Context
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        Log.i("CoroutineSession", "runComposition ${session.name} widget / $session")
        val frameClock = SessionFrameClock(scope)
        // The event loop is started before the composition so that its Job can be cancelled in
        // clearSession.
        val eventJob = scope.launch(block = SessionEventLoop(session))
        val root = RootEmittable(50)
        val uiReady = MutableStateFlow(false)
        val recomposer = Recomposer(scope.coroutineContext)
        val composition = Composition(RootApplier(root), recomposer)
        // runCatching also catches the CancellationException that cancelSession raises, so a
        // cancelled session ends up in onFailure rather than escaping.
        return runCatching {
            // Composition work runs with frameClock in its context, so frames follow the session
            // clock that clearSession stops.
            scope.launch(frameClock, block = CompositionLoop(composition, session, context, recomposer))
            scope.launch(block = UiStateWatcher(recomposer, uiReady, root, session, context, scope))
            block()
            // Wait until the UI reports it is ready
            uiReady.first { it }
            session.getSession().receiveEvents(
                context.applicationContext,
                EventHandler(15, scope, frameClock)
            )
            Log.d("CoroutineSession", "Finish CoroutineSession ${session.name}")
            // Cleanup on a normal return; the onSuccess handler below calls onClosed again, which
            // leaves the already true flag unchanged.
            clearSession(session, composition, frameClock, eventJob, recomposer)
        }.onFailure { e ->
            Log.d("CoroutineSession", "Finished runComposition by $e")
            e.printStackTrace()
            clearSession(session, composition, frameClock, eventJob, recomposer)
            // This text matches the message of the exception that BaseSession.cancelSession
            // throws, so a session that was already cancelled is not cancelled a second time; any
            // other failure still cancels it.
            if ("Finish coroutine session" != e.message) {
                Log.d("CoroutineSession", "Different message ${e.message}")
                session.cancelSession()
            }
        }.onSuccess {
            Log.d("CoroutineSession", "onSuccess")
            session.onClosed()
        }
    }

    companion object {

        /**
         * Clear session's all data
         */
        fun clearSession(
            session: BaseSession,
            composition: Composition,
            frameClock: SessionFrameClock,
            eventJob: Job,
            recomposer: Recomposer
        ) {
            // Order: the session is marked closed first, then the composition, clock, event job
            // and recomposer are shut down.
            Log.d("CoroutineSession", "${session.name} CoroutineSession clear")
            session.onClosed()
            composition.dispose()
            frameClock.stop()
            eventJob.cancel()
            recomposer.t()
        }
    }
}
