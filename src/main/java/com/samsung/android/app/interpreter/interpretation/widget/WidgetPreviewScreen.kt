/*
 * Draws a widget preview as a rounded panel filled with the interpreter's main background color,
 * with the caller's content centered in an inner box. WidgetPreviewScreen only forwards to
 * WidgetPreviewSurface: the outer modifier shapes the panel, and contentModifier applies to the
 * inner box.
 */
package com.samsung.android.app.interpreter.interpretation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.view.widget.sec400
import com.samsung.android.app.interpreter.interpretation.view.widget.sec600
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
fun WidgetPreviewScreen(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    widgetPreviewContent: @Composable () -> Unit,
) {
    WidgetPreviewSurface(modifier, contentModifier, widgetPreviewContent)
}

@Composable
inline fun WidgetPreviewSurface(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The background is chained after the caller's modifier, so any padding the caller passes sits
    // outside the colored 26 dp shape.
    Box(
        modifier = modifier.background(
            colorResource(R.color.interpret_main_background),
            RoundedCornerShape(26.dp),
        ),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = contentModifier,
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}

@Composable
fun WidgetText(
    text: String,
    fontSize: Float,
    bold: Boolean,
    color: Color,
) {
    // Text stays on one unwrapped line and is cut with an ellipsis when too long; bold selects
    // sec600 instead of sec400.
    Text(
        text = text,
        color = color,
        fontSize = fontSize.sp,
        fontFamily = if (bold) sec600 else sec400,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
    )
}
