package com.samsung.android.app.interpreter.translation.view

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

/**
 * Clears focus while the keyboard is not shown.
 */
internal fun editModeFocusEffect(focusManager: FocusManager, isKeyboardShown: State<Boolean>) {
    // Focus is left untouched while the keyboard is shown.
    if (!isKeyboardShown.value) {
        focusManager.clearFocus(false)
    }
}
