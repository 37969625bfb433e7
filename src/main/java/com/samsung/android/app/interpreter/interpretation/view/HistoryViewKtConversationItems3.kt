/*
 * Renders one entry of the history list by its position: a date entry becomes a date heading, a
 * conversation entry becomes a conversation item, and a listening entry draws nothing. For
 * conversations, it collects the view model's TTS playback and checked-item flows as Compose
 * state. It hands the item narrow derived states, so each row reads only its own delete-mode,
 * checked and playing flags. User actions are routed back to the view model through small helpers.
 * Checking an entry also reports its list position to the caller.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.samsung.android.app.interpreter.common.log.Log
import androidx.compose.ui.node.Ref
import com.samsung.android.app.interpreter.interpretation.viewmodel.Conversation
import com.samsung.android.app.interpreter.interpretation.viewmodel.Date
import com.samsung.android.app.interpreter.interpretation.viewmodel.DeleteModeState
import com.samsung.android.app.interpreter.interpretation.viewmodel.History
import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel
import com.samsung.android.app.interpreter.interpretation.viewmodel.Listening

/**
 * The history list, view model, callback and delete-mode state are captured once and shared by
 * every row this instance renders.
 */
internal class HistoryViewKtConversationItems3(
    private val historyList: List<History>,
    private val viewModel: HistoryViewModel,
    private val onCheckItem: (Int) -> Unit,
    private val dogfoodingUploadedItems: MutableState<List<Long>>,
    private val deleteMode: State<DeleteModeState>
) {

    @Composable
    fun invoke(
        lazyItem: LazyItemScope,
        lazyScope: Int
    ) {
        // lazyScope is the row index into historyList, not a scope object, and it must be within
        // the list bounds.
        val history: History = historyList[lazyScope]

        when (history) {
            is Date -> {
                DateText(history)
            }
            is Conversation -> {
                val ttsState = viewModel.ttsPlayData.collectAsState()
                val checkedList = viewModel.checkedList.collectAsState()
                val lazyScopes: String = "lazyScope index : ${lazyScope}"

                // Counts how often this item is recomposed and logs the count
                val unbox = remember { Ref<Int>().apply { value = 0 } }
                // SideEffect runs only after a composition commits, so the log below prints the
                // count before this pass: 0 on the first composition and 1 on the second.
                SideEffect { unbox.value = unbox.value!! + 1 }
                Log.Interpretation.d(
                    "HistoryScreen",
                    "Compositions: $lazyScopes ${unbox.value}"
                )

                // Each derivedStateOf wraps a wider state and exposes only one boolean, so a
                // change to another row's checked timestamp leaves this row's value unchanged. The
                // checked state is remembered per timestamp, so a different timestamp gets a fresh
                // derived state.
                ConversationItem(
                    lazyScope,
                    history,
                    { remember { derivedStateOf { deleteMode.value.isDeleteMode } } },
                    { text -> copyText(text, viewModel) },
                    { index, isPlaying -> playTts(isPlaying, index, viewModel) },
                    { stopTts(viewModel) },
                    { timestamp -> remember(timestamp) { derivedStateOf { checkedList.value.contains(timestamp) } } },
                    { timestamp, isChecked ->
                        checkItemAndNotify(isChecked, timestamp, onCheckItem, lazyScope, viewModel)
                    },
                    { index, isSource ->
                        remember { derivedStateOf { ttsState.value.equals(index, isSource) } }
                    },
                    dogfoodingUploadedItems
                )
            }

            is Listening -> {
                // Nothing is drawn for listening entries here.
            }
            else -> {
                // Any History subtype other than Date, Conversation or Listening fails composition
                // here.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    companion object {
        private fun playTts(isPlaying: Boolean, lazyScope: Int, viewModel: HistoryViewModel) {
            viewModel.playTts(lazyScope, isPlaying)
        }

        private fun stopTts(viewModel: HistoryViewModel) {
            viewModel.stopTts()
        }

        private fun copyText(text: String, viewModel: HistoryViewModel) {
            viewModel.copyText(text)
        }

        /**
         * Updates the view model's checked set first, then tells the caller the row index rather
         * than the timestamp.
         */
        @JvmStatic
        fun checkItemAndNotify(
            isDeleteMode: Boolean,
            timestamp: Long,
            onCheckItem: (Int) -> Unit,
            lazyScope: Int,
            viewModel: HistoryViewModel
        ) {
            viewModel.checkItem(timestamp, isDeleteMode)
            onCheckItem(lazyScope)
        }
    }
}
