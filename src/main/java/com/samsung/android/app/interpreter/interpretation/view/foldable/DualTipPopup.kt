/*
 * Shows a tip balloon near the dual-screen anchor view while a preferences badge flag is still
 * set. show() dismisses any earlier tip, checks and counts the badge, and then builds the
 * SemTipPopup after a post to the anchor. onConfigurationChanged dismisses a tip that is still
 * showing, and consume clears the badge directly.
 */
package com.samsung.android.app.interpreter.interpretation.view.foldable

import android.view.View

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.util.UiUtils
import com.samsung.android.widget.SemTipPopup

class DualTipPopup(
    private val anchorView: View,
    private val repository: PreferencesRepository = Repository.preferences
) {
    private val context = anchorView.context

    /**
     * Holds the last tip created; it is not cleared after dismissal, so checks rely on isShowing
     * rather than on null.
     */
    private var dualTip: SemTipPopup? = null

    fun onConfigurationChanged() {
        if (dualTip?.isShowing == true) {
            dualTip?.dismiss(false)
        }
    }

    fun show() {
        dualTip?.dismiss(false)
        if (!repository.needsBadge("dual_screen_icon")) return
        // The count is raised before the popup is posted, so this show counts even if the post
        // never runs.
        incrementBadgeCount()

        // Posting delays the work until the anchor has been laid out, so its width, height and
        // screen position are valid.
        anchorView.post {
            dualTip = SemTipPopup(anchorView).apply {
                setMessage(this@DualTipPopup.context.getString(R.string.interpretation_dual_screen_tip))
                setExpanded(true)

                val siPopupX = IntArray(2)
                anchorView.getLocationOnScreen(siPopupX)
                val offsetPixel = UiUtils.convertDpToPx(this@DualTipPopup.context, 18F).toInt()
                // Targets a point 18 dp in from the anchor's bottom-right corner; for example, an
                // anchor at (100, 200) sized 48 by 48 px, with 18 dp equal to 54 px, gives the
                // target (94, 194).
                val x = siPopupX[0] + anchorView.width - offsetPixel
                val y = siPopupX[1] + anchorView.height - offsetPixel
                setTargetPosition(x, y)

                show(-1)
            }
        }
    }


    private fun incrementBadgeCount() {
        repository.incrementBadgeCount("dual_screen_icon")
        val count = repository.getBadgeCount("dual_screen_icon")
        Log.Interpretation.i(TAG, "getBadgeCount $count")
        // With SHOW_MAX_COUNT at 1, the first counted show already reaches the limit and consumes
        // the badge.
        if (count < SHOW_MAX_COUNT) return

        consume()
    }

    /**
     * Public so callers can clear the badge before the count reaches its limit.
     */
    fun consume() {
        repository.consumeBadge("dual_screen_icon")
    }

    companion object {
        private const val TAG = "DualTipPopup"
        private const val SHOW_MAX_COUNT = 1
    }
}
