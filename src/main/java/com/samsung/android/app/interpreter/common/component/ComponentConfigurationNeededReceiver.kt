/*
 * A broadcast receiver that, for any intent it gets, logs the action and reruns
 * ComponentManager.configure to reset which app components are enabled. It ignores the rest of the
 * intent.
 */
package com.samsung.android.app.interpreter.common.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.samsung.android.app.interpreter.common.log.Log

class ComponentConfigurationNeededReceiver : BroadcastReceiver() {

    private companion object {
        const val TAG = "ComponentConfigurationNeededReceiver"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.Common.i(TAG, "onReceive - ${intent?.action}")
        ComponentManager.configure(context!!)
    }
}
