/*
 * Shows the more-options dropdown for a listening entry. The caller owns the isExpanded state,
 * which opens the menu. Dismissing from outside clears it here, and each item click clears it
 * inside ListeningMoreMenuDropdownContent, which receives the same state together with the
 * context, file name and text.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

@Composable
private fun ListeningMoreMenuContent(isExpanded: MutableState<Boolean>, isInput: Boolean, fileName: String, text: String) {

    val context = LocalContext.current

    // Keyed only on the state object, because the lambda writes through it and needs nothing else.
    val onDismissRequest = remember(isExpanded) {
        {
            isExpanded.value = false
            Unit
        }
    }



    DropdownMenu(
        expanded = isExpanded.value,
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .wrapContentSize(Alignment.Center)
            .clip(RoundedCornerShape(22.dp))
    ) {
        ListeningMoreMenuDropdownContent(isInput, context, fileName, isExpanded, text)
    }
}
