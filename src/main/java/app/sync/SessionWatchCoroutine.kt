/*
 * Runs the session's composition with SessionContent bound to the process scope, and logs an
 * exception that ends it.
 */
package app.sync

import android.content.Context
import android.util.Log

/**
 * Runs the session's composition and logs an exception that ends it
 */
internal class SessionWatchCoroutine(
    private val context: Context,
    private val session: BaseSession
) : suspend (SessionProcessScope) -> Unit {

    override suspend fun invoke(scope: SessionProcessScope) {
        try {
            session.run {
                runComposition(
                    context,
                    SessionContent(scope)
                )
            }
        } catch (e: Exception) {
            Log.w(MultiProcessLog.TAG, "MultiProcessSession ${session.name} is finished by $e,")
        }
    }

}
