/*
 * Wraps a two-argument callback that takes a composer, ignores the integer argument and calls
 * G_2.b again with the nine captured values and flags derived from `$$changed`.
 */
package R

/**
 * Calls [G_2.b] again with the captured arguments and updated change flags.
 */
class ContentRendererWrapper(
    val `$span`: y7.n_2?,
    val `$hue`: y7.a_2?,
    val `$lightColor`: g0.q_2?,
    val `$iconColor`: y7.n_2?,
    val `$colorLight`: y7.n_2?,
    val `$isDarkTheme`: Boolean,
    val `$hslColor`: B_2?,
    val `$chipShape`: E.W_2?,
    val `$interaction`: D.m_2?,
    val `$$changed`: Int,
) : kotlin.jvm.internal.Lambda<Any>(2), y7.n_2 {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as U.o_2
        (p2 as Number).toInt()
        // Bit 0 is forced on before U.t_2.e0. For example, a captured 6 goes in as 7.
        val changed = U.t_2.e0(`$$changed` or 1)
        // The chip shape and interaction go to G_2.b in the shape and modifier positions.
        val `$shape` = `$chipShape`
        val `$modifier` = `$interaction`
        G_2.b(`$span`, `$hue`, `$lightColor`, `$iconColor`, `$colorLight`, `$isDarkTheme`, `$hslColor`, `$shape`, `$modifier`, composer, changed)
        return k7.q_2.a
    }
}
