/*
 * Holds two reusable composable lambdas that render the same string resource in two forms: a plain
 * label inside a narrow column, and a styled label spread across a row. As object values, each is
 * built once and shared by every caller.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.view.widget.sec600

object ComposableSingletonsListeningDetailView {
	/**
	 * The box has a fixed 56 dp width with 8 dp above and below, and the text is centered both
	 * ways inside it.
	 */
	internal val lambda_1: @Composable () -> Unit = {
		Column(
			modifier = Modifier.width(56.dp).padding(vertical = 8.dp),
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.CenterHorizontally,
			content = {
				Text(text = stringResource(R.string.interpretation_history_listening_more_add_to_notes))
			},
		)
	}

	/**
	 * The label fills the row's width, so TextAlign.Center centers the 18 sp text across the whole
	 * row, drawn in the toolbar title color.
	 */
	internal val lambda_2: @Composable RowScope.() -> Unit = {
		Text(
			text = stringResource(R.string.interpretation_history_listening_more_add_to_notes),
			modifier = Modifier.fillMaxWidth(1.0f),
			color = colorResource(R.color.toolbar_title_color),
			fontSize = 18.sp,
			fontFamily = sec600,
			textAlign = TextAlign.Center,
		)
	}
}
