/*
 * Switches the app's launcher icon on or off when asked by action name, and answers with a JSON
 * result. executeAction first checks that the context, action name and callback are present. It
 * then compares the launcher activity's current enabled state with the requested one. If they
 * already match, it replies "Fail" and changes nothing. Otherwise it sets the launcher and
 * searchable activities to opposite states, stores the choice in preferences and replies
 * "Success".
 */
package com.samsung.android.app.interpreter.app.capsule

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

import com.google.gson.Gson
import com.samsung.android.app.interpreter.app.capsule.response.ActionResult
import com.samsung.android.app.interpreter.app.capsule.response.BaseActionHandler
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.utils.ComponentUtils

import callback.ActionRunnable

class AppIconActionHandler : BaseActionHandler() {

    /**
     * Returns true only for an explicit COMPONENT_ENABLED_STATE_ENABLED, so a component left at
     * COMPONENT_ENABLED_STATE_DEFAULT reads as off even if its manifest enables it.
     */
    private fun getCurrentState(context: Context): Boolean {
        val state = context.packageManager.getComponentEnabledSetting(
            ComponentName(
                context,
                "com.samsung.android.app.interpreter.interpretation.view.InterpretationLauncherActivity"
            )
        )
        return state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
    }

    /**
     * The two activities are always given opposite states: enabled=true turns the launcher
     * activity on and the searchable activity off, and false does the reverse.
     */
    private fun setEnabledIcon(context: Context, enabled: Boolean) {
        Log.App.i(TAG, "setEnabledIcon : $enabled")

        ComponentUtils.changeComponentStatus(
            context,
            "com.samsung.android.app.interpreter.interpretation.view.InterpretationLauncherActivity",
            enabled
        )
        ComponentUtils.changeComponentStatus(
            context,
            "com.samsung.android.app.interpreter.interpretation.view.InterpretationSearchableActivity",
            !enabled
        )
    }

    /**
     * Stores the same flag just written to the components, so the stored option and the component
     * state agree.
     */
    private fun setPreference(isEnabled: Boolean) {
        Repository.preferences.setShowOnAppsScreenOption(isEnabled)
    }

    override fun executeAction(
        context: Context?,
        actionName: String?,
        params: Bundle?,
        responseCallback: ActionRunnable?
    ) {
        // Without all three values no answer can be sent, so it returns without calling the
        // callback; params is never read.
        if (responseCallback == null || context == null || actionName == null) {
            Log.App.i(TAG, "invalid case")
            return
        }

        Log.App.i(TAG, "action name : $actionName")

        val currentState = getCurrentState(context)
        // Any name other than ACTION_ENABLE_ICON, including ACTION_DISABLE_ICON or an unknown
        // name, is treated as a request to disable.
        val isEnable = actionName == ACTION_ENABLE_ICON
        // A request for the state already in effect, such as EnableIcon while the launcher is
        // enabled, gives "Fail" with no side effects.
        if (currentState == isEnable) {
            val result = ActionResult().apply {
                state = "Fail"
            }
            val resultJson = Gson().toJson(result)
            responseCallback.onComplete(resultJson)

            return
        }

        setEnabledIcon(context, isEnable)
        setPreference(isEnable)

        val result = ActionResult().apply {
            state = "Success"
        }
        val resultJson = Gson().toJson(result)
        responseCallback.onComplete(resultJson)
    }

    companion object {
        private const val TAG = "AppIconActionHandler"
        const val ACTION_ENABLE_ICON = "EnableIcon"
        const val ACTION_DISABLE_ICON = "DisableIcon"
    }
}
