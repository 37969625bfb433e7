/*
 * Owns one activity's drawer by getting a DrawerHandler from a DrawerProvider and forwarding
 * lifecycle, state, listener, menu and back-key calls to it. onCreate attaches the layout with the
 * initial mode. onConfigurationChanged and setInterpretationMode get a new handler, detach the
 * current one, empty the main container, attach the new handler with a trailing true, and then
 * replace the field. onDestroy detaches and destroys the current handler and clears the provider.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.drawer

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.interpretation.AppResources
import com.samsung.android.app.interpreter.interpretation.view.widget.drawerlayout.DrawerHandler
import com.samsung.android.app.interpreter.interpretation.view.widget.drawerlayout.DrawerProvider

class DrawerManager(
    private val initialInterpretationMode: CommonContract.InterpretationMode,
    private val activity: AppCompatActivity,
    private val mainView: View,
    private val drawerItems: List<DrawerItem>
) {
    private val drawerProvider = DrawerProvider()
    /**
     * Is a var because mode and configuration changes replace it, and every forwarding call goes
     * to whichever handler is current.
     */
    private var drawerHandler: DrawerHandler = drawerProvider.get(activity)

    val isDrawerOpen: Boolean get() = drawerHandler.isOpen
    val isOpen: Boolean get() = drawerHandler.isOpen

    val drawerWidth get() = drawerHandler.drawerWidth
    val translationX get() = drawerHandler.translationX

    fun onCreate() {
        drawerHandler.attachDrawerLayout(
            activity,
            mainView,
            drawerItems,
            initialInterpretationMode
        )
    }

    fun onDestroy() {
        drawerHandler.detachDrawerLayout()
        drawerHandler.onDestroy()
        drawerProvider.clear()
    }

    fun onRestoreInstanceState(bundle: Bundle) {
        drawerHandler.onRestoreInstanceState(bundle, activity)
    }

    fun onConfigurationChanged(interpretationMode: CommonContract.InterpretationMode) {
        val newDrawerHandler = drawerProvider.get(activity)

        drawerHandler.detachDrawerLayout()

        // Clears the old layout's views before the new handler attaches; the !! throws if the
        // activity has no main_container view.
        activity.findViewById<ConstraintLayout>(AppResources.id.main_container)!!.removeAllViews()

        newDrawerHandler.attachDrawerLayout(
            activity,
            mainView,
            drawerItems,
            interpretationMode,
            true
        )

        newDrawerHandler.onConfigurationChanged(activity)
        // Swapped only after the new handler has attached and handled the configuration change.
        drawerHandler = newDrawerHandler
    }

    fun setDrawerListener(drawerListener: DrawerListener?) {
        drawerHandler.setDrawerListener(drawerListener)
    }

    fun setInterpretationMode(interpretationMode: CommonContract.InterpretationMode) {
        val newDrawerHandler = drawerProvider.get(activity)

        drawerHandler.detachDrawerLayout()

        activity.findViewById<ConstraintLayout>(AppResources.id.main_container)!!.removeAllViews()

        newDrawerHandler.attachDrawerLayout(
            activity,
            mainView,
            drawerItems,
            interpretationMode,
            true
        )

        drawerHandler = newDrawerHandler
    }

    fun updateMenu(id: DrawerMenuId) {
        // Counts only Menu entries and skips dividers, so with [Menu A, Divider, Menu B] the id of
        // B gives index 1 and the handler receives 2; an unknown id returns early.
        val menuId = drawerItems.filterIsInstance<DrawerItem.Menu>().map { it.id }.indexOf(id)
        if (menuId < 0) return
        drawerHandler.updateMenu(menuId + 1)
    }

    fun backKeyPressed() = drawerHandler.backKeyPressed()
}
