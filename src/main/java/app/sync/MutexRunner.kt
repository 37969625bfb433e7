package app.sync

import app.lock.LockedRunner
import app.widget.preview.SessionManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.seconds

/**
 * An object that runs commands in a mutex and manages a lock key.
 */
object MutexRunner : LockedRunner {
    // a period of five seconds
    val timeout = 5.seconds

    val mutex = Mutex()
    val lockKey = SessionManager(1)

    /**
     * Runs a mutex lock and executes the given command callback.
     * @param command the call-back function to be executed within the mutex.
     */
    override suspend fun <T> runLocked(command: suspend SessionManager.() -> T): T {
        var result: T
        // Every caller shares one lock key, so commands run one at a time. withLock releases the
        // mutex even when the command throws.
        mutex.withLock {
            result = lockKey.command()
        }
        return result
    }
}
