/*
 * Holds one participant's view flags: whether they host, and whether speech output is shown and
 * playing.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

data class PersonalView(
    val isHost: Boolean,
    var showTts: Boolean = false,
    var playingTts: Boolean = false,
)
