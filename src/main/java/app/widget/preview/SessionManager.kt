/*
 * Tracks sessions by id and runs each one according to mode. startSession registers a session,
 * closes any earlier one under the same id, marks it running and passes it to runSession.
 * closeSession removes and closes a session, and isSessionActive and getSession read the same map.
 * In mode 0, widget preview sessions are recomposed under a 4000 ms timeout, but only when
 * hasStateChanged finds a difference from PreviewStateStore. In any other mode, process-bound
 * sessions are launched on their own single thread, and runSession returns without waiting for
 * them.
 */
package app.widget.preview

import android.content.Context
import android.util.Log
import app.session.SessionHandle
import app.session.SessionManagerApi
import app.sync.BaseSession
import app.sync.LaunchSessionCoroutine
import app.sync.ProcessBoundSession
import app.sync.SyncRegistry
import app.sync.ThreadCloser
import java.util.ConcurrentModificationException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withTimeout

class SessionManager(val mode: Int) : SessionManagerApi {

    /**
     * Live sessions keyed by id, one per id, because adding a session replaces and closes the
     * previous holder.
     */
    val sessions = ConcurrentHashMap<String, BaseSession>()

    override suspend fun isSessionActive(context: Context, sessionId: String): Boolean {
        val session = sessions[sessionId] ?: return false
        // An unknown id yields false, and a known session is active only while both its open and
        // running flags are set.
        return session.isOpen.get() && session.isRunning.get()
    }

    override fun closeSession(sessionId: String) {
        Log.d("CoroutineSessionScope", "closeSession $sessionId")
        // The removal takes the map's monitor, the same lock getSession uses. closeScope runs
        // after the lock is released, and only if a session was removed.
        synchronized(sessions) {
            sessions.remove(sessionId)
        }?.closeScope()
    }

    override suspend fun startSession(context: Context, session: SessionHandle) {
        if (session !is BaseSession) return
        Log.d(
            "CoroutineSessionScope",
            "startSession ${session.id}, $session / thread : ${SyncRegistry.threadName}"
        )
        // put returns the session previously stored under this id, which is closed here instead of
        // being left running.
        sessions.put(session.id, session)?.closeScope()
        session.isRunning.compareAndSet(false, true)
        try {
            runSession(context, session)
        } catch (e: IllegalArgumentException) {
            Log.d(
                "CoroutineSessionScope",
                "Exception $e occurred at coroutine session"
            )
        }
    }

    override fun getSession(id: String): SessionHandle? {
        return synchronized(sessions) { sessions[id] }
    }

    suspend fun runSession(context: Context, session: BaseSession) {
        when (mode) {
            0 -> {
                val previewSession = session as? WidgetPreviewSession ?: return
                val needToUpdate = hasStateChanged(context, previewSession)
                Log.d(
                    "PreviewSessionManager",
                    "State of ${session.id} changed : $needToUpdate"
                )
                // Only recompose when the stored state differs from the current one.
                if (needToUpdate) {
                    try {
                        // A run longer than 4000 ms is cancelled, and the timeout is caught as a
                        // CancellationException and logged rather than propagated.
                        withTimeout(4000L, PreviewLoadCoroutine(context, session))
                    } catch (cce: CancellationException) {
                        Log.w("PreviewSessionManager", "PreviewSession is finished by $cce")
                    } catch (cme: ConcurrentModificationException) {
                        Log.w(
                            "PreviewSessionManager",
                            "ConcurrentModificationException $cme occurred while ${session.id}-preview composition"
                        )
                    } catch (e: Exception) {
                        Log.w(
                            "PreviewSessionManager",
                            "Exception $e occurred while ${session.id}-preview composition"
                        )
                    }
                }
            }

            else -> {
                if (session is ProcessBoundSession) {
                    val block = LaunchSessionCoroutine(context, session)
                    // Each multi-process session runs on its own single thread.
                    val dispatcher = newSingleThreadContext("sessionT-${session.id}")
                    Log.i(
                        SyncRegistry.TAG,
                        "Start ${session.id} coroutine at multi-process context / $dispatcher"
                    )
                    // launch does not suspend, so runSession returns while the session keeps
                    // running on its dedicated thread.
                    CoroutineScope(dispatcher).launch(block = ThreadCloser(block, session.id, dispatcher))
                }
            }
        }
    }

    companion object {
        suspend fun hasStateChanged(
            context: Context,
            session: BaseSession
        ): Boolean {
            // With no stored state for this id, the session is always treated as changed.
            val holder =
                PreviewStateStore.states[session.id]?.state ?: return true
            val previousState = holder
            val currentState = (session as WidgetPreviewSession).collectPreviews(context)
            // Empty current state means no update. Otherwise any key missing from the stored
            // state, or stored with a different value, counts as a change. Stored {a=1} against
            // current {a=1,b=2} gives true, but current {a=1} against stored {a=1,b=2} gives
            // false, since keys found only in the stored state are not checked.
            return if (currentState.state.isEmpty()) false
            else currentState.state.any { (id, value) ->
                if(id in previousState.keys && value == previousState[id]) false
                else true
            }
        }
    }
}
