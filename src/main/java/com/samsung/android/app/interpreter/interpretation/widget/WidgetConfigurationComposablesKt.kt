/*
 * Builds the Compose UI pieces of a settings screen for the interpretation widget: a section
 * header, clickable rows for the mode and the two languages, a transparency row, a switch row and
 * a horizontal shape picker. None of these composables keeps its own setting state. Each one draws
 * the value it is given and reports taps through a callback, so the caller must recompose with new
 * values before the screen changes. WidgetShapePreference passes the fixed ids 0 to 4 to
 * addShapeItems, which turns each id into a RoundedCornerShape and highlights the id equal to
 * selectedShape.
 */
package com.samsung.android.app.interpreter.interpretation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.view.widget.sec400
import com.samsung.android.app.interpreter.interpretation.view.widget.sec600
import com.samsung.sesl.compose.foundation.seslRecoil

/**
 * Draws a section header from a string resource id, so textRes must name an existing string
 * resource.
 */
@Composable
public fun CategoryText(textRes: Int) {
  Text(
    modifier = Modifier.padding(start = 18.dp, top = 13.dp, bottom = 7.dp),
    text = stringResource(textRes),
    fontSize = 13.sp,
    color = colorResource(R.color.interpret_widget_preference_category_text),
    fontFamily = sec600)
}

/**
 * Shows a fixed title with modeText below it as given; a tap only calls onModeClick, and nothing
 * here chooses or changes the mode.
 */
@Composable
public fun ModeSelectionPreference(onModeClick: () -> Unit, modeText: String) {
  // remember keeps the same interaction source across recompositions, so press tracking by
  // clickable is not reset when the row redraws.
  val interactionSource = remember { MutableInteractionSource() }
  // indication = null turns off the default ripple, leaving seslRecoil as the only press-related
  // modifier after clickable.
  Row(
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = { onModeClick() }).seslRecoil()) {
          // The horizontal padding comes before fillMaxWidth, so the column gets the full width
          // minus 39dp; on a 360dp row that leaves 321dp, and the vertical 14dp padding is then
          // applied inside that.
          Column(
            modifier =
              Modifier.padding(start = 24.dp, end = 15.dp)
                .fillMaxWidth(1.00f)
                .wrapContentHeight()
                .padding(vertical = 14.dp)) {
            Text(
              text = stringResource(R.string.interpretation_widget_mode),
              fontSize = 17.sp,
              color = colorResource(R.color.interpret_widget_text),
              fontFamily = sec400)
            Text(
              text = modeText,
              fontSize = 13.sp,
              color = colorResource(R.color.interpret_widget_preference_sub_category_text),
              fontFamily = sec400)
          }
        }
}

/**
 * When enabled is false the row gets no clickable and is drawn at half alpha, so it looks dimmed
 * and ignores taps.
 */
@Composable
public fun MyLanguageSelection(enabled: Boolean, onHostClick: () -> Unit, myText: String) {
  Row(
    modifier =
      (if (enabled) {
        // This remember sits inside a conditional branch, so it runs only while enabled is true;
        // after enabled goes false and then true again, a new interaction source is created.
        val interactionSource = remember { MutableInteractionSource() }
        // Because this branch runs only when enabled is true, enabled = enabled always passes true
        // here.
        Modifier.clickable(
          interactionSource = interactionSource,
          indication = null,
          enabled = enabled,
          onClick = { onHostClick() },
        ).seslRecoil()
      } else {
        Modifier
      }).then(if (!enabled) Modifier.alpha(0.5f) else Modifier)
  ) {
    Column(
      modifier =
        Modifier.padding(start = 24.dp, end = 15.dp)
          .fillMaxWidth(1.00f)
          .wrapContentHeight()
          .padding(vertical = 14.dp)) {
        Text(
          text = stringResource(R.string.my_language),
          fontSize = 17.sp,
          color = colorResource(R.color.interpret_widget_text),
          fontFamily = sec400)
        Text(
          text = myText,
          fontSize = 13.sp,
          color = colorResource(R.color.interpret_widget_preference_sub_category_text),
          fontFamily = sec400)
      }
  }
}

