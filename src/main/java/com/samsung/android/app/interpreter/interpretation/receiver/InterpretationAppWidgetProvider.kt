package com.samsung.android.app.interpreter.interpretation.receiver

import A7.a_2
import F7.H_2
import T1.h_2
import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build
import c2.n_2
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.interpretation.widget.InterpretationAppWidget
import com.samsung.android.app.interpreter.interpretation.widget.InterpretationLegacyAppWidget
import glance.Y_2
import glance.f_2
import glance.l0_2
import app.util.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InterpretationAppWidgetProvider : AbstractWidgetProvider() {
    override val tag: String
        get() = "InterpretationAppWidgetProvider"

    override val glanceAppWidget: Y_2
        get() =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                InterpretationLegacyAppWidget()
            } else {
                InterpretationAppWidget()
            }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        appWidgetIds.forEach {
            Log.Interpretation.i(tag, "onDeleted $it")
            // Drops the widget's stored settings along with the widget, so they are not left
            // behind.
            Repository.preferences.removeWidgetPreferences(it)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // A new IO scope per call, with one coroutine per id, so widgets may finish in any order,
        // and nothing here cancels them.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        val glanceManager = l0_2(context)

        appWidgetIds.forEach { appWidgetId ->
            coroutineScope.launch {
                val glanceId =
                    if (glanceManager.b.getAppWidgetInfo(appWidgetId) == null) {
                        android.util.Log.i("GlanceAppWidgetManager", "It is invalid appwidget id($appWidgetId)")
                        null
                    } else {
                        f_2(appWidgetId)
                    }

                updateAppWidget(context, glanceId, appWidgetId)
            }
        }
    }

    private suspend fun updateAppWidget(
        context: Context,
        glanceId: n_2?,
        id: Int
    ) {
        Log.Interpretation.i(tag, "updateAppWidget $glanceId $id")
        if (glanceId == null) {
            return
        }

        val stateDefinition = glanceAppWidget.stateDefinition
            ?: throw IllegalStateException("No state defined in this provider")
        if (glanceId !is f_2) {
            throw IllegalArgumentException("The glance ID is not the one of an App Widget")
        }

        val glanceState: h_2 = I2.f_2.a.c(context, stateDefinition, a_2.A(glanceId.a))

        // Move the stored widget settings into the widget state while that state is still empty
        val widgetMode = Repository.preferences.getWidgetMode(id)
        val widgetMyLanguageCode = Repository.preferences.getWidgetHostLanguageCode(id)
        val widgetOtherLanguageCode = Repository.preferences.getWidgetGuestLanguageCode(id)
        val widgetSyncDarkModeCode = Repository.preferences.getWidgetSyncDarkMode(id)
        val widgetThemeCode = Repository.preferences.getWidgetTheme(id)
        val widgetTransparency = Repository.preferences.getWidgetTransparency(id)
        Log.Interpretation.i(tag, "updateAppWidget host $widgetMyLanguageCode $widgetOtherLanguageCode")
        // Migration runs only while the Glance state has no keys and both language codes are
        // stored; otherwise the preferences stay where they are and nothing is written.
        if( glanceState.a().isEmpty() && widgetMyLanguageCode.isNotEmpty() && widgetOtherLanguageCode.isNotEmpty()) {
            c_2.Q(context, glanceId) {
                it.f(H_2.S("pref_widget_mode"), widgetMode)
                it.f(H_2.Z("pref_widget_my_language"), widgetMyLanguageCode)
                it.f(H_2.Z("pref_widget_other_language"), widgetOtherLanguageCode)
                it.f(H_2.u("pref_widget_sync_dark_mode"), widgetSyncDarkModeCode)
                it.f(H_2.S("pref_widget_theme"), widgetThemeCode)
                it.f(H_2.S("pref_widget_transparency"), widgetTransparency)
            }
            // Deleting the preferences after copying keeps the next update from copying them again
            // over state that may have changed since.
            Repository.preferences.removeWidgetPreferences(id)
        }
    }
}
