/*
 * Applies each emitted title and optional subtitle pair to the activity's toolbar, then blanks the
 * collapsing app bar's own texts.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.appcompat.widget.seslSetSubtitle
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.app.interpreter.interpretation.R
import kotlinx.coroutines.flow.FlowCollector

class ToolbarTitlesCollector(
    private val activity: InterpretationActivity
) : FlowCollector<Pair<String, String?>> {

    override suspend fun emit(value: Pair<String, String?>) {
        with(activity) {
            toolbar.title = value.first
            // A null subtitle becomes an empty string, which clears any earlier subtitle; for
            // example, ("Chat", null) shows no subtitle.
            toolbar.subtitle = value.second ?: ""
            // Clear the collapsing toolbar's own title so it does not show over the toolbar title.
            binding.mainContainer
                .findViewById<CollapsingToolbarLayout>(R.id.collapsing_app_bar)
                ?.apply {
                    title = ""
                    seslSetSubtitle("")
                }
        }
    }
}
