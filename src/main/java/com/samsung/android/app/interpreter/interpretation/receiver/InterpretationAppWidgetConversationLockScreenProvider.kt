/*
 * Supplies a conversation-mode Glance widget for the lock-screen conversation widget provider.
 */
package com.samsung.android.app.interpreter.interpretation.receiver

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.interpretation.widget.ConversationModeAppwidget
import androidx.glance.appwidget.GlanceAppWidget

class InterpretationAppWidgetConversationLockScreenProvider : AbstractWidgetProvider() {

    /**
     * The getter builds a new widget with conversation mode set on every access; it does not cache
     * one.
     */
    override val glanceAppWidget: GlanceAppWidget
        get() = ConversationModeAppwidget().apply {
            setInitialMode(CommonContract.InterpretationMode.CONVERSATION_MODE)
        }
    override val tag = "InterpretationAppWidgetConversationLockScreenProvider"

}
