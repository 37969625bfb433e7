/*
 * Responds to a broadcast whose extras list activity names and hold an int flag keyed by the
 * launcher activity's class name. It switches the launcher and searchable activities through
 * ComponentUtils.changeComponentStatus, but only when the list names the launcher activity.
 */
package com.samsung.android.app.interpreter.common.smartswitch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.ComponentUtils

class AppIconRestoreReceiver : BroadcastReceiver()
{

    override fun onReceive(context: Context, intent: Intent?)
    { 
        Log.Common.i(TAG, "onReceive")
        intent?.extras?.run {
            // hasIcon is null when the extras have no "ActivityList" entry, and then the block
            // below skips every change.
            val hasIcon = getStringArrayList(KEY_ACTIVITY_LIST)?.
                contains("com.samsung.android.app.interpreter.interpretation.view.InterpretationLauncherActivity")
            // A missing key reads as 0. So only a stored 1 makes showIcon true, and 0, 2 or an
            // absent value all give false.
            val value = getInt("com.samsung.android.app.interpreter.interpretation.view.InterpretationLauncherActivity", 0)
            val showIcon = value == 1
            if (hasIcon != null)
            {
                Log.Common.i(TAG, "has icon : $hasIcon, value : $value")
                if (hasIcon)
                {
                    // The two calls pass opposite flags. With value 1 the launcher activity gets
                    // true and the searchable one false; any other value reverses this.
                    ComponentUtils.changeComponentStatus(context, "com.samsung.android.app.interpreter.interpretation.view.InterpretationLauncherActivity", showIcon)
                    ComponentUtils.changeComponentStatus(context, "com.samsung.android.app.interpreter.interpretation.view.InterpretationSearchableActivity", !showIcon)
                }
            }
        }

    }


    companion object {
        private const val TAG = "AppIconRestoreReceiver"
        private const val KEY_ACTIVITY_LIST = "ActivityList"
    }
}
