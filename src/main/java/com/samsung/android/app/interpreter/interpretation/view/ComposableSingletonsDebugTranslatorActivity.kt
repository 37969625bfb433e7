/*
 * Holds one reusable composable lambda, with a RowScope receiver, that draws the fixed label
 * Translate.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsDebugTranslatorActivity {
	internal val lambda_1: @Composable RowScope.() -> Unit = {
		Text(
			text = "Translate",
		)
	}
}
