/*
 * Makes sure a MultiProcessSession exists for a widget uid, then passes it to a caller-supplied
 * action.
 */
package app.sync

import android.content.Context
import keys.sessionKey
import sessions.SessionManagerScope
import widgets.AppWidget
import widgets.AppWidgetId

/**
 * Starts the session of [info] unless it is already running, then runs [action] on it.
 */
internal class UpdateSessionCoroutine(
    private val context: Context,
    private val info: AppWidgetId,
    private val widgetState: AppWidget,
    private val action: suspend (SessionManagerScope, MultiProcessSession) -> Unit
) : suspend (SessionManagerScope) -> Unit {

    override suspend fun invoke(scope: SessionManagerScope) {
        // The session is started only when none is running, so an existing session is reused
        // rather than replaced.
        if (!scope.isSessionRunning(context, sessionKey(info.uid))) {
            scope.startSession(context, MultiProcessSession(info, widgetState))
        }

        // The cast assumes that every session under this key is a MultiProcessSession, which holds
        // when this class started it.
        val coroutine = scope.getSession(sessionKey(info.uid)) as MultiProcessSession
        action(scope, coroutine)
    }
}
