/*
 * Narrows a DeleteModeState holder to its isDeleteMode flag as a remembered derived Boolean, so
 * readers recompose only when that flag itself changes value.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.samsung.android.app.interpreter.interpretation.viewmodel.DeleteModeState

@Composable
private fun ConversationDeleteModeState(deleteMode: State<DeleteModeState>) : State<Boolean> {
    return remember {
        derivedStateOf {
            deleteMode.value.isDeleteMode
        }
    }
}
