/*
 * Builds two font families from the platform "sec" typeface at base weights 400 and 600.
 */
package com.samsung.android.app.interpreter.translation.view

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily

/**
 * additionalWeight shifts both weights, so 100 gives 500 and 700. The defaults use it only when
 * sec400 or sec600 are not passed.
 */
data class SecTypography(
    val additionalWeight: Int,
    val sec400: FontFamily =
        FontFamily(
            Typeface.create(Typeface.create("sec", Typeface.NORMAL), 400 + additionalWeight, false)
        ),
    val sec600: FontFamily =
        FontFamily(
            Typeface.create(Typeface.create("sec", Typeface.NORMAL), 600 + additionalWeight, false)
        ),
)
