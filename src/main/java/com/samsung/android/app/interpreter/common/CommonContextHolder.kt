/*
 * Holds a process-wide weak reference to a Context so code without its own Context can fetch one.
 * setContext must run before any read, and reads throw IllegalStateException if the reference is
 * unset or has been collected.
 */
package com.samsung.android.app.interpreter.common

import android.content.Context
import com.samsung.android.app.interpreter.common.log.Log
import java.lang.ref.WeakReference

object CommonContextHolder {
    private const val TAG = "CommonContextHolder"
    /**
     * Weak, so holding it never keeps the Context alive.
     */
    private var appContext: WeakReference<Context>? = null

    fun setContext(context: Context) {
        Log.Common.i(TAG, "setContext() : $context")
        appContext = WeakReference(context)
    }

    val applicationContext: Context
        /**
         * JvmName renames the getter because the default getter name would clash with
         * getApplicationContext() on the JVM.
         */
        @JvmName("applicationContext") get() = getApplicationContext()

    fun getApplicationContext(): Context {
        return appContext?.get() ?: throw IllegalStateException("Application context is null")
    }

    /**
     * Resets the appContext to null.
     * Intended only for use in tests.
     */
    fun resetForTesting() {
        appContext = null
    }
}
