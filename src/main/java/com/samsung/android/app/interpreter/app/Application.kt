/*
 * Sets up process-wide state at app start: stores the application context in CommonContextHolder,
 * registers action handlers, installs the RxJava error handler and initializes SaLog.
 */
package com.samsung.android.app.interpreter.app

import android.content.Context
import com.samsung.android.app.interpreter.app.samsunganalytics.SaWidgetLog
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog

class Application : android.app.Application() {

    companion object {
        private const val TAG = "InterpretApplication"
    }

    override fun onCreate() {
        super.onCreate()
        Log.Common.i(TAG, "onCreate")
        setContext(applicationContext)
        BixbyAppActionHandler.registerBixbyActionHandler(this)
        RxJavaErrorHandler.set()
        // SaLog gets a lambda, so widget states are read when SaLog calls it rather than here.
        SaLog.initialize { SaWidgetLog.getWidgetStateList(applicationContext) }
    }

    private fun setContext(context: Context) {
        CommonContextHolder.setContext(context)
    }
}
