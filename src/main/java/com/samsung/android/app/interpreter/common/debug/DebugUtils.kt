/*
 * Supports dogfooding uploads: a dialog implementation is loaded by reflection and, when present,
 * shows the result. Each successful upload has its timestamp stored as a JSON array in shared
 * preferences. getDogfoodingUploadedList reads that array back, and useDogFooding decides from the
 * app's version code whether the feature applies.
 */
package com.samsung.android.app.interpreter.common.debug

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.flavor.DogFoodingDialog
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.common.utils.PackageUtils

object DebugUtils {

    private const val TAG = "DebugUtils"

    private const val DOG_FOODING_DIALOG_CLASS =
        "com.samsung.android.app.interpreter.app.debug.DogFoodingDialogImpl"

    /**
     * A failure to load, construct or cast the class yields null, and sendDogFooding then does
     * nothing and never calls onDone.
     */
    private fun getDogFoodingDialog(): DogFoodingDialog? = try {
        Class.forName(DOG_FOODING_DIALOG_CLASS).getConstructor().newInstance() as DogFoodingDialog
    } catch (exception: Exception) {
        Log.Common.i(
            TAG,
            "$DOG_FOODING_DIALOG_CLASS instantiation failed: $exception. It's intended in non-ut flavor."
        )
        null
    }

    fun sendDogFooding(
        context: Context, result: String, source: String, target: String,
        timestamp: Long, mode: CommonContract.InterpretationMode, onDone: (Boolean) -> Unit
    ) {
        getDogFoodingDialog()?.show(
            context,
            result,
            source,
            target,
            timestamp,
            mode
        ) { isUploaded ->
            val msg = if (isUploaded) "Upload completed" else "Upload failed"
            if (isUploaded) addUploadedTimestamp(context, timestamp)
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            onDone(isUploaded)
        }
    }

    fun getDogfoodingUploadedList(context: Context): List<Long> {
        return runCatching {
            val json = getUploadedTimestamps(context)
            // Any element that is not a number makes asLong throw, and the whole list then falls
            // back to empty.
            json.mapTo(ArrayList(json.size())) { it.asLong }
        }.getOrDefault(emptyList())
    }

    fun useDogFooding(): Boolean {
        val versionCode = PackageUtils.getVersionCode().toString()
        // Only the last three digits count: 4012800 gives "800" and true, while 4012801 or a
        // two-digit code gives false.
        val lastDigits = versionCode.takeLast(3)

        return lastDigits == "800"
    }

    private const val KEY_UPLOADED_TIMESTAMPS = "key_uploaded_timestamps"

    private fun getUploadedTimestamps(context: Context): JsonArray {
        return runCatching {
            // The default "{}" is a JSON object, so asJsonArray throws and getOrElse returns an
            // empty array; unparsable text ends the same way.
            val set = getSharedPreference(context).getString(KEY_UPLOADED_TIMESTAMPS, "{}") ?: "{}"
            JsonParser.parseString(set).asJsonArray
        }.getOrElse {
            JsonArray()
        }
    }

    private fun addUploadedTimestamp(context: Context, timestamp: Long) {
        val timestamps = getUploadedTimestamps(context)
        timestamps.add(timestamp)
        // toSet drops duplicate timestamps, and the Kotlin set's toString yields text like [1, 2],
        // which parses back as a JSON array of numbers.
        getEditor(context).putString(KEY_UPLOADED_TIMESTAMPS, timestamps.toSet().toString()).apply()
    }

    private fun getSharedPreference(context: Context): SharedPreferences {
        return DeviceInfoUtils.getDeviceProtectedStorageContext(context).getSharedPreferences(TAG, Context.MODE_PRIVATE)
    }

    private fun getEditor(context: Context): SharedPreferences.Editor {
        return getSharedPreference(context).edit()
    }
}
