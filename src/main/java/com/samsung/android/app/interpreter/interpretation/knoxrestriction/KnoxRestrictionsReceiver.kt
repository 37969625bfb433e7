/*
 * Handles the internal Knox restrictions-changed broadcast. On that action it re-reads the policy
 * through KnoxRestrictionChecker, and if the interpreter is now restricted it sends local
 * broadcasts so in-process components can close. It then always asks the global setting search
 * provider to refresh the interpreter's non-indexable keys. A null context or any other action is
 * ignored.
 */
package com.samsung.android.app.interpreter.interpretation.knoxrestriction

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.samsung.android.app.interpreter.common.log.Log

class KnoxRestrictionsReceiver: BroadcastReceiver() {
    companion object {
        private const val TAG = "KnoxRestrictionsReceiver"
        const val ACTION_KNOX_RESTRICTIONS_CHANGED_INTERNAL =
            "com.samsung.android.knox.intent.action.KNOX_RESTRICTIONS_CHANGED_INTERNAL"
        const val AUTHORITY = "authority"
        const val INTERPRETER_AUTHORITY =
            "com.samsung.android.app.interpreter.interpretation.component.SettingSearchProvider"
        const val INDEX_TYPE = "indexingType"
        const val METHOD_REQUEST_INDEXING = "requestIndexing"
        const val GLOBAL_SETTING_SEARCH_URI =
            "content://com.samsung.android.settings.intelligence.search.provider.SettingSearchProvider"
        const val NON_INDEXABLE_KEYS = "nonIndexableKeys"
        const val FINISH_ACTIVITY_BY_MDM = "ACTION_FINISH_ACTIVITY_BY_MDM"
        const val GALAXY_AI_PACKAGE = "com.samsung.android.knox.galaxyai"
    }

    /**
     * Calls the provider's requestIndexing method with indexingType set to nonIndexableKeys and
     * authority set to this app's SettingSearchProvider. Any Exception, such as a missing
     * provider, is only logged, so onReceive still completes.
     */
    private fun requestIndexing(context: Context) {
        Log.Interpretation.i(TAG, "requestIndexing")
        try {
            context.contentResolver.call(
                Uri.parse(GLOBAL_SETTING_SEARCH_URI),
                METHOD_REQUEST_INDEXING,
                null,
                Bundle().apply {
                    putString(INDEX_TYPE, NON_INDEXABLE_KEYS)
                    putString(AUTHORITY, INTERPRETER_AUTHORITY)
                }
            )
        } catch (e: Exception) {
            Log.Interpretation.e(TAG, "requestIndexing failed $e")
        }
    }

    private fun terminateInterpreter(context: Context) {
        // Local broadcasts reach only receivers registered in this process, so only live
        // components that listen for these actions react.
        LocalBroadcastManager.getInstance(context).let {
            // Two broadcasts go out through LocalBroadcastManager, the MDM finish action first and then
            // ACTION_STOP.
            it.sendBroadcast(Intent(FINISH_ACTIVITY_BY_MDM))
            it.sendBroadcast(Intent("ACTION_STOP"))
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            if (intent?.action == ACTION_KNOX_RESTRICTIONS_CHANGED_INTERNAL) {
                Log.Interpretation.i(TAG, "onReceive $intent")
                // The policy is read fresh on each broadcast. When a change lifts the restriction,
                // nothing is terminated and only reindexing runs.
                if (KnoxRestrictionChecker.isRestricted()) {
                    Log.Interpretation.i(TAG, "isRestricted ")
                    terminateInterpreter(it)
                }
                // This runs whether or not the restriction applies, so the search index is asked
                // to update after every restrictions-changed broadcast.
                requestIndexing(it)
            }
        }
    }
}
