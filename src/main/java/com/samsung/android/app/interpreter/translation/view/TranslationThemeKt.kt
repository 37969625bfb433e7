/*
 * Wraps content in ThemeProvider and supplies a SecTypography to it, so TranslationTheme.sec400
 * and sec600 inside content resolve to it instead of the default.
 */
package com.samsung.android.app.interpreter.translation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import theme.ThemeProvider

@Composable
fun TranslationTheme(content: @Composable () -> Unit) {
  ThemeProvider {
    // Typography follows the system font weight adjustment
    CompositionLocalProvider(LocalTypography provides SecTypography(
      LocalConfiguration.current.fontWeightAdjustment
    )) { content() }
  }

}
