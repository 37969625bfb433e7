/*
 * Defines the drawer contract that the screen code drives. Callers can attach a layout around a
 * main view and later detach it, and can pass on back presses, configuration changes, destruction
 * and restored state. They can also read the open state, width and translation. Every member here
 * does nothing or returns false or zero, so a subclass overrides only what its layout needs.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.drawerlayout

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.interpretation.view.widget.drawer.DrawerItem
import com.samsung.android.app.interpreter.interpretation.view.widget.drawer.DrawerListener

abstract class DrawerHandler {

    open val isOpen: Boolean
        get() = false

    open val drawerWidth: Int
        get() = 0

    open fun attachDrawerLayout(
        activity: AppCompatActivity,
        mainView: View,
        drawerItems: List<DrawerItem>,
        interpretationMode: CommonContract.InterpretationMode,
        recreateAdapter: Boolean = false
    ) {
    }

    open fun detachDrawerLayout() {
    }

    /**
     * The default reports the press as not handled, so the caller deals with it itself.
     */
    open fun backKeyPressed(): Boolean {
        return false
    }

    open fun onConfigurationChanged(activity: AppCompatActivity) {
    }

    open fun onDestroy() {
    }

    open fun setDrawerListener(drawerListener: DrawerListener?) {
    }

    open fun updateMenu(position: Int) {
    }

    open fun onRestoreInstanceState(bundle: Bundle, activity: AppCompatActivity) {
    }
    
    open val translationX: Float
        get() = 0f
}
