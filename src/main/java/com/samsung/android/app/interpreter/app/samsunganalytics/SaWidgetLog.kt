/*
 * Builds a list of widget status and boolean pairs by scanning the placed widgets of four
 * providers. Each provider's widget ids come from AppWidgetManager, and each widget's size is
 * looked up and tested against a few size values. A match sets one flag in a shared
 * WidgetStatusData. Once all scans finish, a map of lambdas reads those flags back, keyed by
 * WidgetStatus. Any exception during the scans is logged, and the flags set before it are still
 * reported.
 */
package com.samsung.android.app.interpreter.app.samsunganalytics

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLogContract.Interpretation.WidgetStatus
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLogContract.Interpretation.WidgetStatusData
import com.samsung.android.app.interpreter.interpretation.receiver.InterpretationAppWidgetConversationLockScreenProvider
import com.samsung.android.app.interpreter.interpretation.receiver.InterpretationAppWidgetConversationProvider
import com.samsung.android.app.interpreter.interpretation.receiver.InterpretationAppWidgetListeningLockScreenProvider
import com.samsung.android.app.interpreter.interpretation.receiver.InterpretationAppWidgetListeningProvider

import widgetsize.WidgetSize

import widgetutils.WidgetSizeUtils

object SaWidgetLog {
    private const val TAG = "SaWidgetLog"

    /**
     * Returns one pair per widgetSizeMap entry, in the map's insertion order, which mapOf keeps.
     * That makes ten pairs every time, even when scanning fails.
     */
    fun getWidgetStateList(context: Context): List<Pair<WidgetStatus, Boolean>> {
        val widgetManager = AppWidgetManager.getInstance(context)
        // Flag holder that the scans write and the lambdas read. Any flag no scan sets keeps
        // whatever value WidgetStatusData starts it with.
        val data = WidgetStatusData()

        // The lambdas read the flags only after the widget scan below has set them.
        val widgetSizeMap = mapOf(
            WidgetStatus.WIDGET_HOME_C_2X1 to { data.homeC2x1 },
            WidgetStatus.WIDGET_HOME_C_2X2 to { data.homeC2x2 },
            WidgetStatus.WIDGET_HOME_C_4X2 to { data.homeC4x2 },
            WidgetStatus.WIDGET_HOME_L_2X1 to { data.homeL2x1 },
            WidgetStatus.WIDGET_HOME_L_2X2 to { data.homeL2x2 },
            WidgetStatus.WIDGET_HOME_L_4X2 to { data.homeL4x2 },
            WidgetStatus.WIDGET_LOCK_C_1X1 to { data.lockC1x1 },
            WidgetStatus.WIDGET_LOCK_C_2X1 to { data.lockC2x1 },
            WidgetStatus.WIDGET_LOCK_L_1X1 to { data.lockL1x1 },
            WidgetStatus.WIDGET_LOCK_L_2X1 to { data.lockL2x1 }
        )

        // Wraps all four scans so that a failing lookup is logged instead of thrown. A failure
        // skips the scans after it, but flags already set are kept.
        runCatching {
            // An empty id array leaves this provider's flags untouched.
            widgetManager.getAppWidgetIds(
                ComponentName(context, InterpretationAppWidgetConversationProvider::class.java)
            ).forEach { widgetId ->
                val size = WidgetSizeUtils.getWidgetSize(widgetManager, widgetId, WidgetSize(0))
                // Branches are tested in order and only the first match sets a flag; a size
                // matching none sets nothing. Flags are only ever set to true, so results across
                // widgets accumulate. For example, one widget matching 2 and another matching 16
                // set both homeC2x1 and homeC4x2.
                if (WidgetSize.matches(size, 2)) {
                    data.homeC2x1 = true
                } else if (WidgetSize.matches(size, 8)) {
                    data.homeC2x2 = true
                } else if (WidgetSize.matches(size, 16)) {
                    data.homeC4x2 = true
                }
            }

            // Same tests as the scan above, but for the listening provider, writing the homeL
            // flags.
            widgetManager.getAppWidgetIds(
                ComponentName(context, InterpretationAppWidgetListeningProvider::class.java)
            ).forEach { widgetId ->
                val size = WidgetSizeUtils.getWidgetSize(widgetManager, widgetId, WidgetSize(0))
                if (WidgetSize.matches(size, 2)) {
                    data.homeL2x1 = true
                } else if (WidgetSize.matches(size, 8)) {
                    data.homeL2x2 = true
                } else if (WidgetSize.matches(size, 16)) {
                    data.homeL4x2 = true
                }
            }

            // Lock-screen providers test only two size values, so a widget matching just 8 or 16
            // sets no flag here.
            widgetManager.getAppWidgetIds(
                ComponentName(context, InterpretationAppWidgetConversationLockScreenProvider::class.java)
            ).forEach { widgetId ->
                val size = WidgetSizeUtils.getWidgetSize(widgetManager, widgetId, WidgetSize(0))
                if (WidgetSize.matches(size, 1)) {
                    data.lockC1x1 = true
                } else if (WidgetSize.matches(size, 2)) {
                    data.lockC2x1 = true
                }
            }

            // Same tests as the conversation lock-screen scan, writing the lockL flags.
            widgetManager.getAppWidgetIds(
                ComponentName(context, InterpretationAppWidgetListeningLockScreenProvider::class.java)
            ).forEach { widgetId ->
                val size = WidgetSizeUtils.getWidgetSize(widgetManager, widgetId, WidgetSize(0))
                if (WidgetSize.matches(size, 1)) {
                    data.lockL1x1 = true
                } else if (WidgetSize.matches(size, 2)) {
                    data.lockL2x1 = true
                }
            }
        }.onFailure { throwable ->
            Log.Common.e(TAG, "getWidgetStateList ${throwable.message}")
        }

        // The lambdas run only here, after the scans, so each pair carries the final flag value
        // rather than the value at map creation.
        return widgetSizeMap.map { it.key to it.value() }
    }
}
