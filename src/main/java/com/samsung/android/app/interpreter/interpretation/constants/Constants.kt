/*
 * Groups string constants; ListeningModeAction holds the create-notification action name.
 */
package com.samsung.android.app.interpreter.interpretation.constants

object Constants {
    object ListeningModeAction {
        const val CREATE_NOTIFICATION = "ACTION_CREATE_NOTIFICATION"
    }
}
