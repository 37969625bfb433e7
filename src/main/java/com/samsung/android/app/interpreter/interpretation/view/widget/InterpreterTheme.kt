/*
 * Wraps composable content in InterpretationTheme, inside a CompositionLocalProvider that supplies
 * no extra values, so callers receive only the theme.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme2.InterpretationTheme

@Composable
fun InterpreterTheme(
    content: @Composable () -> Unit
) {
    InterpretationTheme {
        CompositionLocalProvider(
            content = content
        )
    }
}
