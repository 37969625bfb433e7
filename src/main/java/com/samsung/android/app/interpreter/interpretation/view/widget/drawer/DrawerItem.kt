/*
 * Models drawer entries: menus with an id, optional icon, mutable title, click callback and badge
 * predicate; mode-switching menus that also carry a target interpretation mode; and a stateless
 * divider.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.drawer

import com.samsung.android.app.interpreter.common.CommonContract

sealed class DrawerItem {

    open class Menu(
        val id: DrawerMenuId,
        val drawableResId: Int?,
        var title: String,
        val onClicked: (() -> Unit) = {},
        val isBadgeNeeded: () -> Boolean = { false }
    ) : DrawerItem()

    /**
     * Passes no badge predicate to Menu, so these entries always keep its default, which returns
     * false.
     */
    class ChangeModeMenu(
        id: DrawerMenuId,
        val interpretationMode: CommonContract.InterpretationMode,
        drawableResId: Int?,
        title: String,
        onClicked: (() -> Unit) = {}
    ) : Menu(id, drawableResId, title, onClicked)

    data object Divider : DrawerItem()

}
