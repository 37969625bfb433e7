package com.samsung.android.app.interpreter.interpretation.view.widget

import android.view.View
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.widget.SemTipPopup
import disposables.SubscriptionHandle
import schedulers.UiSchedulers
import streams.EventSource
import java.util.concurrent.TimeUnit

class SelectLanguageTipPopup {
    private var tip: SemTipPopup? = null
    private var disposable: SubscriptionHandle? = null

    @JvmOverloads
    fun show(anchorView: View, isFaceToFace: Boolean = false) {
        // Drops the tip from an earlier call before scheduling a new one.
        tip?.dismiss(false)
        // The handle is kept so dismissIfShowing can cancel a tip not yet shown.
        disposable = EventSource.timer(TimeUnit.MILLISECONDS)
            .observeOn(UiSchedulers.mainThread()).subscribe { _: Long ->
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
                    if (isFaceToFace) {
                        // In face-to-face mode the tip targets the anchor's top edge, moved left
                        // by half its width, e.g. x=500, width=200 gives 400.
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
        // This also cancels a show that is still pending.
        disposable?.dispose()
        if (tip?.isShowing == true) {
            tip?.dismiss(false)
        }
    }

    companion object {
        private const val TAG = "SelectLanguageTipPopup"
    }
}
