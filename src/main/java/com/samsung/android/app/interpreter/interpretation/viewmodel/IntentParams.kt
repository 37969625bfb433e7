/*
 * Mutable holder for interpretation mode and host and guest language codes, defaulting to -1 and
 * empty strings.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

data class IntentParams(
    var interpretationMode: Int = -1,
    var hostLangCode: String = "",
    var guestLangCode: String = ""
)
