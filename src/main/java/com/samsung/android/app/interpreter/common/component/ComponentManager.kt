/*
 * Enables or disables app components based on device checks. configure reads the native-AI flag
 * once and applies four rules in a fixed order. Every Name component follows the flag. The
 * launcher follows it only on shop-demo devices. The searchable activity is disabled when the
 * launcher is enabled. The listening widget follows listening-mode support. The order matters
 * because the search rule reads the launcher state that the shop-demo rule may have just written.
 */
package com.samsung.android.app.interpreter.common.component

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.ComponentUtils
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils

object ComponentManager {
    const val TAG = "ComponentManager"

    fun configure(context: Context) {
        val isNativeAiSupported = !DeviceInfoUtils.isNativeAiDisabled()
        Log.Common.i(TAG, "configure ++ isNativeAiSupported: $isNativeAiSupported")
        configureForNativeAi(context, isNativeAiSupported)
        configureForShopDemo(context, isNativeAiSupported)
        configureForSearchActivity(context)
        configureForListeningMode(context)
        Log.Common.i(TAG, "configure --")
    }

    private fun configureForNativeAi(context: Context, isNativeAiSupported: Boolean) {
        // The list is built from Name.entries, so every enum entry, including any added later, is
        // switched together.
        val componentNameList = ComponentContract.Name.entries.map { it.value }
        ComponentUtils.changeComponentStatus(context, componentNameList, isNativeAiSupported)
    }

    private fun configureForShopDemo(context: Context, isNativeAiSupported: Boolean) {
        if (DeviceInfoUtils.isShopDemo(context) || DeviceInfoUtils.isVzwShopDemo(context)) {
            ComponentUtils.changeComponentStatus(context, ComponentContract.LAUNCHER_ACTIVITY, isNativeAiSupported)
        }
    }

    private fun configureForSearchActivity(context: Context) {
        val componentName = ComponentName(context, ComponentContract.LAUNCHER_ACTIVITY)
        // Only an explicit ENABLED state triggers this rule, so DEFAULT or DISABLED leave the
        // searchable activity untouched. The rule only ever disables the activity and never
        // re-enables it.
        if (context.packageManager.getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            ComponentUtils.changeComponentStatus(context, ComponentContract.SEARCHABLE_ACTIVITY, false)
        }
    }

    private fun configureForListeningMode(context: Context) {
        ComponentUtils.changeComponentStatus(context, ComponentContract.LISTENING_WIDGET_PROVIDER, DeviceInfoUtils.isListeningModeSupported())
    }
}
