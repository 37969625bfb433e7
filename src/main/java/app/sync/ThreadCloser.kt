package app.sync

import android.util.Log
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope

/**
 * A class that closes a multi-process service thread.
 *
 * Runs a coroutine-based callback with the tag. When the callback has finished - that is,
 * once after it returns a value or throws - the class clears the associated resource.
 *
 * @param block a coroutine callback function to execute.
 * @param tag a string tag to identify the thread on the log.
 * @param resource a [Closeable] resource to clear at the closing.
 */
class ThreadCloser(
  private val block: suspend (String) -> Any,
  private val tag: String,
  private val resource: Closeable){

  /**
   * Invokes the callback and clears resources. Exceptions are logged and swallowed.
   */
  suspend operator fun invoke(scope: CoroutineScope) {
    // The resource is closed in finally. It is closed once whether the block returns, throws an
    // Exception that is logged and dropped, or throws an Error that still propagates.
    try {
      block(tag)

    } catch (e: Exception) {
      Log.i(Xenscript.TAG, "End $tag multi-process coroutine block / $resource")

    } finally {
      Log.i(Xenscript.TAG, "$tag thread is closed")
      resource.close()
    }
  }
}
