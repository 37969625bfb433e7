/*
 * Shows the detail view of a saved listening session as a rounded card list. The first item holds
 * the input and translated language names and an optional more menu, and each following row pairs
 * an original sentence with its translation and a play/stop icon. ListeningDetailScreen collects
 * the view model's detail and TTS play index as Compose state and passes them down as plain lists,
 * a State<Int> and callbacks. Each sentence row compares its own index with that state to pick its
 * icon and to decide whether a tap stops or plays. The more menu opens a dialog with three radio
 * options; confirming hands the chosen option to the view model, and the text it returns is sent
 * to a notes app by an explicit share intent.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import com.samsung.android.app.interpreter.common.R as CommonR
import com.samsung.android.app.interpreter.common.utils.Extensions
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.view.widget.crop
import com.samsung.android.app.interpreter.interpretation.view.widget.sec400
import com.samsung.android.app.interpreter.interpretation.viewmodel.ListeningDetail
import com.samsung.android.app.interpreter.interpretation.viewmodel.ListeningDetailViewModel
import java.util.Locale

/**
 * Modal picker for what goes into the note. The caller owns showDialog; the selected option is
 * local to the dialog's content.
 */
@Composable
fun AddToSamsungNoteDialog(
    showDialog: MutableState<Boolean>,
    onAddClicked: (ListeningDetailViewModel.AddToNoteOption) -> Unit
) {
    // Returning early removes the dialog content from composition, so its remembered option is
    // dropped and every reopening starts again at TRANSLATED.
    if (!showDialog.value) return

    Dialog(
        onDismissRequest = { showDialog.value = false }
    ) {
        // The State object is kept alongside the delegated var so that confirmAddToNote can read
        // the selection when the button is clicked, rather than a value captured at composition.
        val optionState = remember { mutableStateOf(ListeningDetailViewModel.AddToNoteOption.TRANSLATED) }
        var option by optionState
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.interpretation_history_padding))
                .padding(bottom = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(26.dp))
                .background(colorResource(id = R.color.interpretation_background_color))
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 26.dp)
        ) {
            // The whole 56dp row is the click target. The RadioButton gets onClick = null, so it
            // only displays the selection, and tapping anywhere on the row sets the option.
            Row(
                Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .clickable { option = ListeningDetailViewModel.AddToNoteOption.ORIGINAL },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = option == ListeningDetailViewModel.AddToNoteOption.ORIGINAL,
                    onClick = null
                )
                Spacer(modifier = Modifier.width(18.dp))
                Text(
                    text = stringResource(R.string.interpretation_history_listening_more_original),
                    color = colorResource(id = R.color.toolbar_title_color),
                    fontFamily = sec400,
                    fontSize = 17.sp
                )
            }
            Row(
                Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .clickable { option = ListeningDetailViewModel.AddToNoteOption.TRANSLATED },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = option == ListeningDetailViewModel.AddToNoteOption.TRANSLATED,
                    onClick = null
                )
                Spacer(modifier = Modifier.width(18.dp))
                Text(
                    text = stringResource(R.string.interpretation_history_listening_more_translation),
                    color = colorResource(id = R.color.toolbar_title_color),
                    fontFamily = sec400,
                    fontSize = 17.sp
                )
            }
            Row(
                Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .clickable { option = ListeningDetailViewModel.AddToNoteOption.BOTH },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = option == ListeningDetailViewModel.AddToNoteOption.BOTH,
                    onClick = null
                )
                Spacer(modifier = Modifier.width(18.dp))
                Text(
                    text = stringResource(R.string.interpretation_history_listening_more_both),
                    color = colorResource(id = R.color.toolbar_title_color),
                    fontFamily = sec400,
                    fontSize = 17.sp
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Confirming reads optionState at click time. For example, if the BOTH row was tapped
            // last, BOTH is passed to onAddClicked.
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    confirmAddToNote(onAddClicked, optionState, showDialog)
                },
                shape = RoundedCornerShape(18.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.interpretation_background_color)
                ),
                elevation = null,
            ) {
            }
        }
    }
}

