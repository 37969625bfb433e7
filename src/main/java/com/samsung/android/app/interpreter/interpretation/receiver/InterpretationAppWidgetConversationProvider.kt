/*
 * Supplies a conversation-mode Glance widget for the regular conversation widget provider.
 */
package com.samsung.android.app.interpreter.interpretation.receiver

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.interpretation.widget.ConversationModeAppwidget
import androidx.glance.appwidget.GlanceAppWidget

class InterpretationAppWidgetConversationProvider : AbstractWidgetProvider() {

    /**
     * The getter creates a new instance on each read, with its initial mode already set.
     */
    override val glanceAppWidget: GlanceAppWidget
        get() = ConversationModeAppwidget().apply {
            setInitialMode(CommonContract.InterpretationMode.CONVERSATION_MODE)
        }

    override val tag = "InterpretationAppWidgetConversationProvider"
}
