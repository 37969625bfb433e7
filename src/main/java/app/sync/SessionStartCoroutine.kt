/*
 * Runs WidgetUpdate once when a session starts, but only if its needsForceUpdate flag is set.
 */
package app.sync

import android.content.Context
import android.util.Log
import kotlinx.coroutines.coroutineScope
import updates.WidgetUpdate
import widgets.AppWidgetId

internal class SessionStartCoroutine(
    private val session: BaseSession,
    private val id: String,
    private val context: Context
) : suspend (SessionProcessScope) -> Unit {

    override suspend fun invoke(scope: SessionProcessScope) {
        val needsForceUpdate = (session as MultiProcessSession).needsForceUpdate.get()
        Log.w(MultiProcessLog.TAG, "Whether the widget needs to be forced to be updated is $needsForceUpdate")
        // When no forced update is pending, the session starts without running WidgetUpdate.
        if (!needsForceUpdate) return
        try {
            // The widget id is the number before the first hyphen, so "12-x" gives 12; a
            // non-numeric prefix throws NumberFormatException, which is logged below.
            val appWidgetId = Integer.parseInt(id.split("-").first())
            val widget = session.widget
            val options = session.options
            coroutineScope(WidgetUpdate(context, options, AppWidgetId(appWidgetId), widget))
        } catch (e: Exception) {
            // Any exception from parsing or from WidgetUpdate is logged here and not rethrown.
            Log.i(MultiProcessLog.TAG, "Finished $id session by $e")
        }
    }

}
