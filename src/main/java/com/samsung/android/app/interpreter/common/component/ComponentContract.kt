/*
 * Holds the fully qualified class names of app components whose enabled state ComponentManager
 * switches. Every Name entry is switched as a group by the native-AI check, and each standalone
 * constant has its own rule, so a new Name entry falls under that check automatically.
 */
package com.samsung.android.app.interpreter.common.component

object ComponentContract {
    enum class Name(val value: String) {
        INTERPRETATION_ACTIVITY("com.samsung.android.app.interpreter.interpretation.view.InterpretationActivity"),
        INTERPRETATION_ENTRY_FROM_GLOBAL_SETTINGS_ACTIVITY("com.samsung.android.app.interpreter.interpretation.ui.view.EntryFromGlobalSettingsActivity"),
        QUICK_TILE_SERVICE("com.samsung.android.app.interpreter.interpretation.view.InterpreterQuickTileService"),
        TRANSLATION_ACTIVITY("com.samsung.android.app.interpreter.translation.view.TranslationActivity"),
        TRANSLATION_SETTINGS_PROVIDER("com.samsung.android.app.interpreter.translation.TranslationSettingsProvider"),
    }

    /**
     * These stay outside Name so the native-AI group switch never touches them.
     */
    const val LAUNCHER_ACTIVITY = "com.samsung.android.app.interpreter.interpretation.view.InterpretationLauncherActivity"
    const val SEARCHABLE_ACTIVITY = "com.samsung.android.app.interpreter.interpretation.view.InterpretationSearchableActivity"
    const val LISTENING_WIDGET_PROVIDER = "com.samsung.android.app.interpreter.interpretation.receiver.InterpretationAppWidgetListeningProvider"
}
