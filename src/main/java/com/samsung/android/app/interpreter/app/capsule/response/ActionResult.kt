package com.samsung.android.app.interpreter.app.capsule.response

/**
 * Result of a capsule action, sent to Bixby as JSON (Gson): "Success" or "Fail" in state, and on
 * failure an optional description.
 */
open class ActionResult {
    var state: String? = null
    var description: String? = null
}
