/*
 * Declares a widget subclass that inherits InterpretationAppWidget unchanged, adding no members.
 */
package com.samsung.android.app.interpreter.interpretation.widget

class ConversationModeAppwidget : InterpretationAppWidget()
