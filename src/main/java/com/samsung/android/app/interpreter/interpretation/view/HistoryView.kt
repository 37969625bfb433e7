/*
 * Builds the Compose history screen, which shows either past conversations or listening sessions
 * from a HistoryViewModel; its history mode picks the list, with 0 meaning conversations.
 * HistoryScreen collects the view model's flows, handles one-shot delete-dialog and TTS-error
 * events, and fills a LazyColumn through conversationItems or listeningItems. AutoSizedView lays
 * the empty message and the delete button over the list, and shifts both by the View-based
 * AppBarLayout's current offset. A row's checkbox change goes first to the view model and then to
 * autoScroll. Every delete passes through showDeleteDialog, and the listening menu hands a file or
 * text to other apps through explicit intents.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.google.android.material.appbar.AppBarLayout
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.debug.DebugUtils
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.common.utils.Extensions
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.view.widget.LogCompositions
import com.samsung.android.app.interpreter.interpretation.view.widget.sec400
import com.samsung.android.app.interpreter.interpretation.view.widget.sec600
import com.samsung.android.app.interpreter.interpretation.viewmodel.Conversation
import com.samsung.android.app.interpreter.interpretation.viewmodel.Date
import com.samsung.android.app.interpreter.interpretation.viewmodel.DeleteModeState
import com.samsung.android.app.interpreter.interpretation.viewmodel.History
import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel
import com.samsung.android.app.interpreter.interpretation.viewmodel.Listening
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import com.samsung.android.app.interpreter.common.R as CommonR

private const val TAG = "HistoryScreen"

/**
 * Easing shared by the delete button's slide-in and slide-out, so both run on the same curve over
 * 400 ms.
 */
private val slideEasing = CubicBezierEasing(0.33f, 0f, 0.1f, 1f)

/**
 * Overlay that sits above the list (zIndex 1). It places the empty-list message and the delete
 * button by mirroring the app bar's scroll state. height is used only as the key that re-runs the
 * listener registration; it is not read otherwise.
 */
@Composable
private fun AutoSizedView(
    viewModel: HistoryViewModel,
    height: Int,
    appBar: AppBarLayout,
    deleteMode: State<DeleteModeState>,
    onDeleteClicked: () -> Unit
) {
    // total is the app bar's full scroll range and offset its current vertical offset, both in
    // pixels. AppBarLayout reports offset as 0 when fully expanded and -total when fully
    // collapsed, so total + offset is the part of the range that is still expanded.
    var total by remember { mutableIntStateOf(0) }
    var offset by remember { mutableIntStateOf(0) }

    // Each new height value registers another listener on the app bar. The listener only writes
    // the two state values, and those writes move the message and the button.
    LaunchedEffect(height) {
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            total = appBarLayout.totalScrollRange
            offset = verticalOffset
        })
    }

    Box(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .zIndex(1f)) {
        // Mode 0 collects the conversation list; any other value collects the listening sessions.
        // The empty check below therefore follows whichever list is on screen.
        val historyMode by viewModel.historyModeState.collectAsState()
        val historyList by if (historyMode == 0) {
            viewModel.historyList.collectAsState()
        } else {
            viewModel.listeningSessionList.collectAsState()
        }

        // For example, with total 300 and offset -100, the message moves up 100 px, which is half
        // of the 200 px still expanded. When the bar is fully collapsed (offset -300) the message
        // stays at the true centre.
        if (historyList.isEmpty()) {
            // Keep the empty message centred in the part of the screen not covered by the app bar
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset { IntOffset(0, -(total + offset) / 2) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                NoItemText(historyMode)
            }
        }

        // derivedStateOf makes this Boolean change only when delete mode with at least one checked
        // item starts or ends, so count changes from 2 to 3 don't re-run the animation block.
        val showDeleteButton by remember {
            derivedStateOf { deleteMode.value.isDeleteMode && deleteMode.value.count > 0 }
        }

        // The button is lifted by the whole expanded part of the app bar. With total 300 and
        // offset -100 it moves up 200 px, and once the bar is collapsed it rests at the bottom
        // edge.
        Box(modifier = Modifier
            .align(Alignment.BottomCenter)
            .offset { IntOffset(0, -(total + offset)) }) {
            // Both transitions slide the button by its own height, so it enters from just below
            // its resting place and leaves the same way.
            AnimatedVisibility(
                visible = showDeleteButton,
                enter = slideIn(animationSpec = tween(durationMillis = 400, easing = slideEasing)) {
                    IntOffset(0, it.height)
                },
                exit = slideOut(animationSpec = tween(durationMillis = 400, easing = slideEasing)) {
                    IntOffset(0, it.height)
                },
            ) {
                DeleteButton(deleteMode, onDeleteClicked)
            }
        }
    }
}

