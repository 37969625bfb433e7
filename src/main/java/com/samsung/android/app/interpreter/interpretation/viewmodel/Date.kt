/*
 * A date divider row in the history list, holding formatted date text.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

internal data class Date(
    override val timestamp: Long,
    val date: String
) : History(timestamp)
