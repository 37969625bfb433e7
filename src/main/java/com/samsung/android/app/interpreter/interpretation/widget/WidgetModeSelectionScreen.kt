/*
 * Shows a two-option list for choosing between the conversation and listening interpretation
 * modes. Which option is selected comes from the mode parameter, and each row reports its own mode
 * code through onSelectMode. Nothing is stored here, so the caller must pass the new mode back for
 * the radio buttons to move.
 */
package com.samsung.android.app.interpreter.interpretation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.view.widget.sec400
import androidx.compose.material3.RadioButton

@Composable
fun WidgetModeSelectionScreen(
    mode: Int,
    onSelectMode: (Int) -> Unit
) {
    Column(
        modifier = Modifier,
    ) {
        // Tapping this row calls onSelectMode with the conversation code, even when that mode is
        // already selected. Because enabled is true, the row can always be tapped.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = true,
                    onClick = {
                        onSelectMode(CommonContract.InterpretationMode.CONVERSATION_MODE.code)
                    }
                )
                .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Selection indicator only; the row handles the click.
            RadioButton(selected = mode == CommonContract.InterpretationMode.CONVERSATION_MODE.code, onClick = null)
            // The label text comes from string resources, so it follows the device language.
            Text(
                modifier = Modifier.padding(start = 18.dp),
                text = stringResource(R.string.interpretation_widget_mode_conversation),
                color = colorResource(R.color.interpret_widget_text),
                fontSize = 17.sp,
                fontFamily = sec400,
            )
        }
        // Same layout and padding as the conversation row, but it sends the listening code
        // instead.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = true,
                    onClick = {
                        onSelectMode(CommonContract.InterpretationMode.LISTENING_MODE.code)
                    }
                )
                .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Selected only when mode equals the listening code. A mode value that matches neither
            // code leaves both buttons unselected.
            RadioButton(selected = mode == CommonContract.InterpretationMode.LISTENING_MODE.code, onClick = null)
            Text(
                modifier = Modifier.padding(start = 18.dp),
                text = stringResource(R.string.interpretation_widget_mode_listening),
                color = colorResource(R.color.interpret_widget_text),
                fontSize = 17.sp,
                fontFamily = sec400,
            )
        }
    }
}
