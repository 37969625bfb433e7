/*
 * Builds a two-argument composer callback whose constructor picks one of two bodies. Kind 0
 * renders up to three slots, and each gets a colour chosen from a B_2 by the enabled flag. Kind 1
 * copies a palette into a z6.e_2 that is cached on the composer, then hands it with a theme,
 * layout and a style-wrapped slot to e4.a_2.d. In both kinds, the call is skipped when the flag
 * bits and the composer's y() say so.
 */
package R

import U.s_2
import app.theme2.f_2
import app.theme2.l_2

/**
 * Composes the captured slots: either each slot under a colour taken from a
 * [B_2], or content built from a palette cached in the composition.
 */
class ContentSlotRenderer : kotlin.jvm.internal.Lambda<Any>, y7.n_2 {
    /**
     * Set to 0 or 1 by the constructors; invoke sends any value other than 0 to the palette
     * branch.
     */
    val kind: Int
    /**
     * Holds the leading slot for kind 0 and the content slot for kind 1.
     */
    val `$shadowElevation`: y7.n_2?
    val `$typeState`: Any?
    val `$advance`: Boolean
    /**
     * Holds the trailing slot for kind 0 and the palette for kind 1.
     */
    val `$isInteractive`: Any?
    val `$themeState`: Any?

    constructor(leading: y7.n_2?, colors: B_2?, enabled: Boolean, trailing: y7.n_2?, middle: y7.n_2?) : super(2) {
        kind = 0
        `$shadowElevation` = leading
        `$typeState` = colors
        `$advance` = enabled
        `$isInteractive` = trailing
        `$themeState` = middle
    }

    constructor(palette: f_2?, layout: l_2?, enabled: Boolean, style: N0.O_2?, content: y7.n_2?) : super(2) {
        kind = 1
        `$isInteractive` = palette
        `$themeState` = layout
        `$advance` = enabled
        `$typeState` = style
        `$shadowElevation` = content
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p1 as U.o_2
                // Nothing is composed, and only N() is called, when the low two bits of the flags
                // equal 2 and y() returns true. For example, flags 6 qualify, but 7 do not.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).y()) {
                    (composer as s_2).N()
                } else {
                    val impl = composer as s_2
                    // The optional leading slot is composed between U(1264683960) and q(false), so
                    // that pair runs whether or not the slot is null.
                    impl.U(1264683960)
                    val enabled = `$advance`
                    val colors = `$typeState` as B_2
                    val leading = `$shadowElevation`
                    if (leading != null) {
                        val local = t_2.a
                        // Enabled picks colors.b for the leading slot, else colors.e.
                        val color = if (enabled) colors.b else colors.e
                        U.t_2.a(local.a(n0.s_2(color)), c0.b_2.d(2035552199, C2.a_2(leading, 20), impl), impl, 56)
                    }
                    impl.q(false)
                    val local = t_2.a
                    // The middle content always runs, coloured by colors.a when enabled, else
                    // colors.d, and it receives all three slots.
                    val color = if (enabled) colors.a else colors.d
                    val provided = local.a(n0.s_2(color))
                    val scope = E.g0_2.a
                    val middle = `$themeState` as y7.n_2?
                    val trailing = `$isInteractive` as y7.n_2?
                    U.t_2.a(provided, c0.b_2.d(-1728894036, D2.m_2(scope, leading, trailing, middle), impl), impl, 56)
                    if (trailing != null) {
                        // The trailing slot is composed only when it is present, coloured by
                        // colors.c when enabled, else colors.f.
                        val trailingColor = if (enabled) colors.c else colors.f
                        U.t_2.a(local.a(n0.s_2(trailingColor)), c0.b_2.d(580312062, C2.a_2(trailing, 21), impl), impl, 56)
                    }
                }
                return k7.q_2.a
            }
            else -> {
                val composer = p1 as U.o_2
                // Kind 1 tests the mask 0xb instead of 3. For example, flags 2 or 6 can skip, but
                // 3 cannot.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as s_2).y()) {
                    (composer as s_2).N()
                } else {
                    val impl = composer as s_2
                    impl.V(-1698737239)
                    val palette = `$isInteractive` as f_2
                    // g(palette) tells whether the palette differs from the one seen before, and
                    // I() reads the value cached so far.
                    val changed = impl.g(palette)
                    var cached = impl.I()
                    // rebuild the cached palette when the source changed or nothing is cached yet
                    if (changed || cached === U.n_2.a) {
                        // All eight palette fields, a through h, are copied in order into the
                        // cached scheme.
                        cached = z6.e_2(palette.a, palette.b, palette.c, palette.d, palette.e, palette.f, palette.g, palette.h)
                        impl.e0(cached)
                    }
                    val scheme = cached as z6.e_2
                    impl.q(false)
                    val theme: C6.b_2 = B6.b_2.a
                    val style = `$typeState` as N0.O_2
                    val content = `$shadowElevation`
                    // The content slot is wrapped with the style through z6.n_2 before it reaches
                    // e4.a_2.d.
                    val slot = c0.b_2.b(impl, 102352245, z6.n_2(style, content, 1))
                    e4.a_2.d(`$themeState` as l_2, theme, `$advance`, scheme, slot, impl, 24584, 0)
                }
                return k7.q_2.a
            }
        }
    }
}
