/*
 * Wraps a two-argument callback that takes a composer, ignores the integer argument and calls
 * G_2.a again with the ten captured values, that composer and flags derived from the captured
 * `$$changed`.
 */
package R

import g0.q_2
import z.u_2
import z.x0_2

/**
 * Calls [G_2.a] again with the captured arguments and updated change flags.
 */
class ContentRenderer(
    val `$textColor`: q_2?,
    val `$borderColor`: y.L_2?,
    val `$checkedIcon`: U.f0_2?,
    val `$topAppBarState`: x0_2?,
    val `$onTabClick`: n0.N_2?,
    val `$height`: Long,
    val `$contentPadding`: Float,
    val `$verticalPadding`: Float,
    val `$indicatorContent`: u_2?,
    val `$divider`: y7.o_2?,
    val `$$changed`: Int,
) : kotlin.jvm.internal.Lambda<Any>(2), y7.n_2 {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as U.o_2
        (p2 as Number).toInt()
        // Bit 0 is forced on before U.t_2.e0. For example, a captured 4 goes in as 5.
        val changed = U.t_2.e0(`$$changed` or 1)
        G_2.a(`$textColor`, `$borderColor`, `$checkedIcon`, `$topAppBarState`, `$onTabClick`, `$height`, `$contentPadding`, `$verticalPadding`, `$indicatorContent`, `$divider`, composer, changed)
        return k7.q_2.a
    }
}
