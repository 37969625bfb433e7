/*
 * On a Samsung account sign-out broadcast, erases the interpreter's account data, its preferences
 * and its history. The token, user and country values and the preference reset are cleared
 * synchronously inside onReceive. History removal runs on a separate coroutine, so it may finish
 * after onReceive has returned.
 */
package com.samsung.android.app.interpreter.interpretation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.samsungaccount.SaContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The dispatcher can be replaced through the constructor so that history removal can run on
 * another dispatcher, such as one used in a test.
 */
class SamsungAccountReceiver(private val ioContext: CoroutineDispatcher = Dispatchers.IO) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.Interpretation.i(TAG, "onReceive, Action : ${intent?.action}")
        // A null intent or any other action leaves all data untouched.
        if (intent?.action == SAMSUNG_ACCOUNT_SIGN_OUT_ACTION) {
            clearStoredInterpreterData()
        }
    }

    private fun clearStoredInterpreterData() {
        // API accessing information
        clearStoredSaInfo()

        // SharedPreferences
        clearInterpreterSharedPrefs()

        // History database
        clearInterpreterDatabases()
    }

    private fun clearStoredSaInfo() {
        Log.Interpretation.i(TAG, "clearStoredSaInfo()")
        // Blank strings and zero times replace the stored values, and the child account status is
        // set to ERROR rather than being left at its last known value.
        with(Repository) {
            encryptedPreferences.accessToken = ""
            encryptedPreferences.userId = ""
            encryptedPreferences.childAccountStatus = SaContract.ChildAccountStatus.ERROR
            encryptedPreferences.accountCountry = ""
            preferences.apiServerUrl = ""
            preferences.tokenIssueTime = 0L
            preferences.tokenExpiresIn = 0L
        }
    }

    private fun clearInterpreterSharedPrefs() {
        Repository.preferences.clearInterpretationPreferences()
    }

    private fun clearInterpreterDatabases() {
        // This uses a new scope that is not tied to the receiver, and the launch does not block,
        // so clearStoredInterpreterData returns without waiting for the history to be emptied.
        CoroutineScope(ioContext).launch {
            Repository.history.removeAll()
        }
    }

    companion object {
        private const val TAG = "SamsungAccountReceiver"
        const val SAMSUNG_ACCOUNT_SIGN_OUT_ACTION = "com.samsung.account.SAMSUNGACCOUNT_SIGNOUT_COMPLETED"
    }
}
