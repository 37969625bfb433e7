/*
 * Pads the preference list on both sides so the content fills only the width ratio that UiUtils
 * gives for the current screen size in dp. The padding is worked out again when preferences are
 * created, when the view is created and on every configuration change. When the ratio is 1 or
 * more, a fixed padding of 10 dp is used instead.
 */
package com.samsung.android.app.interpreter.interpretation.view.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.Extensions.dpToPx
import com.samsung.android.app.interpreter.interpretation.util.UiUtils

open class InterpreterSettingsBasePreferenceFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The list view does not exist yet at this point, so the listView?. call below does
        // nothing. onViewCreated repeats the call once the list is ready.
        resizeContentViewByScreenSize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resizeContentViewByScreenSize()
    }

    /**
     * Rotating or resizing changes screenWidthDp and screenHeightDp, so the ratio and the padding
     * are worked out again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resizeContentViewByScreenSize()
    }

    private fun resizeContentViewByScreenSize() {
        // Side padding keeps the content at the width ratio for the current screen size.
        val ratio = UiUtils.getContentViewWidthRatio(
            resources.configuration.screenWidthDp,
            resources.configuration.screenHeightDp
        )
        // This value is kept whenever the ratio is 1 or more, meaning the content may use the full
        // width.
        var paddingPx = 10.dpToPx()
        if (ratio < 1f) {
            val displayWidthPx = resources.displayMetrics.widthPixels
            // Example: with a ratio of 0.8 and a display width of 1000 px, each side gets (0.2 /
            // 2) × 1000 = 100 px, which leaves 800 px for the content.
            paddingPx = ((1f - ratio) / 2 * displayWidthPx).toInt()
        }
        Log.Interpretation.i(TAG, "resizeContentViewByScreenSize: $ratio $paddingPx")
        listView?.setPadding(paddingPx, 0, paddingPx, 0)
    }

    companion object {
        private const val TAG = "InterpreterSettingsBasePreferenceFragment"
    }
}