@Composable
fun NoItemText(mode: Int) {
    LogCompositions(TAG, "NoItemText")
    Text(
        text = stringResource(id = R.string.interpretation_history_no_itmes),
        color = colorResource(CommonR.color.no_voice_style_title),
        fontSize = 17.sp,
        fontFamily = sec400,
    )
    if (mode == 0) {
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(id = R.string.interpretation_history_description_24_hours),
            color = colorResource(R.color.interpret_history_date_text_color),
            fontSize = 13.sp,
            fontFamily = sec400,
            textAlign = TextAlign.Center,
        )
    }
    // Keyed on Unit, so the page event is sent once each time the empty message enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        SaLog.sendPage("Inter09")
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HistoryScreen(
    viewModel: HistoryViewModel,
    appBar: AppBarLayout,
    onListeningTextClicked: (Long) -> Unit
) {
    val historyMode by viewModel.historyModeState.collectAsState()
    // Kept as a State rather than a delegated value, so the children read .value themselves and
    // only the parts that read it recompose when delete mode or the count changes.
    val deleteMode = viewModel.deleteModeState.collectAsState()
    val historyList by viewModel.historyList.collectAsState()
    val listeningList by viewModel.listeningSessionList.collectAsState()
    val deleteDialogEvent by viewModel.showDeleteDialog.collectAsState()
    val showTtsError by viewModel.showTtsErrorToast.collectAsState()
    val context = LocalContext.current
    // rememberSaveable keeps the set of uploaded conversation timestamps across configuration
    // changes. It is read from DebugUtils only when dogfooding is on and is otherwise an empty
    // list.
    val dogfoodingUploadedItems = rememberSaveable {
        mutableStateOf(
            if (DebugUtils.useDogFooding()) DebugUtils.getDogfoodingUploadedList(context) else emptyList()
        )
    }

    // Runs when a new delete-dialog event arrives. getContentIfNotHandled yields the count, or
    // null, in which case no dialog is shown. In conversation mode, dialog mode 0 shows the fixed
    // delete-all message; in listening mode, mode 1 shows the plural message with the event's
    // count. Confirming clears everything through clearAll.
    LaunchedEffect(deleteDialogEvent) {
        deleteDialogEvent.getContentIfNotHandled()?.let { count ->
            showDeleteDialog(context, if (historyMode == 0) 0 else 1, { count }) {
                viewModel.clearAll()
            }
        }
    }

    LaunchedEffect(showTtsError) {
        // A null result means the event was already handled, so the effect ends without a toast.
        val error = showTtsError.getContentIfNotHandled() ?: return@LaunchedEffect
        when (error) {
            // Only TTS_NOT_AVAILABLE produces feedback; NO_ERROR and NOT_DEFINED are ignored.
            HistoryViewModel.TtsError.NO_ERROR, HistoryViewModel.TtsError.NOT_DEFINED -> {}
            HistoryViewModel.TtsError.TTS_NOT_AVAILABLE -> {
                Toast.makeText(context, R.string.interpretation_history_tts_unable_to_play, Toast.LENGTH_SHORT).show()
            }
        }
    }

    LogCompositions(TAG, "HistoryScreen")

    Column(modifier = Modifier.background(colorResource(R.color.interpretation_background_color))) {
        // Laid-out height of the screen box in pixels, written by updateScrollOffset. Its only use
        // is as AutoSizedView's effect key.
        val height = remember { mutableIntStateOf(0) }
        Box(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .onGloballyPositioned { updateScrollOffset(height, it) }) {
            // The overlay's delete button calls executeDelete, but only after the user confirms
            // the dialog that onDeleteButtonClick shows.
            AutoSizedView(viewModel, height.intValue, appBar, deleteMode) {
                viewModel.executeDelete()
            }

            // Bridges Compose scrolling to the surrounding View hierarchy, so scrolling the
            // LazyColumn can collapse and expand the AppBarLayout.
            val nestedScrollInterop = rememberNestedScrollInteropConnection()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(nestedScrollInterop),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val lazyListState = rememberLazyListState()
                val coroutineScope = rememberCoroutineScope()

                if (historyMode == 0) {
                    val isHistoryEmpty by viewModel.isHistoryEmpty.collectAsState()
                    // The 24-hour note heads the list only in conversation mode and only while the
                    // view model reports history that is not empty; otherwise NoItemText carries
                    // that note.
                    if (!isHistoryEmpty) {
                        Text(
                            text = stringResource(id = R.string.interpretation_history_description_24_hours),
                            modifier = Modifier
                                .padding(horizontal = 24.dp)
                                .padding(bottom = 24.dp)
                                .fillMaxWidth(),
                            color = colorResource(R.color.interpret_history_text_color),
                            fontSize = 14.sp,
                            fontFamily = sec400,
                        )
                    }
                }

                // Keyed on the pixel scroll offset, so the list position is logged again on every
                // change of that offset while scrolling.
                LaunchedEffect(lazyListState.firstVisibleItemScrollOffset) {
                    Log.Interpretation.i(
                        TAG,
                        "lazylist : ${lazyListState.firstVisibleItemIndex}, " +
                                "${lazyListState.firstVisibleItemScrollOffset}, " +
                                "${lazyListState.canScrollForward}, ${lazyListState.canScrollBackward}"
                    )
                }

                // Providing null for the overscroll configuration turns off the overscroll effect
                // for this list.
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                    // weight(1f) gives the list all the height left under the optional note text.
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        state = lazyListState,
                    ) {
                        if (historyMode == 0) {
                            // Both item builders pass the checked row's index back, and autoScroll
                            // uses it to decide whether to collapse the bar or scroll.
                            conversationItems(historyList, deleteMode, viewModel, dogfoodingUploadedItems) {
                                autoScroll(deleteMode, appBar, lazyListState, it, coroutineScope)
                            }
                        } else {
                            listeningItems(listeningList, deleteMode, viewModel, onListeningTextClicked) {
                                autoScroll(deleteMode, appBar, lazyListState, it, coroutineScope)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Reacts to a row being checked, where it is that row's index. It does nothing unless the delete
 * state's count is 0. Otherwise it first collapses the app bar with animation if the bar is not
 * lifted. Then it scrolls only when the list's first visible item is past the row. For example,
 * with first visible index 5 and it = 3, it animates to item 4 with a -60 dp offset, which leaves
 * item 4 60 dp below the top.
 */
internal fun autoScroll(
    deleteMode: State<DeleteModeState>,
    appBar: AppBarLayout,
    lazyListState: LazyListState,
    it: Int,
    scope: CoroutineScope
) {
    if (deleteMode.value.count != 0) {
        return
    }
    if (!appBar.isLifted) {
        appBar.setExpanded(false, true)
    }
    // If the checked row's index is at or after the first visible index, the list stays where it
    // is.
    if (lazyListState.firstVisibleItemIndex <= it) {
        return
    }
    scope.launch {
        // dpToPx converts -60 dp to pixels for the current density. A negative scroll offset in
        // animateScrollToItem places the target item that far below the list's top instead of
        // flush with it.
        lazyListState.animateScrollToItem(it + 1, with(Extensions) { (-60).dpToPx() })
    }
}

/**
 * Opens a file browser through an action and package set on the intent, starting in the recordings
 * folder and passing fileName as the file to focus.
 */
fun startMyFiles(context: Context, fileName: String) {
    Log.Interpretation.i(TAG, "startMyFiles : $fileName")
    val intent = Intent().apply {
        action = "samsung.myfiles.intent.action.LAUNCH_MY_FILES"
        putExtra("samsung.myfiles.intent.extra.START_PATH", "/storage/emulated/0/Recordings/Interpreter")
        putExtra("focus_fileName", fileName)
        setPackage("com.sec.android.app.myfiles")
    }
    // Extensions.launchSafely starts the intent; what it does when no activity matches is decided
    // there.
    with(Extensions) { intent.launchSafely(context) }
}

/**
 * Adds one lazy item per entry of historyList. Date entries become headers, Conversation entries
 * become bubbles, and Listening entries render nothing. onCheckItem receives the row's index after
 * its check state has been passed to the view model.
 */
internal fun LazyListScope.conversationItems(
    historyList: List<History>,
    deleteMode: State<DeleteModeState>,
    viewModel: HistoryViewModel,
    dogfoodingUploadedItems: MutableState<List<Long>>,
    onCheckItem: (Int) -> Unit,
) {
    // Timestamps serve as keys, so they must be unique within the list, since LazyColumn rejects
    // duplicate keys. The contentType values 0, 1 and 2 let compositions be reused only between
    // rows of the same kind.
    items(
        count = historyList.size,
        key = { historyList[it].timestamp },
        contentType = {
            when (historyList[it]) {
                is Date -> 0
                is Conversation -> 1
                is Listening -> 2
            }
        },
    ) { index ->
        when (val history = historyList[index]) {
            is Date -> DateText(history)
            is Conversation -> {
                // Read once per conversation row; the copy callback below writes the given text to
                // the clipboard as an AnnotatedString.
                val clipboardManager = LocalClipboardManager.current
                // Each conversation row gets its own derived states, so checking one row or
                // toggling delete mode recomposes only the rows whose derived value changes.
                // isChecked keys its derivation on the timestamp, so a reused slot does not keep
                // another row's answer.
                ConversationItem(
                    index = index,
                    history = history,
                    isSelectable = { remember { derivedStateOf { deleteMode.value.isDeleteMode } } },
                    onCopyClicked = { clipboardManager.setText(AnnotatedString(it)) },
                    onPlayClicked = { position, isInput -> viewModel.playTts(position, isInput) },
                    onStopClicked = { viewModel.stopTts() },
                    isChecked = { timestamp ->
                        val checkedList = viewModel.checkedList.collectAsState()
                        remember(timestamp) { derivedStateOf { checkedList.value.contains(timestamp) } }
                    },
                    onChecked = { timestamp, checked ->
                        viewModel.checkItem(timestamp, checked)
                        onCheckItem(index)
                    },
                    isPlaying = { position, isInput -> viewModel.isTtsPlaying(position, isInput).collectAsState() },
                    dogfoodingUploadedItems = dogfoodingUploadedItems,
                )
            }
            is Listening -> {}
        }
    }
}

/**
 * Adds one lazy row per listening session, all sharing content type 2. Unlike conversationItems,
 * it reads deleteMode.value directly in each item, so every visible row recomposes when the delete
 * state changes. A long press switches on delete mode through changeDeleteMode(true).
 */
internal fun LazyListScope.listeningItems(
    historyList: List<Listening>,
    deleteMode: State<DeleteModeState>,
    viewModel: HistoryViewModel,
    onListeningTextClicked: (Long) -> Unit,
    onCheckItem: (Int) -> Unit,
) {
    items(
        count = historyList.size,
        key = { historyList[it].timestamp },
        contentType = { 2 },
    ) { index ->
        val listening = historyList[index]
        // Each row collects the checked list itself but remembers a derived Boolean keyed by its
        // timestamp, so only a change in this row's membership flips isChecked.
        val checkedList = viewModel.checkedList.collectAsState()
        ListeningItem(
            history = listening,
            isSelectMode = deleteMode.value.isDeleteMode,
            onClick = onListeningTextClicked,
            changeDeleteMode = { viewModel.changeDeleteMode(true) },
            isChecked = remember(listening.timestamp) {
                derivedStateOf { checkedList.value.contains(listening.timestamp) }
            },
            onChecked = { timestamp, checked ->
                viewModel.checkItem(timestamp, checked)
                onCheckItem(index)
            },
        )
    }
}

@Composable
fun ConversationItem(
    index: Int,
    history: Conversation,
    isSelectable: @Composable () -> State<Boolean>,
    onCopyClicked: (String) -> Unit,
    onPlayClicked: (Int, Boolean) -> Unit,
    onStopClicked: () -> Unit,
    isChecked: @Composable (Long) -> State<Boolean>,
    onChecked: (Long, Boolean) -> Unit,
    isPlaying: @Composable (Int, Boolean) -> State<Boolean>,
    dogfoodingUploadedItems: MutableState<List<Long>>,
) {
    // The host tint uses alpha 0.15 in dark theme and 0.05 in light theme over the same base
    // color.
    val backgroundColor = if (history.participant == CommonContract.InterpretationParticipant.HOST) {
        colorResource(R.color.interpret_history_conversation_background_color)
            .copy(alpha = if (isSystemInDarkTheme()) 0.15f else 0.05f)
    } else {
        colorResource(R.color.interpret_card_color)
    }
    val textColor = colorResource(R.color.interpret_history_text_color)
    val ttsTextColor = colorResource(R.color.tts_text_color)
    val dividerColor = colorResource(CommonR.color.common_dialog_divider_color)

    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 12.dp)) {
        // isSelectable is a composable getter; its value decides whether the checkbox and its
        // spacers take room in the row.
        if (isSelectable().value) {
            Spacer(modifier = Modifier.width(8.dp))
            LogCompositions(TAG, "$index ConversationItem")
            // The checkbox reports the row's timestamp and new state through notifyItemChecked,
            // which ends in the view model's checkItem and then autoScroll.
            SeslCheckBox(history.timestamp, isChecked(history.timestamp)) {
                notifyItemChecked(onChecked, history, it)
            }
            Spacer(modifier = Modifier.width(14.dp))
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = if (history.participant == CommonContract.InterpretationParticipant.HOST) {
                Alignment.CenterEnd
            } else {
                Alignment.CenterStart
            },
        ) {
            val context = LocalContext.current
            // Bubble width is 60% of the row on screens at least 480 dp wide and 80% otherwise.
            // For example, a 411 dp wide screen gets 0.8.
            var bubbleModifier = Modifier.fillMaxWidth(
                if (LocalConfiguration.current.screenWidthDp >= 480) 0.6f else 0.8f
            )
            // Marks conversations that were already uploaded for dogfooding
            if (DebugUtils.useDogFooding() && dogfoodingUploadedItems.value.contains(history.timestamp)) {
                bubbleModifier = bubbleModifier.border(
                    width = 1.dp,
                    color = colorResource(R.color.interpret_history_description_text_color),
                    shape = RoundedCornerShape(16.dp),
                )
            }

            // Clipping to the 16 dp rounded shape comes before the background and padding, so the
            // fill follows the rounded corners. The click that sends the conversation for
            // dogfooding is added only while dogfooding is on.
            Column(
                modifier = bubbleModifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(backgroundColor)
                    .padding(horizontal = 20.dp, vertical = 16.dp)
                    .then(
                        if (DebugUtils.useDogFooding()) {
                            Modifier.clickable {
                                onDogFoodingClick(context, history, dogfoodingUploadedItems)
                            }
                        } else {
                            Modifier
                        }
                    )
            ) {
                // Input and translation share one layout and differ only in color, weight, and the
                // isInput flag, which picks the test tag. The play callbacks pass the row index
                // with true for input and false for translation.
                ConversationTextBox(
                    languageCode = history.inputLanguageCode,
                    text = history.inputText,
                    textColor = textColor,
                    fontFamily = sec400,
                    isSelectMode = isSelectable().value,
                    onCopyClicked = onCopyClicked,
                    onPlayClicked = { onPlayClicked(index, true) },
                    onStopClicked = onStopClicked,
                    isPlaying = isPlaying(index, true),
                    isInput = true,
                )

                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 14.dp),
                    thickness = 1.dp,
                    color = dividerColor,
                )

                ConversationTextBox(
                    languageCode = history.translatedLanguageCode,
                    text = history.translatedText,
                    textColor = ttsTextColor,
                    fontFamily = sec600,
                    isSelectMode = isSelectable().value,
                    onCopyClicked = onCopyClicked,
                    onPlayClicked = { onPlayClicked(index, false) },
                    onStopClicked = onStopClicked,
                    isPlaying = isPlaying(index, false),
                    isInput = false,
                )
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ConversationTextBox(
    languageCode: String,
    text: String,
    textColor: Color,
    fontFamily: FontFamily,
    isSelectMode: Boolean,
    onCopyClicked: (String) -> Unit,
    onPlayClicked: () -> Unit,
    onStopClicked: () -> Unit,
    isPlaying: State<Boolean>,
    isInput: Boolean,
) {
    // Only the first 10 characters are logged, to keep each log line short.
    LogCompositions(TAG, "ConversationTextBox : ${text.take(10)}")
    Column {
        Row(
            modifier = Modifier.padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The language tag is turned into a display name with region by an extension in
            // Extensions. testTagsAsResourceId exposes the test tag as a resource id to UI tooling
            // outside Compose.
            Text(
                text = with(Extensions) { Locale.forLanguageTag(languageCode).getDisplayLanguageWithRegion() },
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("conversation_language")
                    .weight(1f),
                color = colorResource(R.color.interpret_history_description_text_color),
                fontSize = 12.sp,
                fontFamily = sec400,
            )

            // A single unbounded 16 dp ripple instance serves both icons, and each icon has its
            // own remembered interaction source.
            if (!isSelectMode) {
                val ripple = ripple(bounded = false, radius = 16.dp)
                val context = LocalContext.current
                Spacer(modifier = Modifier.width(10.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_history_copy),
                    contentDescription = stringResource(id = R.string.interpretation_accessibility_copy),
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag("copy_icon")
                        .size(22.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple,
                            onClick = { onCopyClicked(text) },
                        ),
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The same icon both starts and stops playback, and isPlaying.value chooses both
                // the drawable and the action.
                Image(
                    painter = painterResource(
                        id = if (isPlaying.value) R.drawable.ic_history_stop else R.drawable.ic_history_play
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .semantics { setPlayStateDescription(isPlaying, context) }
                        .testTag("play_icon")
                        .size(22.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple,
                            onClick = {
                                if (isPlaying.value) {
                                    onStopClicked()
                                } else {
                                    onPlayClicked()
                                }
                            },
                        ),
                )
            }
        }

        // TextDirection.Content lays the text out by the direction of its own characters, so
        // right-to-left input reads correctly inside a left-to-right layout.
        Text(
            text = text,
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .testTag(if (isInput) "conversation_input_text" else "conversation_translation_text"),
            color = textColor,
            fontSize = 14.sp,
            fontFamily = fontFamily,
            style = TextStyle(textDirection = TextDirection.Content),
        )
    }
}

/**
 * Sends text as plain text with ACTION_SEND to the explicit notes composer activity named in the
 * component, and launches it through Extensions.launchSafely.
 */
fun addToSamsungNotes(context: Context, text: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        setComponent(
            ComponentName(
                "com.samsung.android.app.notes",
                "com.samsung.android.app.notes.nativecomposer"
                        + ".NativeComposerActionNewActivity"
            )
        )
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    with(Extensions) { intent.launchSafely(context) }
}

@Composable
internal fun DeleteButton(deleteMode: State<DeleteModeState>, onDeleteClicked: () -> Unit) {
    LogCompositions(TAG, "DeleteButton")
    val context = LocalContext.current
    Button(
        onClick = {
            onDeleteButtonClick(context, onDeleteClicked, deleteMode)
        },
        modifier = Modifier
            .height(60.dp)
            .fillMaxWidth()
            .background(colorResource(R.color.interpret_main_background))
            .padding(horizontal = 10.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.interpret_main_background)),
        elevation = null,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_delete),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(R.color.interpret_history_delete_button_tint_color)),
            )
            Text(
                text = stringResource(
                    id = if (deleteMode.value.isAllChecked) R.string.interpretation_history_delete_all
                    else R.string.interpretation_history_delete
                ),
                color = colorResource(R.color.interpret_history_description_text_color),
                fontSize = 12.sp,
                fontFamily = sec400,
            )
        }
    }
}

/** DeleteButton's click: asks to delete the checked items, with their count read at click time. */
internal fun onDeleteButtonClick(context: Context, onDeleteClicked: () -> Unit, deleteMode: State<DeleteModeState>) {
    // Mode 1 always picks the plural message, so the count reaches the dialog text even when every
    // item is checked.
    showDeleteDialog(context, 1, { deleteMode.value.count }, onDeleteClicked)
}

/**
 * A conversation bubble's click while dogfooding is on: sends it, and when the send finishes the
 * uploaded list is re-read so the bubble gets its border.
 */
internal fun onDogFoodingClick(context: Context, history: Conversation, dogfoodingUploadedItems: MutableState<List<Long>>) {
    startDogFooding(
        context,
        history,
        CommonContract.InterpretationMode.CONVERSATION_MODE
    ) {
        // The callback's Boolean argument is not read here; the list is re-read from DebugUtils on
        // every callback.
        refreshDogfoodingList(dogfoodingUploadedItems, context)
    }
}

/** onDogFoodingClick's send callback: re-reads the uploaded list so the bubble gets its border. */
internal fun refreshDogfoodingList(dogfoodingUploadedItems: MutableState<List<Long>>, context: Context) {
    // Replacing the MutableState value recomposes the bubbles that read it, and their borders
    // follow the new list.
    dogfoodingUploadedItems.value = DebugUtils.getDogfoodingUploadedList(context)
}

/** A row checkbox's change (ConversationItem, ListeningItem): reports the row's timestamp with the new state. */
internal fun notifyItemChecked(onChecked: (Long, Boolean) -> Unit, history: History, checked: Boolean) {
    onChecked(history.timestamp, checked)
}

/** ConversationTextBox's play icon semantics. */
@OptIn(ExperimentalComposeUiApi::class)
internal fun SemanticsPropertyReceiver.setPlayStateDescription(isPlaying: State<Boolean>, context: Context) {
    // Set here again because this semantics block is the only one on the play icon. Without it,
    // the "play_icon" test tag would not be exposed as a resource id.
    testTagsAsResourceId = true
    contentDescription = context.getString(
        if (isPlaying.value) R.string.interpretation_accessibility_stop
        else R.string.interpretation_accessibility_play
    )
    role = Role.Button
}

/**
 * A listening row's long press (ListeningItemContent): turns on delete mode and then marks this
 * row checked, so it becomes the first selection.
 */
internal fun onListeningItemLongClick(history: Listening, changeDeleteMode: () -> Unit, onChecked: (Long, Boolean) -> Unit) {
    // Logs the session id, while the check below uses the timestamp, which is the key that the
    // checked list holds.
    Log.Interpretation.i("HistoryScreen", "onLongClick ${history.id}")
    changeDeleteMode()
    onChecked(history.timestamp, true)
    // Analytics event for entering delete mode by long press, sent after the row is checked.
    SaLog.sendEvent("Inter11", "Inter112")
}

@Composable
internal fun DateText(date: Date) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = date.date,
            color = colorResource(R.color.interpret_history_date_text_color),
            fontSize = 12.sp,
            fontFamily = sec400,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ListeningItem(
    history: Listening,
    isSelectMode: Boolean,
    onClick: (Long) -> Unit,
    changeDeleteMode: () -> Unit,
    isChecked: State<Boolean>,
    onChecked: (Long, Boolean) -> Unit,
    isRecording: Boolean = false,
    isTruncated: Boolean = false,
) {
    // Provides no ripple configuration inside this row, so the row-wide combinedClickable shows no
    // ripple.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp)
                .combinedClickable(
                    onClick = {
                        if (isSelectMode) {
                            // Taps outside select mode do nothing at the row level; only the
                            // text's own clickable reacts.
                            onChecked(history.timestamp, !isChecked.value)
                        }
                    },
                    onLongClick = {
                        if (!isSelectMode) {
                            changeDeleteMode()
                        }
                    },
                ),
        ) {
            if (isSelectMode) {
                SeslCheckBox(history.timestamp, isChecked) {
                    notifyItemChecked(onChecked, history, it)
                }
                Spacer(modifier = Modifier.width(14.dp))
            }
            val clipboardManager = LocalClipboardManager.current
            // Remembered per row position, so the play icon resets only when this composable
            // leaves composition.
            val isPlaying = remember { mutableStateOf(false) }
            ListeningTextBox(
                isRecording = isRecording,
                languageCode = history.inputLanguageCode,
                text = history.inputText,
                textColor = colorResource(R.color.interpret_history_text_color),
                fileName = history.fileName,
                fontFamily = sec400,
                isSelectMode = isSelectMode,
                onTextClicked = { onClick(history.id) },
                onCopyClicked = { clipboardManager.setText(AnnotatedString(it)) },
                onPlayClicked = { isPlaying.value = true },
                onStopClicked = { isPlaying.value = false },
                isPlaying = isPlaying,
                isTruncated = isTruncated,
            )
        }
    }
}