/** The add-to-note dialog's button: hands over the chosen option, then closes the dialog. */
internal fun confirmAddToNote(
    onAddClicked: (ListeningDetailViewModel.AddToNoteOption) -> Unit,
    option: State<ListeningDetailViewModel.AddToNoteOption>,
    showDialog: MutableState<Boolean>,
) {
    // The option is handed over before the flag is cleared. Clearing showDialog makes the next
    // recomposition of AddToSamsungNoteDialog return early, which closes the dialog.
    onAddClicked(option.value)
    showDialog.value = false
}

/**
 * Dropdown for the more icon. Its single item opens the add-to-note dialog, and isExpanded is
 * shared with the icon that toggles the menu.
 */
@Composable
fun MoreMenu(
    isExpanded: MutableState<Boolean>,
    onAddClicked: (ListeningDetailViewModel.AddToNoteOption) -> Unit
) {
    // showDialog is remembered outside the DropdownMenu, so the dialog stays composed after the
    // menu item collapses the menu in the same click.
    val showDialog = remember { mutableStateOf(false) }
    AddToSamsungNoteDialog(showDialog, onAddClicked)
    // Overrides the shape used by the dropdown menu container
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(22.dp))
    ) {
        // The menu's visibility comes entirely from isExpanded. A tap outside the menu resets it
        // to false through onDismissRequest.
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = { isExpanded.value = false },
            modifier = Modifier
                .wrapContentSize()
                .crop(vertical = 8.dp)
                .clip(RoundedCornerShape(22.dp))
        ) {
            // One click both raises the dialog flag and collapses the menu, so the menu does not
            // stay open behind the dialog.
            DropdownMenuItem(
                text = {},
                onClick = {
                    showDialog.value = true
                    isExpanded.value = false
                }
            )
        }
    }
}

/**
 * Shows one read-only, selectable paragraph. The weight is a numeric font weight such as 400 or
 * 600, not a Compose weight.
 */
@Composable
private fun SelectablePopUpText(text: String, colorRes: Int, fontSize: Float, weight: Int) {
    // A platform TextView is used so the text supports selection. The colour, size and
    // typeface are applied only in factory, when the view is first created; the text is set again on each update.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                this.text = text
                this.setTextColor(context.getColor(colorRes))
                // The size is in sp, so it follows the user's font scale: 14f gives 14sp and 16f
                // gives 16sp.
                this.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
                this.setTextIsSelectable(true)  // Makes the text selectable
                // The "sec" family is first resolved at NORMAL style, then re-created at the given
                // numeric weight, not italic. A weight of 600 yields the heavier variant used for
                // translated text.
                this.typeface = Typeface.create(
                    Typeface.create("sec", Typeface.NORMAL),
                    weight,
                    false
                )
            }
        },
        update = { it.text = text },
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Header row for the card. Language codes are shown as Locale display names in the device's
 * default locale, for example "en" becomes "English" under an English locale.
 */
