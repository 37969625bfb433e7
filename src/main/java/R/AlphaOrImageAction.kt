/*
 * Builds a one-argument callback whose constructor decides what it does with its argument. Kind 0
 * writes three computed floats and an origin value onto an n0.L_2. Kind 1 passes an ImageView, the
 * drawable, a string taken from the model and the remaining captured values to f1.f_2.j. Both
 * branches share the same five fields, which hold different things in each.
 */
package R

import U.a1_2
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Either sets scale, alpha and transform origin on a graphics layer from the
 * captured states, or binds a drawable and its source to an [ImageView].
 */
class AlphaOrImageAction : kotlin.jvm.internal.Lambda<Any>, y7.k {
    /**
     * Set to 0 or 1 by the constructors; invoke sends any value other than 0 to the image branch.
     */
    val kind: Int
    val `$subject`: Any?
    val `$typeAction`: Any?
    val `$themeColor`: Any?
    val `$secondary`: Any?
    val `$easeIn`: Boolean

    constructor(drawable: Drawable?, model: L3.n_2?, options: C0.Q_2?, placeholder: Int?, flag: Boolean) : super(1) {
        kind = 1
        `$subject` = drawable
        `$typeAction` = model
        `$themeColor` = options
        `$secondary` = placeholder
        `$easeIn` = flag
    }

    /**
     * For kind 0, the scale and alpha values are read only when flag is false, and state.c is read
     * only when flag is true.
     */
    constructor(flag: Boolean, state: y.L_2?, origin: U.f0_2?, scale: y.h0_2?, alpha: y.h0_2?) : super(1) {
        kind = 0
        `$easeIn` = flag
        `$subject` = state
        `$typeAction` = origin
        `$themeColor` = scale
        `$secondary` = alpha
    }

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val layer = p1 as n0.L_2
                val scale = `$themeColor` as a1_2
                val state = `$subject` as y.L_2
                val flag = `$easeIn`
                // With flag true, f and h get the same value: 1.0 when state.c holds true, else
                // 0.8. With flag false, both get scale's current value.
                layer.f(
                    if (!flag) (scale.value as Number).toFloat()
                    else if (state.c.value as Boolean) 1.0f else 0.8f
                )
                layer.h(
                    if (!flag) (scale.value as Number).toFloat()
                    else if (state.c.value as Boolean) 1.0f else 0.8f
                )
                // Same choice as above, but with a fallback of 0.0. So flag true with state.c
                // false gives f = h = 0.8 and b = 0.0.
                layer.b(
                    if (!flag) ((`$secondary` as a1_2).value as Number).toFloat()
                    else if (state.c.value as Boolean) 1.0f else 0.0f
                )
                layer.n(((`$typeAction` as U.f0_2).value as n0.Q_2).a)
                return k7.q_2.a
            }
            else -> {
                val view = p1 as ImageView
                // The model's o must be a String or null, or this cast throws.
                val source = (`$typeAction` as L3.n_2).o as String?
                f1.f_2.j(view, `$subject` as Drawable?, source, `$themeColor` as C0.Q_2?, `$secondary` as Int?, `$easeIn`)
                return k7.q_2.a
            }
        }
    }
}
