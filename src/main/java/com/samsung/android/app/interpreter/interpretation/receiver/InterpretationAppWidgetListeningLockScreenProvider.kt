/*
 * Supplies a listening-mode Glance widget for the lock-screen listening widget provider.
 */
package com.samsung.android.app.interpreter.interpretation.receiver

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.interpretation.widget.ListeningModeAppwidget
import androidx.glance.appwidget.GlanceAppWidget

class InterpretationAppWidgetListeningLockScreenProvider : AbstractWidgetProvider() {

    /**
     * The getter builds a new widget with listening mode set on every access; it does not cache
     * one.
     */
    override val glanceAppWidget: GlanceAppWidget
        get() = ListeningModeAppwidget().apply {
            setInitialMode(CommonContract.InterpretationMode.LISTENING_MODE)
        }

    override val tag = "InterpretationAppWidgetListeningLockScreenProvider"

}
