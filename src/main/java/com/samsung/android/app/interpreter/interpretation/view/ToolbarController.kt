/*
 * Single-method contract for setting a toolbar's expanded state; implementers decide how.
 */
package com.samsung.android.app.interpreter.interpretation.view

interface ToolbarController {

    fun setExpanded(isExpanded: Boolean)

}
