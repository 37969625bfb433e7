package app.widget.preview

import app.session.ManagerProvider
import app.session.SessionManagerApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Gives access to the shared [SessionManager], running each [block] while holding [mutex].
 */
object ManagerAccessor : ManagerProvider {
    /**
     * Mutex is not reentrant, so calling withManager inside a block suspends forever.
     */
    val mutex = Mutex()
    val manager = SessionManager(0)

    override suspend fun <T> withManager(block: suspend (SessionManagerApi) -> T): T =
        mutex.withLock { block.invoke(manager) }
}
