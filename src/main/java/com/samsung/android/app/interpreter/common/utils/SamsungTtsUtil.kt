/*
 * Lists the TTS voices published by a content provider, querying it with the single
 * "available_voices" projection and turning each cursor row into a SamsungTts. The public
 * getAvailableVoices wraps the private Context overload in runCatching, so any exception yields an
 * empty list. Each row is read column by column by name, with null values replaced by an empty
 * string or false.
 */
package com.samsung.android.app.interpreter.common.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri

import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.log.Log

object SamsungTtsUtil {
    /**
     * Column names read from each row; note that KEY_PROFILE maps to the provider's "variant"
     * column.
     */
    const val KEY_NAME = "name"
    const val KEY_LOCALE = "locale"
    const val KEY_PROFILE = "variant"
    const val KEY_PACKAGE_NAME = "packageName"
    const val KEY_IS_PRELOADED = "preload"

    private const val URI = "content://com.samsung.SMT.LanguageProvider"
    private const val PROJECTION = "available_voices"

    private const val TAG = "SamsungTtsUtil"

    fun getAvailableVoices(): List<SamsungTts> {
        return runCatching {
            Log.Common.i(TAG, "getAvailableVoices() +")
            getAvailableVoices(CommonContextHolder.applicationContext).also {
                Log.Common.i(TAG, "getAvailableVoices() - $it")
            }
        }.getOrDefault(emptyList())
    }

    private fun getAvailableVoices(context: Context): List<SamsungTts> {
        val contentResolver = context.contentResolver
        val projection = arrayOf(PROJECTION)
        // use closes the cursor once reading ends, and a null cursor from query gives an empty
        // list.
        contentResolver.query(Uri.parse(URI), projection, null, null, null).use { cursor ->
            return cursor?.let {
                val list = mutableListOf<SamsungTts>()
                run {
                    // The first row is read before the loop, then moveToNext appends each later
                    // row in cursor order.
                    it.moveToFirst()
                    list.add(getSamsungTts(it))
                    while (it.moveToNext()) {
                        list.add(getSamsungTts(it))
                    }
                }
                list
            } ?: emptyList()
        }
    }

    /**
     * Builds one SamsungTts from the cursor's current row; every null text column becomes an empty
     * string.
     */
    private fun getSamsungTts(cursor: Cursor): SamsungTts {
        val nameIndex = cursor.getColumnIndex(KEY_NAME)
        val localeIndex = cursor.getColumnIndex(KEY_LOCALE)
        val variantIndex = cursor.getColumnIndex(KEY_PROFILE)
        val packageNameIndex: Int = cursor.getColumnIndex(KEY_PACKAGE_NAME)
        val isPreloadIndex = cursor.getColumnIndex(KEY_IS_PRELOADED)
        val name = if (cursor.isNull(nameIndex)) {
            null
        } else {
            cursor.getString(nameIndex)
        } ?: ""
        val locale = if (cursor.isNull(localeIndex)) {
            null
        } else {
            cursor.getString(localeIndex)
        } ?: ""
        val variant = if (cursor.isNull(variantIndex)) {
            null
        } else {
            cursor.getString(variantIndex)
        } ?: ""
        val packageName = if (cursor.isNull(packageNameIndex)) {
            null
        } else {
            cursor.getString(packageNameIndex)
        } ?: ""
        // The preload flag is true only for the exact text "true"; "false", any other text, or
        // null all end as false.
        val isPreloaded = if (cursor.isNull(isPreloadIndex)) {
            null
        } else {
            cursor.getString(isPreloadIndex)
        }?.let {
            when {
                it == "true" -> true
                it == "false" -> false
                else -> null
            }
        } ?: false
        // The locale column fills iso3LanguageTag and the variant column fills profile.
        return SamsungTts(name, locale, variant, packageName, isPreloaded)
    }
}
