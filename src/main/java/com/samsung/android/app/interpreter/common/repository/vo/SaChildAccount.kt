/*
 * Holds whether child accounts are supported and a minor age.
 */
package com.samsung.android.app.interpreter.common.repository.vo

data class SaChildAccount(val childAccountSupported: Boolean, val minorAge: Int)
