package com.samsung.android.app.interpreter.translation.view

import androidx.compose.ui.focus.FocusRequester

/**
 * Requests focus through the given focus requester.
 */
internal fun editModeRequestFocusEffect(focusRequester: FocusRequester) {
    // Runs with no check, so every call requests focus again.
    focusRequester.requestFocus()
}
