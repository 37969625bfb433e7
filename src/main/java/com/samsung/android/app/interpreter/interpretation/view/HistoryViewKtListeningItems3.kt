/*
 * Renders one listening entry by index, deriving its delete-mode and checked flags from the view
 * model's state. Selection changes go back through the view model and are then reported as a row
 * index to the caller. The first and last positions are flagged so the item can style the ends of
 * the list.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.samsung.android.app.interpreter.interpretation.viewmodel.DeleteModeState
import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel
import com.samsung.android.app.interpreter.interpretation.viewmodel.Listening

/**
 * Unlike the conversation renderer, this one takes a list that holds only Listening entries.
 */
internal class HistoryViewKtListeningItems3(
    private val viewModel: HistoryViewModel,
    private val historyList: List<Listening>,
    private val onListeningTextClicked: (Long) -> Unit,
    private val onCheckItem: (Int) -> Unit,
    private val deleteMode: State<DeleteModeState>
) {

    @Composable
    fun invoke(
        lazyItem: LazyItemScope,
        lazyScope: Int
    ) {
        val checkedList = viewModel.checkedList.collectAsState()

        // Exposes only the boolean, so this row updates when delete mode turns on or off and not
        // on other DeleteModeState changes.
        val deleteModeState = remember { derivedStateOf { deleteMode.value.isDeleteMode } }

        // True while this entry's timestamp is in the view model's checked list.
        val isChecked = remember {
            derivedStateOf { checkedList.value.contains(historyList[lazyScope].timestamp) }
        }

        val listening: Listening = historyList[lazyScope]
        // Reading the value here makes this composable recompose when the delete-mode flag flips.
        val booleanValue: Boolean = deleteModeState.value
        val lastIndex = historyList.lastIndex
        // For a one-entry list, lastIndex is 0, so index 0 is marked as both first and last.
        ListeningItem(
            listening,
            booleanValue,
            onListeningTextClicked,
            { changeDeleteMode(viewModel) },
            isChecked,
            { timestamp, checked ->
                checkItemAndNotify(checked, timestamp, onCheckItem, lazyScope, viewModel)
            },
            lazyScope == lastIndex,
            lazyScope == 0
        )
    }

    companion object {
        /**
         * Always passes true, so this path only turns delete mode on.
         */
        private fun changeDeleteMode(viewModel: HistoryViewModel) {
            viewModel.changeDeleteMode(true)
        }

        @JvmStatic
        fun checkItemAndNotify(
            isDeleteMode: Boolean,
            timestamp: Long,
            onCheckRecord: (Int) -> Unit,
            lazyScope: Int,
            viewModel: HistoryViewModel
        ) {
            viewModel.checkItem(timestamp, isDeleteMode)
            onCheckRecord(lazyScope)
        }
    }
}
