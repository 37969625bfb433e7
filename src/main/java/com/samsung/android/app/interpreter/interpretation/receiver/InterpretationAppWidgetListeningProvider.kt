/*
 * Supplies a listening-mode Glance widget for the regular listening widget provider.
 */
package com.samsung.android.app.interpreter.interpretation.receiver

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.interpretation.widget.ListeningModeAppwidget
import androidx.glance.appwidget.GlanceAppWidget

class InterpretationAppWidgetListeningProvider : AbstractWidgetProvider() {

    /**
     * The getter creates a new instance on each read, with its initial mode already set.
     */
    override val glanceAppWidget: GlanceAppWidget
        get() = ListeningModeAppwidget().apply {
            setInitialMode(CommonContract.InterpretationMode.LISTENING_MODE)
        }
    override val tag = "InterpretationAppWidgetListeningProvider"
}
