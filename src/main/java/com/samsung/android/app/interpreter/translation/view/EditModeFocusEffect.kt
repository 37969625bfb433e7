package com.samsung.android.app.interpreter.translation.view

import U.a1_2
import l0.h_2

/**
 * Clears focus while the keyboard is not shown.
 */
internal fun editModeFocusEffect(focusManager: h_2, isKeyboardShown: a1_2<Boolean>) {
    // Focus is left untouched while the keyboard is shown.
    if (!TranslationScreen.`EditMode$lambda$102`(isKeyboardShown)) {
        (focusManager as androidx.compose.ui.focus.b_2).a(8, false, true)
    }
}
