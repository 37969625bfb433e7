package app.theme2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.tokens.ColorTokens

/**
 * The app's Compose theme: Material 3 in the system's light or dark mode, with the accent color
 * of the theme tokens as primary.
 */
@Composable
fun InterpretationTheme(content: @Composable () -> Unit) {
    val dark = isSystemInDarkTheme()
    val accent = Color(ColorTokens.accentColor.toULong())
    val colorScheme = if (dark) darkColorScheme(primary = accent) else lightColorScheme(primary = accent)
    MaterialTheme(colorScheme = colorScheme, content = content)
}
