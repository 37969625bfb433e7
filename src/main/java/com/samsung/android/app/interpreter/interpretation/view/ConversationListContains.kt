/*
 * Turns membership of one id in a set-valued state into a remembered derived Boolean, so readers
 * recompose only when that membership flips.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

@Composable
private fun ConversationListContains(list: State<Set<Long>>, id: Long) : State<Boolean> {
    return remember {
        derivedStateOf {
            list.value.contains(id)
        }
    }
}
