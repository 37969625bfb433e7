/*
 * Declares a widget class that inherits InterpretationAppWidget unchanged and adds no members.
 */
package com.samsung.android.app.interpreter.interpretation.widget

class ListeningModeAppwidget : InterpretationAppWidget()
