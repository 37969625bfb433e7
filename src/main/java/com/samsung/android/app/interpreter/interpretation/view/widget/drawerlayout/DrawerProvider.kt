/*
 * Picks and caches a drawer handler by screen size. Repeated get calls in the same width class
 * return the same instance until clear empties the cache, and the next get then builds a new one.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget.drawerlayout

import android.content.Context

class DrawerProvider() {

    private val drawerHandlerStore = mutableMapOf<Int, DrawerHandler>()

    fun get(context: Context): DrawerHandler {
        // Example: smallestScreenWidthDp 411 gives MODAL_DRAWER, while 600 or more gives
        // STANDARD_DRAWER.
        val drawerType = if (context.resources.configuration.smallestScreenWidthDp >= 600) STANDARD_DRAWER else MODAL_DRAWER
        return if (drawerHandlerStore.containsKey(drawerType)) {
            drawerHandlerStore[drawerType]!!
        } else {
            val drawerHandler = create(drawerType)
            drawerHandlerStore[drawerType] = drawerHandler
            drawerHandler
        }
    }

    private fun create(drawerType: Int): DrawerHandler =
        if (drawerType == MODAL_DRAWER) {
            ModalDrawerHandler()
        } else {
            StandardDrawerHandler()
        }

    fun clear() {
        drawerHandlerStore.clear()
    }

    companion object {
        private const val MODAL_DRAWER = 0
        private const val STANDARD_DRAWER = 1
    }
}
