package com.samsung.android.app.interpreter.interpretation.view.widget

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily

/** The device's "sec" font at weight 400 (regular), as translation's SecTypography builds it. */
val sec400: FontFamily =
    FontFamily(Typeface.create(Typeface.create("sec", Typeface.NORMAL), 400, false))

/** The device's "sec" font at weight 600 (semi-bold). */
val sec600: FontFamily =
    FontFamily(Typeface.create(Typeface.create("sec", Typeface.NORMAL), 600, false))
