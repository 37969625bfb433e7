/*
 * Builds the start and watch steps for a session and runs them together, through SessionRunner, in
 * a child coroutine scope.
 */
package app.sync

import android.content.Context
import kotlinx.coroutines.coroutineScope

/**
 * The coroutine of running a session
 */
internal class LaunchSessionCoroutine(
    private val context: Context,
    private val session: BaseSession
) : suspend (String) -> Unit {

    override suspend fun invoke(uid: String) {
        val start = SessionStartCoroutine(session, uid, context)
        val watch = SessionWatchCoroutine(context, session)
        coroutineScope(SessionRunner(watch, uid, start))
    }

}
