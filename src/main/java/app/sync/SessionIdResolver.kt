// Glance's AppWidgetId and session key are internal to glance-appwidget; this copy of its close-session step uses them as the library does
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.createUniqueRemoteUiName
import androidx.glance.session.SessionManagerScope

/**
 * Closes the session of [info].
 */
class SessionIdResolver(private val info: AppWidgetId) : suspend (SessionManagerScope) -> Unit {
    override suspend fun invoke(scope: SessionManagerScope) {
        // The session key is built from the widget uid alone.
        scope.closeSession(createUniqueRemoteUiName(info.appWidgetId))
    }
}
