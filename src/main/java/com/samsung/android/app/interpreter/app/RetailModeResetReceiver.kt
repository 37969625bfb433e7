/*
 * Broadcast receiver that, on shop-demo devices, resets preferences and clears history when it
 * gets the demo-reset action. On other devices, with a null context, or for any other action, it
 * only logs.
 */
package com.samsung.android.app.interpreter.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.samsung.android.app.interpreter.common.component.ComponentManager
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RetailModeResetReceiver(private val ioContext: CoroutineDispatcher = Dispatchers.IO) : BroadcastReceiver() {

    companion object {
        private const val TAG = "RetailModeResetReceiver"
        private const val ACTION_DEMO_RESET = "com.samsung.sea.rm.DEMO_RESET_STARTED"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.App.i(TAG, "onReceive() +")
        if (context == null) {
            Log.App.i(TAG, "onReceive() - context is null")
            return
        }
        // Either demo check is enough to go on.
        if (DeviceInfoUtils.isShopDemo(context) || DeviceInfoUtils.isVzwShopDemo(context)) {
            if (ACTION_DEMO_RESET == intent?.action) {
                demoReset(context)
            }
        } else {
            Log.App.i(TAG, "onReceive() - is not shop demo")
            return
        }
        Log.App.i(TAG, "onReceive() -")
    }

    private fun demoReset(context: Context) {
        Log.App.i(TAG, "demoReset()")
        // Work runs in a new scope on ioContext, so onReceive returns first; ComponentManager is
        // configured with the context before preferences are reset and history is removed.
        CoroutineScope(ioContext).launch {
            ComponentManager.configure(context)
            Repository.preferences.demoReset()
            Repository.history.removeAll()
        }
    }
}
