/*
 * Callbacks reporting that the dual screen is shown, started or ended.
 */
package com.samsung.android.app.interpreter.interpretation.view.foldable

interface DualScreenEventListener {
    fun onDualScreenShow()
    fun onDualScreenStarted()
    fun onDualScreenEnded()
}
