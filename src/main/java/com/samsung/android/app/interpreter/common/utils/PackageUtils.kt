/*
 * Reads facts about installed packages through PackageManager: version name and code, signing
 * certificate, permission group info, and whether a package is installed and enabled. Most calls
 * fall back to the application context held by CommonContextHolder. The try-based lookups log a
 * NameNotFoundException and return an empty string or -1. The runCatching-based ones turn any
 * exception into null or false.
 */
package com.samsung.android.app.interpreter.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.content.pm.PermissionGroupInfo

import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.log.Log

object PackageUtils {
    private const val TAG = "PackageUtils"

    /**
     * Returns the version name of the given context's own package, or of the application context's
     * package when none is given. It is empty when the PackageManager is null or the package is
     * not found.
     */
    fun getVersionName(context: Context? = null): String {
        // Falls back to the application context when no context is given
        val targetContext = context ?: CommonContextHolder.applicationContext
        val packageManager = targetContext.packageManager ?: return ""
        val packageName = targetContext.packageName
        return try {
            packageManager.getPackageInfo(packageName, 0).versionName!!
        } catch (e: NameNotFoundException) {
            Log.Common.e(TAG, "Failed to get [$packageName] version name, $e")
            ""
        }
    }

    /**
     * Performs the same lookup for an arbitrary package name, and here a null versionName also
     * maps to an empty string.
     */
    fun getVersionName(context: Context, packageName: String): String {
        val packageManager = context.packageManager ?: return ""
        return try {
            packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: NameNotFoundException) {
            Log.Common.e(TAG, "Failed to get [$packageName] version name, $e")
            ""
        }
    }

    /**
     * Any exception, including an unknown group name, is logged under the Interpretation tag and
     * becomes null.
     */
    fun getPermissionGroupInfo(permissionGroupName: String): PermissionGroupInfo? {
        return runCatching {
            CommonContextHolder.applicationContext.packageManager.getPermissionGroupInfo(permissionGroupName, 0)
        }.onFailure { Log.Interpretation.e(TAG, "getPermissionGroupInfo failed: ${it.message}") }.getOrNull()
    }

    fun getSignature(context: Context): String {
        val packageManager = context.packageManager ?: return ""
        return try {
            val signingInfo = packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo!!
            // Only the first signer of the APK contents is used, returned as its hex-encoded
            // character string.
            signingInfo.apkContentsSigners[0].toCharsString()
        } catch (e: NameNotFoundException) {
            Log.Common.e(TAG, "Failed to get signature, error : $e")
            ""
        }
    }

    fun getVersionCode(): Long {
        val context = CommonContextHolder.applicationContext
        // -1 is the failure value both for a null PackageManager and for a package that is not
        // found.
        val packageManager = context.packageManager ?: return -1
        val packageName = context.packageName
        return try {
            packageManager.getPackageInfo(packageName, 0).longVersionCode
        } catch (e: NameNotFoundException) {
            Log.Common.e(TAG, "Failed to get [$packageName] version name, $e")
            -1
        }
    }

    fun isInstalled(packageName: String?): Boolean {
        return runCatching {
            // True only when the name is non-empty, the package is found and its application is
            // enabled, so a disabled package counts as not installed. The short-circuit keeps an
            // empty name away from getApplicationInfo, and any exception yields false.
            !packageName.isNullOrEmpty() && CommonContextHolder.applicationContext.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).enabled
        }.getOrElse { false }
    }
}
