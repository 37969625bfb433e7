/*
 * Draws one row of the listening history list: a card with the translated text, its date, an
 * optional checkbox and a divider. A tap either toggles the row's checked state through onChecked,
 * keyed by timestamp, when the list is selectable, or opens the entry by id through onClick. A
 * long press goes to onListeningItemLongClick with the delete-mode and check callbacks. The first
 * and last rows are clipped so their outer corners round, making consecutive rows read as one
 * rounded group. The caller owns isChecked, which drives the checkbox and the selected tint.
 */
package com.samsung.android.app.interpreter.interpretation.view

import L0.a
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.view.widget.sec400
import com.samsung.android.app.interpreter.interpretation.view.widget.sec600
import com.samsung.android.app.interpreter.interpretation.viewmodel.Listening
import com.samsung.sesl.compose.foundation.a
import java.util.EnumSet
import roundedcorner.RoundedCorner
import shape.RoundedCornersShape
import shape.ShapeCorner
import theme.LocalThemeColors

/**
 * isFirstItem and isLastItem choose the clipping and whether a divider is drawn; a list of one row
 * passes true for both.
 */
@Composable
private fun ListeningItemContent(
    isFirstItem : Boolean,
    isLastItem : Boolean,
    history: Listening,
    changeDeleteMode: () -> Unit,
    onChecked: (Long, Boolean) -> Unit,
    isSelectable: Boolean,
    isChecked: State<Boolean>,
    onClick:(Long)->Unit
) {

    // The same radius is used for the background shape and for the first and last row clips, so
    // their curves line up.
    val cornerRadius = 26.dp

    // Background shape rounded on the corners given by RoundedCorner.all()
    val roundedCorners = RoundedCorner.all()
    // Each RoundedCorner flag that is present maps to the ShapeCorner of the same name; corners
    // that are absent stay square.
    val shapeCorners = ArrayList<ShapeCorner>()
    if (roundedCorners.contains(RoundedCorner.TOP_LEFT)) {
        shapeCorners.add(ShapeCorner.TOP_LEFT)
    }
    if (roundedCorners.contains(RoundedCorner.TOP_RIGHT)) {
        shapeCorners.add(ShapeCorner.TOP_RIGHT)
    }
    if (roundedCorners.contains(RoundedCorner.BOTTOM_LEFT)) {
        shapeCorners.add(ShapeCorner.BOTTOM_LEFT)
    }
    if (roundedCorners.contains(RoundedCorner.BOTTOM_RIGHT)) {
        shapeCorners.add(ShapeCorner.BOTTOM_RIGHT)
    }
    // EnumSet.copyOf throws on an empty collection that is not an EnumSet, so an empty list takes
    // the noneOf branch instead.
    val cornerSet = shapeCorners.let {
        if (it.isEmpty()) EnumSet.noneOf(ShapeCorner::class.java) else EnumSet.copyOf(it)
    }
    // The corners are passed clockwise from top-left: top-left, top-right, bottom-right,
    // bottom-left. Each corner in cornerSet gets 26 dp and every other corner gets 0 dp.
    val cornerShape = RoundedCornersShape(
        if (cornerSet.contains(ShapeCorner.TOP_LEFT)) CornerSize(cornerRadius) else CornerSize(0.dp),
        if (cornerSet.contains(ShapeCorner.TOP_RIGHT)) CornerSize(cornerRadius) else CornerSize(0.dp),
        if (cornerSet.contains(ShapeCorner.BOTTOM_RIGHT)) CornerSize(cornerRadius) else CornerSize(0.dp),
        if (cornerSet.contains(ShapeCorner.BOTTOM_LEFT)) CornerSize(cornerRadius) else CornerSize(0.dp),
        true
    )

    // Keyed on everything the lambda captures, so a new history entry or callback rebuilds the
    // handler instead of calling a stale one.
    val onLongClick = remember(history, changeDeleteMode, onChecked) {
        {
            onListeningItemLongClick(history, changeDeleteMode, onChecked)
        }
    }

    // From here on, onClick is the row's tap handler and shadows the parameter. isChecked is a key
    // as a State object, so its value is read at tap time and a flip needs no rebuild.
    val onClick = remember(isSelectable, onChecked, history, isChecked, onClick) {
        {
            if (isSelectable) {
                // For example, tapping a selectable row that is unchecked calls
                // onChecked(timestamp, true). Selection is keyed by timestamp, while opening an
                // entry uses id.
                onChecked(history.timestamp, !isChecked.value)
            } else {
                onClick(history.id)
            }

            Unit
        }
    }

    // Modifier order matters here. The cornerShape background comes before the clips and is not
    // cut by them, while the card colour, click ripple and selected tint come after and stay
    // inside the rounded outline.
    Column(modifier = Modifier
        .background(LocalThemeColors.current.roundedCornerColor, cornerShape)
        .then(
            if (isFirstItem) {
                // For a single-row list, this clip and the bottom clip below stack, so all four
                // corners round.
                Modifier.clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
            } else {
                Modifier
            }
        )
        .then(
            if (isLastItem) {
                Modifier.clip(RoundedCornerShape(bottomEnd = cornerRadius, bottomStart = cornerRadius))
            } else {
                Modifier
            }
        )
        .background(colorResource(R.color.interpret_card_color))
        .combinedClickable(
            onLongClick = onLongClick,
            onClick = onClick
        )
        .a()
        .then(
            if (isChecked.value) {
                // Drawn after the card colour, so the tint covers it. Reading isChecked.value here
                // makes the row recompose when the check state flips.
                Modifier.background(colorResource(R.color.interpret_list_selected_background))
            } else {
                Modifier
            }
        )
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 14.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The checkbox reports through the same timestamp-keyed onChecked as a row tap, so
            // both paths update the same selection entry.
            if (isSelectable) {
                SeslCheckBox(
                    history.timestamp,
                    isChecked,
                    {
                        onChecked(history.timestamp, it)
                    })

                Spacer(modifier = Modifier.width(12.dp))
            }


            Column(
                modifier = Modifier.padding(horizontal = 2.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // An ellipsis is appended when more text exists. The single-line limit below may
                // also truncate long text with its own ellipsis.
                val text = if (history.hasMoreTexts) "${history.translatedText}..." else history.translatedText

                // TextDirection.Content takes the direction from the characters, so right-to-left
                // translations align correctly.
                Text(
                    text = text,
                    modifier = Modifier
                        .semantics {
                            a()
                        }
                        .testTag("listening_title"),
                    color = colorResource(R.color.tts_text_color),
                    fontSize = 17.sp,
                    fontFamily = sec600,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(textDirection = TextDirection.Content)
                )


                Text(
                    text = history.dateString,
                    modifier = Modifier
                        .semantics {
                            a()
                        }
                        .testTag("listening_date"),
                    color = colorResource(R.color.interpret_history_date_text_color),
                    fontSize = 13.sp,
                    fontFamily = sec400
                )
            }

        }

        // The last row gets no divider. The divider's start indent grows from 20 dp to 64 dp when
        // a checkbox occupies the start of the row.
        if (!isLastItem) {
            val startPadding = if (isSelectable) {
                64.dp
            } else {
                20.dp
            }

            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .padding(start = startPadding, end = 20.dp),
                color = colorResource(R.color.interpret_widget_preference_divider)
            )
        }
    }

}