@Composable
@JvmName("ListeningTextBox") // called by the R8 restart lambda class HistoryScreenLambda
internal fun ListeningTextBox(
    isRecording: Boolean,
    languageCode: String,
    text: String,
    textColor: Color,
    fileName: String,
    fontFamily: FontFamily,
    isSelectMode: Boolean,
    onTextClicked: () -> Unit,
    onCopyClicked: (String) -> Unit,
    onPlayClicked: () -> Unit,
    onStopClicked: () -> Unit,
    isPlaying: State<Boolean>,
    isTruncated: Boolean,
) {
    Column {
        Row(
            modifier = Modifier.padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Uses the plain display language without region, unlike the conversation bubble.
            Text(
                text = Locale.forLanguageTag(languageCode).displayLanguage,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.interpret_history_description_text_color),
                fontSize = 12.sp,
                fontFamily = sec400,
            )

            if (!isSelectMode) {
                val ripple = ripple(bounded = false, radius = 16.dp)
                Spacer(modifier = Modifier.width(10.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_history_copy),
                    contentDescription = null,
                    modifier = Modifier
                        .size(22.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple,
                            onClick = { onCopyClicked(text) },
                        ),
                )
                if (!isRecording) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(
                        painter = painterResource(
                            id = if (isPlaying.value) R.drawable.ic_history_stop else R.drawable.ic_history_play
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(22.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple,
                                onClick = {
                                    if (isPlaying.value) {
                                        onStopClicked()
                                    } else {
                                        onPlayClicked()
                                    }
                                },
                            ),
                    )
                }
                // The Box gives the dropdown an anchor at the more icon; the icon's click toggles
                // isExpanded.
                Spacer(modifier = Modifier.width(8.dp))
                Box {
                    val isExpanded = remember { mutableStateOf(false) }
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_history_more),
                        contentDescription = null,
                        modifier = Modifier
                            .size(22.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple,
                                onClick = { isExpanded.value = !isExpanded.value },
                            ),
                    )
                    ListeningMoreMenu(isExpanded, isRecording, fileName, text)
                }
            }
        }

        // The text itself is clickable in every mode, and the row's onTextClicked opens the
        // session by id.
        Text(
            text = if (isTruncated) "$text..." else text,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onTextClicked() },
            color = textColor,
            fontSize = 14.sp,
            fontFamily = fontFamily,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun ListeningMoreMenu(
    isExpanded: MutableState<Boolean>,
    isRecording: Boolean,
    fileName: String,
    text: String
) {
    // Material 3 menus take their container shape from the extraSmall shape, so overriding it here
    // rounds this menu to 22 dp without changing the rest of the theme.
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(22.dp)),
    ) {
        val context = LocalContext.current
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = { isExpanded.value = false },
        ) {
            if (!isRecording) {
                DropdownMenuItem(
                    text = { Text(text = stringResource(CommonR.string.interpretation_common_all_files)) },
                    onClick = {
                        isExpanded.value = false
                        startMyFiles(context, fileName)
                    },
                )
            }
            DropdownMenuItem(
                text = { Text(text = stringResource(CommonR.string.interpretation_common_add_to_samsung_notes)) },
                onClick = {
                    isExpanded.value = false
                    addToSamsungNotes(context, text)
                },
            )
        }
    }
}