@Composable
internal fun TopIndicator(
    inputLanguage: String,
    translatedLanguage: String,
    isSamsungNoteMenuVisible: Boolean,
    onAddClicked: (ListeningDetailViewModel.AddToNoteOption) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Both name Texts take weight(1f), so they split the width left after the fixed spacers,
        // arrow and optional menu icon equally, and each name is centred in its half.
        Text(
            text = Locale.forLanguageTag(inputLanguage).displayName, modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.translate_selected_language_color),
            fontSize = 12.sp,
            fontFamily = sec400,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Image(
            painterResource(id = R.drawable.arrow_right_next_forward_move_send),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = Locale.forLanguageTag(translatedLanguage).displayName,
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.translate_selected_language_color),
            fontSize = 12.sp,
            fontFamily = sec400,
            textAlign = TextAlign.Center,
        )
        // When the menu is hidden, no spacer or icon is added, and the two names share the full
        // row width.
        if (isSamsungNoteMenuVisible) {
            Spacer(modifier = Modifier.width(12.dp))
            // The Box gives the DropdownMenu its anchor, so the menu pops up at the icon's
            // position.
            Box {
                // isExpanded lives inside the visibility branch, so if the menu is hidden and
                // later shown again, the state starts out collapsed.
                val isExpanded = remember { mutableStateOf(false) }
                MoreMenu(isExpanded, onAddClicked)
                Image(
                    modifier = Modifier
                        .size(22.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 16.dp)
                        ) {
                            // The tap toggles the state, so tapping the icon while the menu is
                            // open closes it.
                            isExpanded.value = !isExpanded.value
                        },
                    painter = painterResource(id = R.drawable.ic_history_more),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Card listing one session. Sentence lists, callbacks and the playing index are passed straight
 * through to listeningDetailContent.
 */
@Composable
fun ListeningDetailItem(
    inputLanguage: String,
    translatedLanguage: String,
    inputSentences: List<String>,
    translatedSentences: List<String>,
    isSamsungNoteMenuVisible: Boolean,
    onPlay: (Int) -> Unit,
    onStop: () -> Unit,
    playingIndex: State<Int>,
    onAddClicked: (ListeningDetailViewModel.AddToNoteOption) -> Unit
) {
    // The modifiers are applied in order: clip, then background, then padding. This keeps the
    // padding inside the rounded coloured card. contentPadding adds 20dp after the last item, and
    // spacedBy puts 20dp between items.
    LazyColumn(modifier = Modifier
        .clip(RoundedCornerShape(16.dp))
        .background(colorResource(id = R.color.interpret_card_color))
        .padding(top = 16.dp)
        .padding(horizontal = 20.dp),
        contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        listeningDetailContent(
            inputSentences, inputLanguage, translatedLanguage, isSamsungNoteMenuVisible,
            onAddClicked, translatedSentences, onPlay, onStop, playingIndex
        )
    }
}

/**
 * ListeningDetailItem's list content: the language indicator with its divider, then one
 * ListeningTextChunk a sentence.
 */
internal fun LazyListScope.listeningDetailContent(
    inputSentences: List<String>,
    inputLanguage: String,
    translatedLanguage: String,
    isSamsungNoteMenuVisible: Boolean,
    onAddClicked: (ListeningDetailViewModel.AddToNoteOption) -> Unit,
    translatedSentences: List<String>,
    onPlay: (Int) -> Unit,
    onStop: () -> Unit,
    playingIndex: State<Int>,
) {
    // The indicator and divider share one item, so the 20dp spacedBy gap falls between the divider
    // and the first sentence, not between the header and its divider.
    item {
        TopIndicator(
            inputLanguage, translatedLanguage,
            isSamsungNoteMenuVisible, onAddClicked
        )
        HorizontalDivider(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 4.dp,
                bottom = 0.dp
            ), thickness = 1.dp,
            color = colorResource(id = CommonR.color.common_dialog_divider_color)
        )
    }

    // One row per input sentence, keyed by position and sharing a single content type.
    // translatedSentences is indexed with the same position, so it must hold at least as many
    // entries as inputSentences.
    items(inputSentences.size, key = { it }, contentType = { 0 }) { chunkIndex ->
        ListeningTextChunk(inputText = inputSentences[chunkIndex],
            translatedText = translatedSentences[chunkIndex],
            onPlayClicked = {
                onPlay(chunkIndex)
            },
            onStopClicked = {
                onStop()
            },
            isPlaying = {
                playingIndex.value == chunkIndex
            })
    }
}

/**
 * Entry point for the detail screen. It reads the view model's flows as state and wires its TTS
 * and note actions into the list.
 */
@Composable
fun ListeningDetailScreen(
    viewModel: ListeningDetailViewModel
) {
    // The State object is kept so that playTtsAt reads the current detail when a sentence is
    // tapped, not the detail from when the lambda was created.
    val listeningDetailState = viewModel.listeningDetail.collectAsState()
    val listeningDetail by listeningDetailState
    // An empty input language code is treated as a detail that is not loaded yet, and nothing is
    // drawn until the flow emits one with a code.
    if (listeningDetail.inputLanguageCode.isEmpty()) return
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.interpretation_background_color))
            .padding(horizontal = dimensionResource(id = R.dimen.interpretation_history_padding))
    ) {
        val playIndex = viewModel.ttsPlayIndex.collectAsState()
        val context = LocalContext.current
        // The visibility check runs on every recomposition of this column, not once per screen.
        val samsungNoteVisible = viewModel.isSamsungNoteVisible()
        ListeningDetailItem(
            inputLanguage = listeningDetail.inputLanguageCode,
            translatedLanguage = listeningDetail.translatedLanguageCode,
            inputSentences = listeningDetail.inputTexts,
            translatedSentences = listeningDetail.translatedTexts,
            isSamsungNoteMenuVisible = samsungNoteVisible,
            onPlay = { index -> playTtsAt(viewModel, listeningDetailState, index) },
            onStop = {
                viewModel.stopTts()
            },
            playingIndex = playIndex,
            onAddClicked = { option -> onAddToNoteOption(viewModel, context, option) }
        )
    }
}

