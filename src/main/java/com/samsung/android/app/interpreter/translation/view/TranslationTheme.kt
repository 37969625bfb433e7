/*
 * Exposes the current SecTypography font families through a static composition local.
 * SecTypography(0) is the default when nothing provides one. The getters must run inside
 * composition.
 */
package com.samsung.android.app.interpreter.translation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontFamily

val LocalTypography = staticCompositionLocalOf<SecTypography> { SecTypography(0) }

object TranslationTheme {
    val sec400: FontFamily
      @Composable
      get() = LocalTypography.current.sec400
    val sec600: FontFamily
      @Composable
      get() = LocalTypography.current.sec600
}