@Composable
fun SeslCheckBox(timestamp: Long, isChecked: State<Boolean>, onChecked: (Boolean) -> Unit) {
    LogCompositions(TAG, "SeslCheckBox : $timestamp,${isChecked.value}")
    val context = LocalContext.current
    // The factory builds the view with the context from LocalContext rather than the factory's own
    // parameter.
    AndroidView(
        factory = {
            AppCompatCheckBox(context, null).apply {
                this.isChecked = isChecked.value
                setOnCheckedChangeListener { _, checked -> onChecked(checked) }
            }
        },
        modifier = Modifier
            .width(32.dp)
            .height(32.dp),
        update = { it.isChecked = isChecked.value },
    )
}

/**
 * Sends one history entry to DebugUtils.sendDogFooding as the input and translated text joined by
 * a newline, with both language codes, the timestamp as the identifier and the mode. onDone is
 * passed straight through.
 */
fun startDogFooding(
    context: Context,
    history: History,
    mode: CommonContract.InterpretationMode,
    onDone: (Boolean) -> Unit
) {
    Log.Interpretation.i(TAG, "startDogFooding : $history $mode")
    DebugUtils.sendDogFooding(
        context,
        history.inputText + "\n" + history.translatedText,
        history.inputLanguageCode,
        history.translatedLanguageCode,
        history.timestamp,
        mode,
        onDone
    )
}

