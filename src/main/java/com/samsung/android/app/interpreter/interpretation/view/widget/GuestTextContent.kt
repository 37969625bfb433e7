/*
 * Builds the styled guest-text element: invoke makes a full-width modifier, attaches a semantics
 * lambda tied to guestText, assembles a text style from fixed sizes, getSec600 and a color
 * resource, then passes finalText and the inlineContent map to c0_2.a. The inlineContent map is
 * forwarded unchanged to that call.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import K.W_2
import K.c0_2
import N0.g_2
import androidx.compose.foundation.layout.c_2
import com.samsung.android.app.interpreter.interpretation.R

internal class GuestTextContent(
    private val guestText: String,
    private val finalText: g_2,
    private val inlineContent: Map<String, W_2>,
) : (U.o_2, Int) -> Unit {

    override fun invoke(composer: U.o_2, changed: Int) {
        // Skip recomposition when the inputs are unchanged
        if ((changed and 3) == 2) {
            val skippableComposer = composer as U.s_2
            if (skippableComposer.y()) {
                skippableComposer.N()
                return
            }
        }
        val guestTextModifier = c_2.p(c_2.c(g0.n_2.b, 1.0f), null, 3)
        val composerImpl = composer as U.s_2
        composerImpl.U(1366809600)
        val guestTextChanged = composerImpl.g(guestText)
        // Semantics block is cached and rebuilt only when the guest text changes
        var semanticsModifier = composerImpl.I()
        if (guestTextChanged || semanticsModifier === U.n_2.a) {
            semanticsModifier = { semantics: L0.v_2 -> L0.s_2.d(guestText, semantics) }
            composerImpl.e0(semanticsModifier)
        }
        composerImpl.q(false)
        val finalGuestTextModifier = L0.l_2.a(guestTextModifier, false, semanticsModifier as (L0.v_2) -> Unit)
        // Font size 15 and line height 20 go through the same e4.a_2.y call, so both follow any
        // change to that conversion together.
        val fontSize = e4.a_2.y(15)
        val fontStyle = getSec600(composerImpl, 0)
        val color = j9.c_2.n(composerImpl, R.color.interpretation_dialog_content_color)
        val lineHeight = e4.a_2.y(20)
        val guestTextStyle = N0.O_2(color, fontSize, null, fontStyle, 0L, 0, 0, lineHeight, 16646108)
        c0_2.a(
            finalText,
            finalGuestTextModifier,
            guestTextStyle,
            null,
            0,
            false,
            0,
            0,
            inlineContent,
            null,
            composerImpl,
            0,
            760,
        )
    }
}
