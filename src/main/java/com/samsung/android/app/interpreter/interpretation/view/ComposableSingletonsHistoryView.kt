/*
 * Holds two reusable composable lambdas, each drawing one unstyled Text from a different string
 * resource. Because they are object values, each is created once and shared by every caller.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.samsung.android.app.interpreter.interpretation.R

object ComposableSingletonsHistoryView {
	internal val lambda_1: @Composable () -> Unit = {
		Text(
			text = stringResource(R.string.interpretation_history_listening_more_go_to_recordings),
		)
	}

	internal val lambda_2: @Composable () -> Unit = {
		Text(
			text = stringResource(R.string.interpretation_history_listening_more_add_to_notes),
		)
	}
}