/**
 * Same structure as MyLanguageSelection: disabled gives no click handling and 0.5 alpha; only the
 * title string and the onGuestClick callback differ.
 */
@Composable
public fun OtherLanguageSelection(enabled: Boolean, onGuestClick: () -> Unit, otherText: String) {
  Row(
    modifier =
      (if (enabled) {
        val interactionSource = remember { MutableInteractionSource() }
        Modifier.clickable(
          interactionSource = interactionSource,
          indication = null,
          enabled = enabled,
          onClick = { onGuestClick() },
        ).seslRecoil()
      } else {
        Modifier
      }).then(if (!enabled) Modifier.alpha(0.5f) else Modifier)
  ) {
    Column(
      modifier =
        Modifier.padding(start = 24.dp, end = 15.dp)
          .fillMaxWidth(1.00f)
          .wrapContentHeight()
          .padding(vertical = 14.dp)) {
        Text(
          text = stringResource(R.string.other_persons_languge),
          fontSize = 17.sp,
          color = colorResource(R.color.interpret_widget_text),
          fontFamily = sec400)
        Text(
          text = otherText,
          fontSize = 13.sp,
          color = colorResource(R.color.interpret_widget_preference_sub_category_text),
          fontFamily = sec400)
      }
  }
}

/**
 * Passes transparency to SeslSeekBar unchanged and forwards onProgressChanged as is, with no
 * clamping or conversion here, so its range depends on the caller and SeslSeekBar.
 */
@Composable
public fun TransparencyPreference(
  transparency: Int,
  onProgressChanged: (Int) -> Unit
) {
  PreferenceCard {
    Column(modifier = Modifier.fillMaxWidth(1.00f).padding(top = 14.dp)) {
      Text(
        text = stringResource(R.string.interpretation_widget_transparency),
        modifier = Modifier.padding(horizontal = 18.dp),
        fontSize = 17.sp,
        color = colorResource(R.color.interpret_widget_text),
        fontFamily = sec400,
        maxLines = 1)
      SeslSeekBar(
        modifier =
          Modifier.padding(start = 20.dp, top = 19.dp, end = 20.dp, bottom = 21.dp)
            .fillMaxWidth(1.00f)
            .height(14.dp),
        value = transparency,
        onProgressChanged = onProgressChanged)
    }
  }
}

/**
 * The whole row is the tap target and calls onChecked with the inverted value, so checked = true
 * gives onChecked(false); the switch changes only when the caller passes the new checked value
 * back.
 */
@Composable
public fun UseLastLanguageSwitchPreference(checked: Boolean, onChecked: (Boolean) -> Unit) {
  val interactionSource = remember { MutableInteractionSource() }
  Row(
    modifier =
      Modifier.fillMaxWidth(1.00f)
        .clickable(
          interactionSource = interactionSource,
          indication = null,
          onClick = { onChecked(!checked) })
        .seslRecoil(),
    verticalAlignment = Alignment.CenterVertically) {
    // weight(1f) gives the text column the width left after the switch box, so a long title is
    // ellipsized on its single line instead of pushing the switch out of the row.
    Column(
      modifier =
        Modifier.padding(start = 24.dp, top = 14.dp, bottom = 14.dp)
          .weight(1.00f)) {
        Text(
          text = stringResource(
            R.string.interpretation_widget_last_used_language),
          modifier = Modifier.fillMaxWidth(1.00f),
          fontSize = 17.sp,
          color = colorResource(R.color.interpret_widget_text),
          fontFamily = sec400,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1)

        // This subtitle sets no maxLines, so it can wrap onto several lines, unlike the title
        // above it.
        Text(
          text = stringResource(
            R.string.interpretation_widget_last_used_language_sub),
          modifier = Modifier.fillMaxWidth(1.00f),
          fontSize = 13.sp,
          color = colorResource(R.color.interpret_widget_sub_text),
          fontFamily = sec400,
          overflow = TextOverflow.Ellipsis)
      }
    Box(
      modifier =
        Modifier.padding(end = 20.dp).wrapContentSize()) {
        // SeslSwitch receives only checked; toggling comes from the row's clickable.
        SeslSwitch(checked = checked)
      }
  }
}

