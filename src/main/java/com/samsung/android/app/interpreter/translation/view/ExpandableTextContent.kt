/*
 * Decides how the source text is shown by measuring it against the box's constraints. A one-line
 * measurement with ellipsis tests whether the text fits. When it does not fit, a second
 * measurement with no line limit gives the full height, and both heights go in dp to the screen's
 * animated partial view, together with the edit and expand callbacks and the expanded flag. When
 * it fits, the text is drawn as one clipped line that enters edit mode on click.
 */
package com.samsung.android.app.interpreter.translation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.samsung.android.app.interpreter.translation.R

/**
 * Source text laid out inside the box: text that overflows a single line is shown with the
 * animated partial view, shorter text is a single line that switches to edit mode on click.
 */
internal class ExpandableTextContent(
    private val sourceText: String,
    private val screen: TranslationScreen,
    private val onChangeToEditMode: () -> Unit,
    private val onExpandClick: () -> Unit,
    private val isExpanded: Boolean,
) {

    /**
     * Both measurements run each time this composable recomposes; only the text measurer itself is
     * remembered across recompositions.
     */
    @Composable
    operator fun invoke(boxWithConstraints: BoxWithConstraintsScope) {
        // The same style is used by both measurements and by whichever view is drawn, so the
        // measured heights match what is laid out; changing a size here also changes the overflow
        // decision.
        val textStyle = TextStyle(
            color = colorResource(R.color.translate_text_color),
            fontFamily = TranslationTheme.sec400,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 21.sp,
        )
        val textMeasurer = rememberTextMeasurer()
        val fontFamilyResolver = LocalFontFamilyResolver.current
        val density = LocalDensity.current
        val boxScope = boxWithConstraints
        // The width limit comes from the box's incoming constraints, so text wider than the
        // maximum width on one line reports hasVisualOverflow and takes the partial path.
        val layoutResult1 = textMeasurer.measure(sourceText, textStyle, overflow = TextOverflow.Ellipsis, maxLines = 1, constraints = boxScope.constraints, fontFamilyResolver = fontFamilyResolver)
        if (layoutResult1.hasVisualOverflow) {
            // With no maxLines, the text wraps over as many lines as it needs, and this height
            // becomes the expanded height handed on below.
            val layoutResult2 = textMeasurer.measure(sourceText, textStyle, overflow = TextOverflow.Visible, constraints = boxScope.constraints)
            // Only the height of each measured size is kept and converted through the density.
            val dimensionHeight = with(density) { layoutResult1.size.height.toDp() }
            val dimensionFullHeight = with(density) { layoutResult2.size.height.toDp() }
            screen.AnimatedSourcePartial(
                sourceText,
                dimensionHeight,
                dimensionFullHeight,
                textStyle,
                onChangeToEditMode,
                onExpandClick,
                isExpanded,
            )
        } else {
            val modifier = Modifier.fillMaxWidth(1f).wrapContentHeight().padding(bottom = 24.dp)
            // Remembered so the same interaction source survives recompositions; indication = null
            // below means the click shows no visual feedback.
            val interactionSource = remember { MutableInteractionSource() }
            // Keyed on onChangeToEditMode, so a new callback from the caller replaces the lambda,
            // while an unchanged callback keeps it stable.
            val onClick: () -> Unit = remember(onChangeToEditMode) {
                { onChangeToEditMode() }
            }
            Text(
                sourceText,
                modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = textStyle,
            )
        }
    }
}
