/*
 * Callbacks for drawer slide progress and its open and close transitions.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.drawer

interface DrawerListener {
    fun onDrawerSlide(slideOffset: Float)
    fun onDrawerOpened()
    fun onDrawerClosed()
}