/**
 * A header followed by a PreferenceCard fixed at 160dp high, holding a horizontally scrolling row
 * of shape tiles.
 */
@Composable
public fun WidgetShapePreference(selectedShape: Int, onSelectShape: (Int) -> Unit) {
  Column {
    CategoryText(R.string.interpretation_widget_background_shape)
    PreferenceCard(modifier = Modifier.height(160.dp)) {
      LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = rememberLazyListState(),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The shape ids are hardcoded here; a new shape needs both an id in this list and a case
        // in addShapeItems, or it falls back to the default 10dp shape.
        addShapeItems(listOf(0, 1, 2, 3, 4), selectedShape, onSelectShape, this)
      }
    }
  }
}

/**
 * WidgetShapePreference's LazyRow content: one item per shape id of items (WidgetShapePreferenceLambda
 * runs it too).
 */
internal fun addShapeItems(items: List<Int>, selectedShape: Int, onSelectShape: (Int) -> Unit, scope: LazyListScope) {
  // The index is ignored and no key is given; a duplicate id would draw two tiles, and both would
  // be highlighted when that id is selected.
  scope.itemsIndexed(
    items = items,
    itemContent =
    { _, shape ->
      val shapeStyle =
        when (shape) {
          // Id 0 has four equal 10dp corners. Ids 1 and 2 mirror each other's diagonal corners,
          // and ids 3 and 4 each make one top corner small. Any other id falls back to the id 0
          // shape.
          0 -> RoundedCornerShape(10.dp)
          1 ->
            RoundedCornerShape(
              topStart = 14.dp, topEnd = 5.dp, bottomEnd = 14.dp, bottomStart = 5.dp)
          2 ->
            RoundedCornerShape(
              topStart = 5.dp, topEnd = 14.dp, bottomEnd = 5.dp, bottomStart = 14.dp)
          3 ->
            RoundedCornerShape(
              topStart = 5.dp, topEnd = 14.dp, bottomEnd = 14.dp, bottomStart = 14.dp)
          4 ->
            RoundedCornerShape(
              topStart = 14.dp, topEnd = 5.dp, bottomEnd = 14.dp, bottomStart = 14.dp)
          else -> RoundedCornerShape(10.dp)
        }
      val shapeColor =
        if (shape == selectedShape) {
          // With selectedShape = 2, only the tile for id 2 gets the selected color and the check
          // image; an id outside the list highlights no tile.
          colorResource(R.color.interpret_widget_selected_shape_color)
        } else {
          colorResource(R.color.interpret_widget_shape_color)
        }
      if (shape == 0) {
        // The 30dp leading spacer depends on the id, not the index, so it appears at the start of
        // the row only while 0 is the first item.
        Spacer(modifier = Modifier.width(30.dp))
      }
      Box(
        modifier =
          Modifier.width(58.dp)
            .height(68.dp)
            .clip(shapeStyle)
            .background(color = shapeColor)
            .clickable { onSelectShape(shape) },
        contentAlignment = Alignment.Center) {
        // The selection image has contentDescription = null and is tinted with the selected-icon
        // color, so its look comes from that color resource.
        if (shape == selectedShape) {
          Image(
            painter = painterResource(id = R.drawable.widget_selected_shape),
            contentDescription = null,
            modifier = Modifier.size(25.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.interpret_widget_selected_icon)),
          )
        }
      }
      Spacer(modifier = Modifier.width(12.dp))
    })
}
