/*
 * Fills the listening more-options menu. Input entries get an extra item that passes the file name
 * to startMyFiles, and every entry gets an item that passes the text to addToSamsungNotes. Each
 * handler collapses the menu by clearing isExpanded after its action and is remembered, keyed on
 * exactly the values it captures.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.Context
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.samsung.android.app.interpreter.interpretation.R

@Composable
fun ListeningMoreMenuDropdownContent(isInput: Boolean, context: Context, fileName: String, isExpanded: MutableState<Boolean>, text: String) {

    if (isInput) {

        val onAddToMyFilesClick = remember(context, fileName, isExpanded) {
            {
                startMyFiles(context, fileName)
                // The menu closes only after startMyFiles returns; if that call throws, isExpanded
                // stays true.
                isExpanded.value = false
            }
        }

        DropdownMenuItem(
            text = {
                Text(
                    text = stringResource(R.string.interpret_myfiles_menu_add),
                )
            },
            onClick = onAddToMyFilesClick
        )
    }


    val onAddToNoteClick = remember(context, text, isExpanded) {
        {
            addToSamsungNotes(context, text)
            // As with the My Files item, the menu closes only after the notes call has returned
            // normally.
            isExpanded.value = false
        }
    }


    DropdownMenuItem(
        text = {
            Text(
                text = stringResource(R.string.interpret_samsung_notes_menu_add),
            )
        },
        onClick = onAddToNoteClick
    )

}
