/*
 * Broadcast receiver that runs a supplied callback when a language pack is added or removed; any
 * other action is only logged. getIntentFilter returns a filter with exactly those two actions,
 * for the caller to register this receiver with.
 */
package com.samsung.android.app.interpreter.common.language

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.samsung.android.app.interpreter.common.log.Log

class LangPackInstalledStatusReceiver(private val onReceived: () -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action: String? = intent.action
        Log.Interpretation.i(TAG, "lang pack installed status changed received $action")

        // The callback takes no arguments, so a listener cannot tell an addition from a removal.
        if (action == LANG_PACK_ADDED_ACTION || action == LANG_PACK_REMOVED_ACTION) {
            onReceived()
        }
    }

    /**
     * A new filter is built on each call.
     */
    fun getIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(LANG_PACK_ADDED_ACTION)
        intentFilter.addAction(LANG_PACK_REMOVED_ACTION)
        return intentFilter
    }

    companion object {
        private const val TAG = "LangPackInstalledStatusReceiver"
        const val LANG_PACK_ADDED_ACTION =
            "com.samsung.android.settings.action.LANGUAGE_PACK_ADDED"
        const val LANG_PACK_REMOVED_ACTION =
            "com.samsung.android.settings.action.LANGUAGE_PACK_REMOVED"
    }
}
