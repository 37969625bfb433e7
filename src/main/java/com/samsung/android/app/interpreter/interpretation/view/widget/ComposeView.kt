/*
 * Small Compose helpers. They include a debug counter that logs how often a composable is composed
 * and a layout modifier that trims a fixed margin from each side of its content. Others build font
 * families from the "sec" typeface at a base weight plus the system font-weight adjustment, or
 * convert pixels to dp with the current density.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.content.res.Configuration
import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.samsung.android.app.interpreter.common.log.Log

private const val RadioAnimationDuration = 300
private val RadioButtonRippleRadius = 22f
private val RadioButtonSize = 18f
private val RadioRadius = RadioButtonSize / 2
private val RadioButtonDotSize = 12f
private val RadioStrokeWidth = 2f

@Composable
fun LogCompositions(compositionTag: String = "ComposeViews", msg: String) {
    // remember keeps the counter across recompositions. SideEffect increments it only after a
    // composition is committed, so the log shows the count of earlier compositions: the first
    // composition logs 0.
    val ref = remember { Ref(0) }
    SideEffect { ref.value++ }
    Log.Interpretation.d(
        compositionTag,
        "Compositions: $msg ${ref.value}"
    )
}

/**
 * Measures with the incoming constraints, then reports a size smaller by twice each margin. It
 * places the content shifted up and left so the margins fall outside. For example, at density 1,
 * 100px wide with horizontal 10.dp gives width 80 with content placed at x = -10.
 */
fun Modifier.crop(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    val startX = -horizontal.toPx().toInt()
    val startY = -vertical.toPx().toInt()
    val width = placeable.width - (horizontal * 2f).toPx().toInt()
    val height = placeable.height - (vertical * 2f).toPx().toInt()
    layout(width, height) { placeable.place(startX, startY) }
}

@Composable
fun getAdditionalFontWeight(): Int {
    // Added to each base weight below; an adjustment of 300 with base 400 asks for weight 700.
    val additionalFontWeight = LocalConfiguration.current.fontWeightAdjustment
    return additionalFontWeight
}

val sec400: FontFamily
    @Composable get() {
    val typeface400 = Typeface.create(
        Typeface.create("sec", Typeface.NORMAL),
        getAdditionalFontWeight() + 400,
        false
    )
    return FontFamily(typeface400)
}

val sec600: FontFamily
    @Composable get() {
    val typeface400 = Typeface.create(
        Typeface.create("sec", Typeface.NORMAL),
        getAdditionalFontWeight() + 600,
        false
    )
    return FontFamily(typeface400)
}

@Composable
fun getSec700(): FontFamily {
    val typeface400 = Typeface.create(
        Typeface.create("sec", Typeface.NORMAL),
        getAdditionalFontWeight() + 700,
        false
    )
    return FontFamily(typeface400)
}

@Composable
fun pxToDp(px: Int): Float {
    // Divides by the screen density: 300px at density 3 returns 100f.
    val density = LocalDensity.current
    return with(density) {
        px.toDp().value
    }
}
