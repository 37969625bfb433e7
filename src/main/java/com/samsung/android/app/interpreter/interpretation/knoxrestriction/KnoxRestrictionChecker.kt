/*
 * Reads the Knox application restrictions that the Galaxy AI package holds for the current user,
 * and reports whether they gray out the interpreter. The result is false when the device manager
 * is unavailable, the lookup throws, the bundle or key is missing, or the nested grayout flag is
 * absent or false.
 */
package com.samsung.android.app.interpreter.interpretation.knoxrestriction

import android.os.Bundle
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.knox.SemEnterpriseDeviceManager
import com.samsung.android.os.SemUserHandle

object KnoxRestrictionChecker {

    const val TAG = "KnoxRestrictionChecker"
    const val KEY_SAMSUNG_INTERPRETER = "key_samsung_interpreter"
    const val ATTR_GRAY_OUT = "grayout"

    fun isRestricted(): Boolean {
        val edm = SemEnterpriseDeviceManager.getInstance(CommonContextHolder.applicationContext) ?: return false
        // Any Throwable from the lookup is logged and treated as unrestricted instead of reaching
        // callers such as the receiver or the activity monitor.
        val appConfig: Bundle? = try {
            edm.getApplicationRestrictions("com.samsung.android.knox.galaxyai", SemUserHandle.semGetMyUserId())
        } catch (e: Throwable) {
            Log.Interpretation.e(TAG, "getApplicationRestrictions failed : $e")
            return false
        }
        // Restricted when the policy bundle for the interpreter asks to gray it out
        return appConfig?.containsKey(KEY_SAMSUNG_INTERPRETER)?.takeIf { it }?.let {
            // For example, {key_samsung_interpreter: {grayout: true}} yields true. If the key maps
            // to a value that is not a Bundle, getBundle returns null and the result is false.
            val bundle = appConfig.getBundle(KEY_SAMSUNG_INTERPRETER)
            bundle?.getBoolean(ATTR_GRAY_OUT) == true
        } ?: false
    }
}
