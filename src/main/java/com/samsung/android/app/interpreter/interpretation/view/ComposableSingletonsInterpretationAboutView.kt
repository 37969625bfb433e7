/*
 * Holds one reusable composable lambda for button content, whose RowScope receiver fits slots such
 * as a material3 Button's content. It draws a centered 17 sp label from a string resource, in the
 * sec600 font family and a button text color resource.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.view.widget.sec600

object ComposableSingletonsInterpretationAboutView {
	internal val lambda_1: @Composable RowScope.() -> Unit = {
		Text(
			text = stringResource(R.string.interpretation_settings_about_update_button_text),
			color = colorResource(R.color.interpret_primary_color_button_text_color),
			fontSize = 17.sp,
			fontFamily = sec600,
			textAlign = TextAlign.Center,
		)
	}
}
