/*
 * Publishes the stored translation mode to other apps as a read-only content provider. The
 * UriMatcher maps the single registered authority and path to a code. query turns that code into a
 * one-row cursor holding the value from Repository.preferences. An unmatched URI makes query
 * return null. call, getType, insert, delete and update all throw UnsupportedOperationException,
 * so reading is the only supported operation.
 */
package com.samsung.android.app.interpreter.translation

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository

class TranslationSettingsProvider : ContentProvider() {
    /**
     * Starting from NO_MATCH means any URI other than the one registered authority and path yields
     * that code and falls through to the null branch of query.
     */
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(PUBLIC_AUTHORITY, PATH_TRANSLATION_MODE, CODE_TRANSLATION_MODE)
    }

    override fun onCreate(): Boolean {
        Log.Translation.i(TAG, "onCreate")
        return true
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        throw UnsupportedOperationException("TranslationSettingsProvider doesn't support call operation")
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // A null cursor, not an exception, is the answer for an unknown URI, unlike the other
        // operations, which throw.
        return when (uriMatcher.match(uri)) {
            CODE_TRANSLATION_MODE -> {
                // The column is named with the path string, and the single row reads
                // translationMode from Repository.preferences on each query, so readers get the
                // value as it is at that moment.
                MatrixCursor(arrayOf(PATH_TRANSLATION_MODE)).also { cursor ->
                    cursor.addRow(arrayOf(Repository.preferences.translationMode))
                }
            }
            else -> null
        }
    }

    /**
     * getType throws as well, so a client asking for the MIME type of even the matched URI gets an
     * exception.
     */
    override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException("TranslationSettingsProvider doesn't support getType operation")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("TranslationSettingsProvider doesn't support insert operation")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("TranslationSettingsProvider doesn't support delete operation")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("TranslationSettingsProvider doesn't support update operation")
    }

    /**
     * The authority and path here must match what callers use in their content URIs, or query
     * returns null.
     */
    private companion object {
        private const val TAG = "TranslationSettingsProvider"

        private const val PUBLIC_AUTHORITY = "com.samsung.android.app.interpreter.translation.settings"
        private const val PATH_TRANSLATION_MODE = "translation_mode"
        private const val CODE_TRANSLATION_MODE = 1
    }
}
