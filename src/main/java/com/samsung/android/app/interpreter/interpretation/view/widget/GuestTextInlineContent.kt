/*
 * Draws the clickable play icon shown inline beside guest text: invoke builds a padded modifier,
 * adds a click handler that calls onTtsClicked with guestText, adds a semantics lambda, and hands
 * vector with a localized content description to e9.b_2.b. interactionSource and ripple are passed
 * straight into the click modifier, so the caller decides the press feedback.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import androidx.compose.foundation.layout.c_2
import com.samsung.android.app.interpreter.interpretation.R
import s0.e_2

internal class GuestTextInlineContent(
    private val interactionSource: D.m_2,
    private val ripple: z.e0_2,
    private val onTtsClicked: (String) -> Unit,
    private val guestText: String,
    private val vector: e_2,
) : (String, U.o_2, Int) -> Unit {

    override fun invoke(it: String, composer: U.o_2, changed: Int) {
        // Skip recomposition when the inputs are unchanged
        if ((changed and 0x11) == 16) {
            val skippableComposer = composer as U.s_2
            if (skippableComposer.y()) {
                skippableComposer.N()
                return
            }
        }
        // Only the first padding value, 6, is non-zero; the result is then chained with c_2.c.
        val buttonModifier = androidx.compose.foundation.layout.b_2.k(
            g0.n_2.b,
            6f,
            0.0f,
            0.0f,
            0.0f,
            14,
        ).g(
            c_2.c
        )

        val composerImpl = composer as U.s_2
        val empty = U.n_2.a
        composerImpl.U(1366794521)
        // Kotlin's Boolean or does not short-circuit, so g runs for both onTtsClicked and
        // guestText on every pass; a change to either replaces the click lambda so it never calls
        // an old callback or text.
        val clickChanged = composerImpl.g(onTtsClicked) or composerImpl.g(guestText)
        var onTtsClick = composerImpl.I()
        if (clickChanged || onTtsClick === empty) {
            onTtsClick = { onTtsClicked(guestText) }
            composerImpl.e0(onTtsClick)
        }
        composerImpl.q(false)

        val clickModifier = androidx.compose.foundation.a_2.d(
            buttonModifier,
            interactionSource,
            ripple,
            false,
            null,
            null,
            onTtsClick as () -> Unit,
            28,
        )

        composerImpl.U(1366797364)
        var semanticsModifier = composerImpl.I()
        if (semanticsModifier === empty) {
            semanticsModifier = { semantics: L0.v_2 -> L0.s_2.e(semantics, 0) }
            composerImpl.e0(semanticsModifier)
        }
        composerImpl.q(false)

        val finalBudsIconModifier = L0.l_2.a(
            clickModifier,
            false,
            semanticsModifier as (L0.v_2) -> Unit,
        )

        // The description comes from a string resource, so it follows the app's resources rather
        // than the guest text.
        val contentDescription = w0.c_2.f0(
            composerImpl,
            R.string.interpretation_accessibility_play
        )

        e9.b_2.b(
            vector,
            contentDescription,
            finalBudsIconModifier,
            null,
            null,
            composerImpl,
            0,
            120,
        )
    }
}
