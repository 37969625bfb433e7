/*
 * Declares the pair of calls that turn the dual-screen display on and off.
 */
package com.samsung.android.app.interpreter.interpretation.view.foldable

interface DualScreenEnabler {
    fun enable()
    fun disable()
}
