/*
 * Installs a global RxJava error handler that writes each error passed to RxJava's plugin hook
 * into the app log.
 */
package com.samsung.android.app.interpreter.app

import com.samsung.android.app.interpreter.common.log.Log
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins

object RxJavaErrorHandler {
    private const val TAG = "InterpretationRxJavaErrorHandler"

    /**
     * Replaces any earlier global handler; Application.onCreate calls it.
     */
    fun set() {
        RxJavaPlugins.setErrorHandler(::handleError)
    }

    private fun handleError(e : Throwable?) {
        // Any other throwable is logged and dropped.
        when(e) {
            is UndeliverableException -> Log.Common.e(TAG , "undelivered : ${e.cause}")
            else -> Log.Common.e(TAG , "unhandled : $e")
        }
    }
}
