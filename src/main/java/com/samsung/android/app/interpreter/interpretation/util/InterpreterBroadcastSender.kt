/*
 * Announces whether the interpreter activity is running by sending a broadcast with a fixed action
 * and a boolean 'is_running' extra; the intent names no receiver package or permission.
 */
package com.samsung.android.app.interpreter.interpretation.util

import android.content.Context
import android.content.Intent
import com.samsung.android.app.interpreter.common.log.Log

object InterpreterBroadcastSender {
    private const val ACTION = "com.samsung.android.app.interpreter.action.INTERPRETER_ACTIVITY_LIFECYCLE_CHANGED"

    fun sendActivityRunningStatus(context: Context, isRunning: Boolean) {
        Log.Interpretation.i("InterpreterBroadcastSender", "send broadcast message(isRunning: $isRunning)")
        val intent = Intent(ACTION).apply {
            putExtra("is_running", isRunning)
        }
        context.sendBroadcast(intent)
    }
}