/** ListeningDetailScreen's play: the tapped sentence in the detail's translated language. */
internal fun playTtsAt(viewModel: ListeningDetailViewModel, listeningDetail: State<ListeningDetail>, index: Int) {
    // Only the translated language code and the row index are passed; the view model picks the
    // text for that index.
    viewModel.playTts(
        listeningDetail.value.translatedLanguageCode, index
    )
}

/** ListeningDetailScreen's add-to-note: the chosen text goes to Samsung Notes. */
internal fun onAddToNoteOption(viewModel: ListeningDetailViewModel, context: Context, option: ListeningDetailViewModel.AddToNoteOption) {
    // The view model supplies the text for the chosen option through the callback, and that text
    // is then handed to the notes intent.
    viewModel.addToSamsungNotes(option) { text ->
        launchSamsungNotes(context, text)
    }
}

@Composable
fun ListeningTextChunk(
    inputText: String,
    translatedText: String,
    onPlayClicked: () -> Unit,
    onStopClicked: () -> Unit,
    isPlaying: () -> Boolean
) {
    // Bottom alignment lines the icon up with the bottom of the text column, next to the larger
    // translated line.
    Row(modifier = Modifier, verticalAlignment = Alignment.Bottom) {
        Column(Modifier.weight(1f)) {
            // The original text is smaller and at weight 400, while the translation below it is
            // larger and at weight 600.
            SelectablePopUpText(
                inputText,
                colorRes = R.color.interpret_history_date_text_color,
                fontSize = 14f,
                weight = 400
            )
            Spacer(Modifier.height(8.dp))
            SelectablePopUpText(
                translatedText, R.color.tts_text_color,
                fontSize = 16f,
                weight = 600
            )
        }
        Image(
            modifier = Modifier
                .padding(start = 10.dp, end = 4.dp)
                .size(22.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 16.dp)
                ) {
                    // The decision is made at click time by calling isPlaying, so it matches the
                    // current playing index rather than the one in use when the row was composed.
                    onPlayToggle(isPlaying, onStopClicked, onPlayClicked)
                },
            painter = painterResource(
                id = if (isPlaying()) R.drawable.ic_history_stop else R.drawable.ic_history_play
            ),
            contentDescription = null
        )
    }
}

/**
 * ListeningTextChunk's icon click: the same icon stops the current sentence or plays this one,
 * matching the drawable it shows.
 */
internal fun onPlayToggle(isPlaying: () -> Boolean, onStopClicked: () -> Unit, onPlayClicked: () -> Unit) {
    // If playingIndex is 3, a tap on row 3 stops playback, while a tap on row 1 calls
    // onPlayClicked for row 1.
    if (isPlaying()) onStopClicked() else onPlayClicked()
}

/**
 * Sends the text as plain text through ACTION_SEND, with an explicit component, so the intent
 * targets that one activity instead of offering a chooser.
 */
private fun launchSamsungNotes(context: Context, text: String) {
    // The with(Extensions) scope is needed because launchSafely is called as an extension on
    // Intent that is reached through Extensions.
    with(Extensions) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            component = ComponentName(
                "com.samsung.android.app.notes",
                "com.samsung.android.app.notes.nativecomposer.NativeComposerActionNewActivity"
            )
            type = "text/plain"
            // The text travels in EXTRA_TEXT, the standard extra for ACTION_SEND with a text/plain
            // type.
            putExtra(Intent.EXTRA_TEXT, text)
        }
        sendIntent.launchSafely(context)
    }
}
