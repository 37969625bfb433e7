/*
 * Identifies drawer menus; DrawerManager.updateMenu looks items up by these values.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.drawer

enum class DrawerMenuId {
    CONVERSATION_MODE, LISTENING_MODE, TIPS, SHOW_ON_APPS_SCREEN
}
