/*
 * Applies each emitted menu list to the activity's toolbar, logging the list first.
 */
package com.samsung.android.app.interpreter.interpretation.view

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationMenuItem
import kotlinx.coroutines.flow.FlowCollector

class ToolbarMenusCollector(
    private val activity: InterpretationActivity
) : FlowCollector<List<InterpretationMenuItem>> {

    override suspend fun emit(value: List<InterpretationMenuItem>) {
        Log.Interpretation.i("InterpretationActivity", "set toolbar menus: $value")
        // This runs in the coroutine started on each resume, so the toolbar is only updated while
        // the activity is resumed.
        activity.toolbar.setMenuItems(value)
    }
}
