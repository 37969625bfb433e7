/*
 * Shows a language-selection tip popup on an anchor view after a short timer, delivered on the
 * main thread. `show` first dismisses any earlier tip and cancels any pending timer, then
 * schedules a new one. When the timer fires, it builds the popup only if the anchor is still
 * attached. `dismissIfShowing` cancels the timer and hides a visible tip. The `tip` and
 * `disposable` fields carry this state across calls.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.view.View
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.widget.SemTipPopup
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class SelectLanguageTipPopup {
    /**
     * Last popup built by the timer; it is replaced on each firing and never reset to null.
     */
    private var tip: SemTipPopup? = null
    /**
     * Timer subscription; disposing it before it fires stops the popup from being built at all.
     */
    private var disposable: Disposable? = null

    /**
     * Lets Java callers use show(anchorView), with isFaceToFace defaulting to false.
     */
    @JvmOverloads
    fun show(anchorView: View, isFaceToFace: Boolean = false) {
        // Clearing the old tip and timer here means repeated calls leave at most one pending timer
        // and one visible tip.
        tip?.dismiss(false)
        disposable?.dispose()
        disposable = Observable.timer(SHOW_DELAY_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { _: Long ->
                if (anchorView.isAttachedToWindow) {
                    tip =
                        SemTipPopup(anchorView).apply {
                            setMessage(
                                anchorView.context.getString(
                                    R.string.interpretation_select_language_tip,
                                ),
                            )
                            setExpanded(true)
                        }
                    // The target point is shifted left by half the anchor width from its screen
                    // left edge, at its top: an anchor at x=300 that is 100 wide targets x=250.
                    if (isFaceToFace) {
                        val location = IntArray(2)
                        anchorView.getLocationOnScreen(location)
                        tip?.setTargetPosition(
                            location[0] - anchorView.width / 2,
                            location[1],
                        )
                    }
                    Log.Interpretation.i(TAG, "showSelectLanguageTip")
                    tip?.show(-1)
                }
            }
    }

    fun dismissIfShowing() {
        Log.Interpretation.i(TAG, "dismissIfShowing ${tip?.isShowing}")
        // Disposing first also cancels a tip that is scheduled but not yet built, which the
        // isShowing check alone would miss.
        disposable?.dispose()
        if (tip?.isShowing == true) {
            tip?.dismiss(false)
        }
    }

    companion object {
        private const val TAG = "SelectLanguageTipPopup"

        /** The delay before the tip shows, so the anchor has been laid out (the value is not in the code). */
        private const val SHOW_DELAY_MS = 500L
    }
}
