/*
 * Enables or disables the calling app's manifest components by class name through PackageManager,
 * and reports whether a component is explicitly enabled. The single-name overload wraps its
 * argument in a list and defers to the list version. That version reads each component's current
 * setting and writes only those that differ, without killing the app.
 */
package com.samsung.android.app.interpreter.common.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

import com.samsung.android.app.interpreter.common.log.Log

object ComponentUtils {
    private const val TAG = "ComponentUtils"

    fun changeComponentStatus(context: Context, componentName: String, enabled: Boolean) {
        changeComponentStatus(context, listOf(componentName), enabled)
    }

    fun changeComponentStatus(
        context: Context,
        componentNames: List<String>,
        enabled: Boolean
    ) {
        Log.Common.i(
            TAG,
            "changeComponentStatus(enabled = $enabled) for componentNames: $componentNames"
        )
        // An empty list returns right after logging, before PackageManager is touched.
        if (componentNames.isEmpty()) {
            return
        }

        val state =
            if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        val pm = context.packageManager
        // One try wraps the whole loop, so an exception for one name (for example a class not in
        // the package) stops the remaining names from being processed. The exception is logged,
        // not rethrown.
        try {
            componentNames.forEach { componentName ->
                val realComponentName = ComponentName(context, componentName)
                val settingState = pm.getComponentEnabledSetting(realComponentName)
                Log.Common.i(
                    TAG,
                    "Component($realComponentName) $settingState --> $state"
                )
                // A component still in its manifest default reads as
                // COMPONENT_ENABLED_STATE_DEFAULT, so it always differs from the target and gets
                // an explicit write.
                if (settingState != state) {
                    pm.setComponentEnabledSetting(
                        realComponentName,
                        state,
                        PackageManager.DONT_KILL_APP
                    )
                }
            }
        } catch (e: Exception) {
            Log.Common.e(
                TAG,
                "changeComponentStatus failed: $e"
            )
        }
    }

    /**
     * Only an explicit ENABLED setting counts, so a component left at its manifest default reports
     * false. Lookup exceptions are not caught here.
     */
    fun isEnabled(context: Context, componentName: String): Boolean {
        return context.packageManager.getComponentEnabledSetting(
            ComponentName(context, componentName)
        ) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
    }
}
