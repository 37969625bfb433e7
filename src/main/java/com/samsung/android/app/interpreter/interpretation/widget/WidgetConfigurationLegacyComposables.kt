/*
 * Draws three rows of the widget settings screen: a radio-style choice for a background color, a
 * transparency slider with a percentage label, and a card with a switch for following dark mode.
 * None of them keeps its own value. The current value comes in as a parameter and every change
 * goes out through a callback, so the caller must store the new value and recompose for the UI to
 * update.
 */
package com.samsung.android.app.interpreter.interpretation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.samsung.android.app.interpreter.interpretation.R
import androidx.compose.ui.platform.LocalDensity
import com.samsung.android.app.interpreter.interpretation.view.widget.sec400
import com.samsung.sesl.compose.foundation.seslRecoil
import androidx.compose.material3.RadioButton

@Composable
fun BackgroundColorSelectionLegacy(
    showSelector: Boolean,
    onClick: () -> Unit,
    text: String,
    isOn: Boolean
) {
    // When showSelector is false the row ignores taps and is drawn at 40% opacity, so the disabled
    // look and the disabled click always follow the same flag.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = showSelector,
                onClick = onClick
            )
            .padding(start = 18.dp, top = 14.dp, end = 24.dp, bottom = 14.dp)
            .alpha(if (showSelector) 1f else 0.4f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Selection indicator only; the row handles the click.
        RadioButton(selected = isOn, onClick = null)
        Text(
            modifier = Modifier
                .padding(start = 18.dp)
                .fillMaxWidth(),
            text = text,
            color = colorResource(R.color.interpret_widget_text),
            fontSize = 17.sp,
            fontFamily = sec400,
        )
    }
}

@Composable
fun BackgroundColorTransparencyLegacy(transparency: Int, onProgressChanged: (Int) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 17.dp, top = 17.dp, end = 20.dp, bottom = 17.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label is as wide as "100%", so its width does not change with the value.
        val percentageTextStyle = TextStyle(
            fontSize = 17.sp,
            fontFamily = sec400,
        )
        // The text is measured with the same style the label uses. Its pixel width is then
        // converted to dp, because Modifier.width takes dp, and this gives the label a fixed slot.
        val textLayoutResult = rememberTextMeasurer().measure(
            text = "100%",
            style = percentageTextStyle
        )
        val textWidthPx = textLayoutResult.size.width

        // The stored value is shown multiplied by ten, so a transparency of 7 reads "70%".
        // Centering it inside the fixed width keeps shorter values from shifting.
        Text(
            modifier = Modifier.width(with(LocalDensity.current) { textWidthPx.toDp() }),
            text = "${transparency * 10}%",
            color = colorResource(R.color.interpret_widget_text),
            fontSize = 17.sp,
            fontFamily = sec400,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        // The slider gets the raw value, not the percentage, and passes each change straight to
        // the caller.
        SeslSeekBar(
            modifier = Modifier
                .padding(start = 10.dp)
                .fillMaxWidth()
                .height(14.dp),
            value = transparency,
            onProgressChanged = onProgressChanged
        )
    }
}

@Composable
fun MatchWithDarkModePreference(syncDarkMode: Boolean, onChecked: (Boolean) -> Unit) {
    // Remembered so the same interaction source survives recomposition and stays tied to the
    // card's clickable.
    val clickableInteractionSource = remember { MutableInteractionSource() }
    // The lambda is rebuilt whenever onChecked or syncDarkMode changes, so it never inverts a
    // stale value. With syncDarkMode true, a tap calls onChecked(false).
    val onRowClick = remember(onChecked, syncDarkMode) {
        { onChecked(!syncDarkMode) }
    }

    // The whole card is the tap target. The default indication is turned off, and seslRecoil is
    // applied after clickable.
    PreferenceCard(
        modifier = Modifier
            .clickable(
                interactionSource = clickableInteractionSource,
                indication = null,
                onClick = onRowClick
            )
            .seslRecoil(),
        content = {
            Row(
                modifier = Modifier
                    .padding(start = 24.dp, top = 14.dp, end = 20.dp, bottom = 14.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the label all the width left after the switch. Long text is cut
                // to one line with an ellipsis, so the switch keeps its place at the end.
                Text(
                    text = stringResource(R.string.interpretation_widget_match_dark_mode),
                    modifier = Modifier.weight(1f),
                    color = colorResource(id = R.color.interpret_widget_text),
                    fontSize = 17.sp,
                    fontFamily = sec400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The switch only receives the checked state; toggling comes from the card's click
                // handler.
                SeslSwitch(checked = syncDarkMode)
            }
        }
    )
}
