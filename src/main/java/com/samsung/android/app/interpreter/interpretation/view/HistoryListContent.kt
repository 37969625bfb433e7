/*
 * Builds the scrolling history list, sizing it to the screen and filling it from either the
 * conversation list or the listening list, depending on the mode. It always starts with the
 * delete-mode spacer. Every row gets a callback that passes its index to autoScroll, which
 * receives the app bar, list state and scope so it can scroll in step with delete mode.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.google.android.material.appbar.AppBarLayout
import com.samsung.android.app.interpreter.interpretation.viewmodel.Conversation
import com.samsung.android.app.interpreter.interpretation.viewmodel.DeleteModeState
import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel
import com.samsung.android.app.interpreter.interpretation.viewmodel.Listening
import decoration.listDecoration
import kotlinx.coroutines.CoroutineScope
import lazylist.LazyListColumn
import modifier.decorated

internal class HistoryListContent(
    private val columnScope: ColumnScope,
    private val nestedConnection: NestedScrollConnection,
    private val lazyListState: LazyListState,
    private val deleteMode: State<DeleteModeState>,
    private val mode: State<Int>,
    private val historyList: State<List<Conversation>>,
    private val viewModel: HistoryViewModel,
    private val dogfoodingUploadedItems: MutableState<List<Long>>,
    private val appBar: AppBarLayout,
    private val scope: CoroutineScope,
    private val listeningList: State<List<Listening>>,
    private val onListeningTextClicked: (Long) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val configuration = LocalConfiguration.current
        val screenWidthDp = configuration.screenWidthDp
        val screenHeightDp = configuration.screenHeightDp
        // Picks the list width from the screen size. Narrow or short screens (width under 589 dp
        // or height up to 411 dp) use full width with 10 dp side padding. Widths from 589 to 959
        // dp use 86% of the width, and wider screens get a fixed 840 dp. For example, an 800×1280
        // screen takes the 0.86 branch.
        val containerSize = if (screenWidthDp < 589 || screenHeightDp <= 411) Modifier.padding(horizontal = 10.dp).fillMaxWidth(1.0f) else if (screenWidthDp < 960) Modifier.fillMaxWidth(0.86f) else Modifier.width(840.dp)
        // weight is only available inside ColumnScope, so the modifier is built within it. The
        // weight makes the list take the column's remaining height.
        val modifier = with(columnScope) {
            Modifier.nestedScroll(nestedConnection).then(containerSize).fillMaxWidth(1.0f).weight(1.0f)
        }.decorated(listDecoration(7, 0.0f, false))
        // The keys are the state holders and callbacks themselves, not their current values. The
        // content lambda is rebuilt only when one of those objects is replaced. Values such as
        // mode and the two lists are read inside the lambda each time it runs.
        val listContent: LazyListScope.() -> Unit = remember(deleteMode, mode, historyList, viewModel, dogfoodingUploadedItems, appBar, lazyListState, scope, listeningList, onListeningTextClicked) {
            {
                item {
                    DeleteModeSpacer(deleteMode).invoke()
                }
                // Mode 0 shows conversations and any other mode shows listening entries. Both
                // branches pass the same autoScroll callback, keyed by the row index.
                if (mode.value == 0) {
                    conversationItems(historyList.value, deleteMode, viewModel, dogfoodingUploadedItems) { index ->
                        autoScroll(deleteMode, appBar, lazyListState, index, scope)
                    }
                } else {
                    listeningItems(listeningList.value, deleteMode, viewModel, onListeningTextClicked) { index ->
                        autoScroll(deleteMode, appBar, lazyListState, index, scope)
                    }
                }
            }
        }
        // Scroll state lives in lazyListState, which is also passed to autoScroll, so scrolling
        // from rows moves this same list.
        LazyListColumn(modifier, lazyListState, reverseLayout = true, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, content = listContent)
    }
}
