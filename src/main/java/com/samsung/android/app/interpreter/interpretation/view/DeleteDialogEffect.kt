/*
 * Shows the delete confirmation dialog as a suspend effect whenever the dialog event yields an id,
 * and wires its confirm action to clearing all history.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.Context
import androidx.compose.runtime.State
import com.samsung.android.app.interpreter.interpretation.data.SingleEvent
import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel
import kotlinx.coroutines.CoroutineScope

internal class DeleteDialogEffect(
    private val showDeleteDialogState: State<SingleEvent<Int>>,
    private val context: Context,
    private val modeState: State<Int>,
    private val viewModel: HistoryViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The event may yield nothing, and then no dialog opens. The id is captured once, so the
        // lambda passed on returns that value even if the state changes later.
        val id = (showDeleteDialogState.value.getContentIfNotHandled() as Int?)?.toInt()
        if (id != null) {
            showDeleteDialog(context, modeState.value, { id }, { viewModel.clearAll() })
        }
    }
}
