/*
 * Routes an update for one widget uid: a running session receives an UpdateEvent, and otherwise a
 * new MultiProcessSession is started for it.
 */
package app.sync

import android.content.Context
import android.util.Log
import keys.sessionKey
import sessions.SessionManagerScope
import widgets.AppWidget
import widgets.AppWidgetId
import widgets.UpdateEvent

/**
 * Sends an update to the running session of [info], or starts a new session.
 */
internal class GlanceUpdateCoroutine(
    private val context: Context,
    private val info: AppWidgetId,
    private val widgetState: AppWidget
) : suspend (SessionManagerScope) -> Unit {

    override suspend fun invoke(scope: SessionManagerScope) {
        val args = scope.isSessionRunning(context, sessionKey(info.uid))

        Log.i("GlanceAppWidget", "Update ${info.uid} at not default process / $args")
        // Returning after sending keeps a running session from also being replaced by a new one.
        if (args) {
            val glanceSession =
                scope.getSession(sessionKey(info.uid)) as MultiProcessSession
            Log.i("MultiProcessSession", "updateGlance-${glanceSession.name}")
            glanceSession.events.send(UpdateEvent)
            return
        }
        // This branch only runs when no session is running under this uid's key.
        val glanceSession =
            MultiProcessSession(info, widgetState)
        scope.startSession(context, glanceSession)
    }

}
