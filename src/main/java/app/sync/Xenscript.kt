package app.sync

/**
 * Log tag of the multi-process session threads.
 */
object Xenscript {
    const val TAG = "Xenscript"
}
