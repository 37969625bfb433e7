package com.samsung.android.app.interpreter.translation.view

import F0.s0_2
import N0.M_2
import N0.O_2
import R.n0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.samsung.android.app.interpreter.translation.R
import j9.c_2
import app.functions.a_2

/**
 * Source text laid out inside the box: text that overflows a single line is shown with the
 * animated partial view, shorter text is a single line that switches to edit mode on click.
 */
internal class ExpandableTextContent(
    private val sourceText: String,
    private val screen: TranslationScreen,
    private val onChangeToEditMode: a_2,
    private val onExpandClick: a_2,
    private val isExpanded: Boolean,
) {

    @Composable
    operator fun invoke(boxWithConstraints: E.t_2) {
        val textStyle = O_2(
            color = c_2.n(R.color.translate_text_color),
            fontFamily = TranslationTheme.sec400,
            fontSize = e4.a_2.y(14),
            fontWeight = S0.v_2.o,
            lineHeight = e4.a_2.y(21),
        )
        val textMeasurer = a.a_2.M()
        val fontFamilyResolver = s0_2.i.current
        val density = s0_2.f.current
        val boxScope = boxWithConstraints as E.u_2
        val layoutResult1 = M_2.a(textMeasurer, sourceText, textStyle, 2, 1, boxScope.b, fontFamilyResolver, 712)
        // When the first layout result's check passes, both measured heights feed the partial
        // view; otherwise a single clickable line is drawn.
        if (layoutResult1.d()) {
            val layoutResult2 = M_2.a(textMeasurer, sourceText, textStyle, 3, 0, boxScope.b, null, 984)
            // Only the low 32 bits of the packed value are kept and converted through the density.
            val dimensionHeight = density.r0((layoutResult1.c and 0xFFFFFFFFL).toInt())
            val dimensionFullHeight = density.r0((layoutResult2.c and 0xFFFFFFFFL).toInt())
            screen.AnimatedSourcePartial(
                sourceText,
                dimensionHeight,
                dimensionFullHeight,
                textStyle,
                onChangeToEditMode,
                onExpandClick,
                isExpanded,
            )
        } else {
            val modifier = androidx.compose.foundation.layout.b_2.k(
                androidx.compose.foundation.layout.c_2.p(
                    androidx.compose.foundation.layout.c_2.c(g0.n_2.b, 1f),
                    null, 3,
                ),
                0f, 0f, 0f, 24f,
                7,
            )
            // Remembered so the same interaction source survives recomposition.
            val interactionSource = remember { D.m_2() }
            // Rebuilt only when onChangeToEditMode changes, so the click lambda stays stable
            // across recompositions.
            val onClick: () -> Unit = remember(onChangeToEditMode) {
                { onChangeToEditMode() }
            }
            // Text is cut to one line, and a click switches to edit mode.
            n0_2.b(
                sourceText,
                androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, null, onClick, 28),
                overflow = 1,
                maxLines = 1,
                style = textStyle,
            )
        }
    }
}
