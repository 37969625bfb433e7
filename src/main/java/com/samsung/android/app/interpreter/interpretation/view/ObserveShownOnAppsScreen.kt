/*
 * Refreshes the drawer's show-on-apps-screen menu item on each emission; the emitted value is
 * ignored.
 */
package com.samsung.android.app.interpreter.interpretation.view

import com.samsung.android.app.interpreter.interpretation.view.widget.drawer.DrawerMenuId

/**
 * Nothing happens while drawerManager is null.
 */
internal suspend fun InterpretationActivity.observeShownOnAppsScreen() =
    viewModel.isShownOnAppsScreen().collect { drawerManager?.updateMenu(DrawerMenuId.SHOW_ON_APPS_SCREEN) }
