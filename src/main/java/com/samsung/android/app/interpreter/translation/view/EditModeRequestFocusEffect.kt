package com.samsung.android.app.interpreter.translation.view

import l0.r_2

/**
 * Requests focus through the given focus requester.
 */
internal fun editModeRequestFocusEffect(focusRequester: r_2) {
    // Runs with no check, so every call requests focus again.
    focusRequester.b()
}
