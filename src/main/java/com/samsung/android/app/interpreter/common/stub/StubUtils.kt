/*
 * Supplies device facts for the update-check query and detects QA and test modes by whether marker
 * paths exist under external storage. The mode checks hit the file system on every call, and getPd
 * and getDeviceName depend on them.
 */
package com.samsung.android.app.interpreter.common.stub

import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.Settings
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import java.io.File

object StubUtils {
    private const val TAG = "StubUtils"
    private const val PRE_DEPLOY_ENABLE_PATH = "/android/obb/go_to_andromeda.test"
    private const val TEST_MODE_ENABLE_PATH = "/android/obb/go_to_utmode.test"

    /**
     * Appends the given path to the external storage root; a NullPointerException or
     * SecurityException is logged and counted as missing.
     */
    private fun isFolderExisted(folderName: String): Boolean {
        try {
            val storageDir = Environment.getExternalStorageDirectory().absolutePath
            return File(storageDir + folderName).exists()
        } catch (e: NullPointerException) {
            Log.Common.e(TAG, "Failed to check folder, ${e.message}")
        } catch (e: SecurityException) {
            Log.Common.e(TAG, "Failed to check folder, ${e.message}")
        }

       return false
    }

    /**
     * Returns "64" when any 64-bit ABI is listed, then "32", else "ex".
     */
    fun getAbiType(): String {
        val supportedSupportedAbis = Build.SUPPORTED_64_BIT_ABIS
        if (supportedSupportedAbis != null && supportedSupportedAbis.isNotEmpty()) {
            return "64"
        }

        val supported32BitAbis = Build.SUPPORTED_32_BIT_ABIS
        if (supported32BitAbis != null && supported32BitAbis.isNotEmpty()) {
            return "32"
        }

        return "ex"
    }

    /**
     * In test mode the device id gains a "UT-" prefix, e.g. "abc" becomes "UT-abc".
     */
    fun getDeviceName(): String {
        return DeviceInfoUtils.getDeviceId().let {
            if (isTestMode()) "UT-$it" else it
        }
    }

    fun getOaid(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Gives "1" when either marker exists, else "0".
     */
    fun getPd(): String {
        return if (isQAUser() || isTestMode()) "1" else "0"
    }

    fun isQAUser(): Boolean {
        return isFolderExisted(PRE_DEPLOY_ENABLE_PATH)
    }

    fun isTestMode(): Boolean {
        return isFolderExisted(TEST_MODE_ENABLE_PATH)
    }
}
