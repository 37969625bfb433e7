package com.samsung.android.app.interpreter.interpretation.view.widget

import e0.q_2
import app.util.h_2

internal class PagerPageContent(
    private val onTtsClicked: (String) -> Unit,
    private val heightsList: q_2<h_2>,
    private val guestText: String?,
    private val hostText: String?,
    private val isBudsConnected: Boolean,
) : (G.z_2, Int, U.o_2, Int) -> Unit {

    override fun invoke(pager: G.z_2, page: Int, composer: U.o_2, changed: Int) {
        val empty = U.n_2.a
        if (page == 0) {
            val composerImpl = composer as U.s_2
            composerImpl.U(-462058927)
            composerImpl.U(-291997690)
            var onHeight = composerImpl.I()
            if (onHeight === empty) {
                // The height lambda has no inputs, so it is created only when the slot holds the
                // empty marker.
                onHeight = { newHeight: Int -> updateFirstHeight(heightsList, newHeight) }
                composerImpl.e0(onHeight)
            }
            composerImpl.q(false)
            composerImpl.U(-291992057)
            val onTtsClickedChanged = composerImpl.g(onTtsClicked)
            var onText = composerImpl.I()
            if (onTtsClickedChanged || onText === empty) {
                // Keying the wrapper on onTtsClicked means ConversationPage receives a new
                // instance whenever onTtsClicked changes.
                onText = { text: String -> onTtsClicked(text) }
                composerImpl.e0(onText)
            }
            composerImpl.q(false)
            ConversationPage(
                onHeight as (Int) -> Unit,
                onText as (String) -> Unit,
                heightsList,
                guestText,
                hostText,
                false,
                isBudsConnected,
                composerImpl,
                196998,
            )
            composerImpl.q(false)
        } else {
            val composerImpl = composer as U.s_2
            composerImpl.U(-461554061)
            composerImpl.U(-291981274)
            var onHeight = composerImpl.I()
            if (onHeight === empty) {
                onHeight = { newHeight: Int -> updateSecondHeight(heightsList, newHeight) }
                composerImpl.e0(onHeight)
            }
            composerImpl.q(false)
            ListeningPage(
                onHeight as (Int) -> Unit,
                false,
                composerImpl,
                54,
            )
            composerImpl.q(false)
        }
    }

    private fun updateFirstHeight(heightsList: q_2<h_2>, newHeight: Int) {
        // Slot 0 is overwritten only when h_2.a on its current value and 0f is true; the pixel
        // height is converted by pixelToDp before storing.
        if (h_2.a(heightsList[0].n, 0f)) {
            heightsList[0] = h_2(pixelToDp(newHeight))
        }
    }

    private fun updateSecondHeight(heightsList: q_2<h_2>, newHeight: Int) {
        // Same rule as updateFirstHeight, applied to the second page's slot at index 1.
        if (h_2.a(heightsList[1].n, 0f)) {
            heightsList[1] = h_2(pixelToDp(newHeight))
        }
    }
}
