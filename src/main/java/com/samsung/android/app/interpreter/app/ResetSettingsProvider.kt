/*
 * Content provider whose only working entry is call: the reset_data_settings method resets
 * preferences through demoReset and empties history on a background coroutine. Every other
 * operation throws UnsupportedOperationException, and onCreate only logs.
 */
package com.samsung.android.app.interpreter.app

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ioContext defaults to Dispatchers.IO and is where the reset runs; another dispatcher can be
 * passed in.
 */
class ResetSettingsProvider(private val ioContext: CoroutineDispatcher = Dispatchers.IO) : ContentProvider() {

    override fun onCreate(): Boolean {
        Log.Translation.i(TAG, "onCreate")
        return true
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        Log.App.i(TAG, "call()")
        // The returned context is discarded; the block only checks whether CommonContextHolder can
        // supply one, and seeds it from this provider's context when that throws.
        runCatching {
            return@runCatching CommonContextHolder.getApplicationContext()
        }.onFailure {
            // falls back to this provider's context when the holder's context can't be read
            context?.let { context ->
                CommonContextHolder.setContext(context)
            }
        }
        if (METHOD_RESET_SETTINGS == method) {
            Log.App.i(TAG, "call() - reset")
            // Launched in a new scope without waiting, so call returns before the reset finishes;
            // preferences are reset before history is removed.
            CoroutineScope(ioContext).launch {
                Repository.preferences.demoReset()
                Repository.history.removeAll()
            }
        }
        // Every method, matched or not, returns the base ContentProvider result, which is null.
        return super.call(method, arg, extras)
    }

    override fun query(uri: Uri, projection: Array<String>?,
                       selection: String?, selectionArgs: Array<String>?,
                       sortOrder: String?): Cursor? {
        throw UnsupportedOperationException("$TAG doesn't support call operation")
    }

    override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException("$TAG doesn't support getType operation")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("$TAG doesn't support insert operation")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException("$TAG doesn't support delete operation")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException("$TAG doesn't support update operation")
    }

    companion object {
        private const val TAG = "ResetSettingsProvider"
        private const val METHOD_RESET_SETTINGS = "reset_data_settings"
    }
}
