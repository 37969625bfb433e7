/*
 * Adds a top gap to the history list that grows while a delete selection is in progress.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.samsung.android.app.interpreter.interpretation.viewmodel.DeleteModeState

internal class DeleteModeSpacer(private val deleteMode: State<DeleteModeState>) {
    @Composable
    operator fun invoke() {
        // The height is 60 dp only in delete mode with at least one item selected. For example, a
        // count of 3 gives 60 dp, while delete mode with a count of 0, or any count outside delete
        // mode, gives 20 dp.
        Spacer(Modifier.height((if (deleteMode.value.isDeleteMode && deleteMode.value.count > 0) 60 else 20).dp))
    }
}
