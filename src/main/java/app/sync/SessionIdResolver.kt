package app.sync

import keys.sessionKey
import sessions.SessionManagerScope
import widgets.AppWidgetId

/**
 * Closes the session of [info].
 */
class SessionIdResolver(private val info: AppWidgetId) : suspend (SessionManagerScope) -> Unit {
    override suspend fun invoke(scope: SessionManagerScope) {
        // The session key is built from the widget uid alone.
        scope.closeSession(sessionKey(info.uid))
    }
}