/**
 * Builds and shows a cancelable confirm dialog. Mode 0 shows the fixed delete-all message; any
 * other mode shows the plural message. itemCount is read twice: once to pick the plural form and
 * once as the formatted number. Only the positive button runs onDeleteClicked; cancel and
 * dismissal do nothing.
 */
fun showDeleteDialog(context: Context, mode: Int, itemCount: () -> Int, onDeleteClicked: () -> Unit) {
    val builder = AlertDialog.Builder(context)
    builder.setCancelable(true)
    builder.setMessage(
        if (mode == 0) {
            context.getString(R.string.interpretation_history_delete_all_dialog_message)
        } else {
            // For example, itemCount() returning 3 selects the "other" plural form in English and
            // formats it with 3.
            context.resources.getQuantityString(
                R.plurals.interpretation_history_delete_dialog_message,
                itemCount(),
                itemCount()
            )
        }
    )
    builder.setPositiveButton(R.string.interpretation_history_delete) { _, _ ->
        onDeleteClicked()
    }
    builder.setNegativeButton(CommonR.string.interpretation_common_cancel) { _, _ -> }
    val dialog = builder.create()
    // The button is tinted after show() because AlertDialog creates its buttons only when shown;
    // getButton returns null before that.
    dialog.show()
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        .setTextColor(context.getColor(R.color.interpret_dialog_button_red_text))
}

/**
 * HistoryScreen's onGloballyPositioned step (height = the laid-out height), which
 * AppWidgetIntCallback's default kind calls too.
 */
internal fun updateScrollOffset(height: androidx.compose.runtime.MutableIntState, coordinates: androidx.compose.ui.layout.LayoutCoordinates) {
    // The size is in pixels. A write of an unchanged value does not count as a state change, so
    // the effect in AutoSizedView re-runs only when the height really differs.
    height.intValue = coordinates.size.height
}
