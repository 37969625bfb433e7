package app.painter

import U.A0_2
import U.Y_2
import U.t_2

import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableState

import app.util.o_2

import k7.n_2

import n0.l_2

/**
 * This painter draws a Drawable. a() attaches the callback and starts any animation, and b() and
 * c() undo that.
 */
class DrawablePainter(@JvmField val drawable: Drawable) : r0.c_2(), A0_2 {
    @JvmField
    val redrawState: ParcelableSnapshotMutableIntState = t_2.R(0)

    @JvmField
    val intrinsicSizeState: ParcelableSnapshotMutableState<*>

    /**
     * The callback is built on first use through SwitchLambda case 0.
     */
    @JvmField
    val lazyCallback = n_2(SwitchLambda(0, this))

    init {
        // 9205357640488583168L packs NaN width and height: the drawable has no intrinsic size
        val size = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0)
            f1.f_2.i(drawable.intrinsicWidth, drawable.intrinsicHeight) else 9205357640488583168L
        intrinsicSizeState = t_2.S(m0.f_2(size), Y_2.s)
        // Drawable reports -1 when it has no intrinsic dimension, so bounds are set only when both
        // are known.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun a() {
        val callback = lazyCallback.value as Drawable.Callback
        val drawable = this.drawable
        drawable.setCallback(callback)
        drawable.setVisible(true, true)
        if (drawable is Animatable) {
            drawable.start()
        }
    }

    /**
     * b() and c() share one teardown path.
     */
    override fun b() {
        c()
    }

    override fun c() {
        val drawable = this.drawable
        // The animation stops before the drawable is hidden and its callback is dropped.
        if (drawable is Animatable) {
            drawable.stop()
        }
        drawable.setVisible(false, false)
        drawable.setCallback(null)
    }

    override fun d(alpha: Float): Boolean {
        // Alpha in 0..1 is scaled by 255, and the result is passed through w with the bounds 0 and
        // 255.
        val value = A7.a_2.w(A7.a_2.W0(alpha * 255), 0, 255)
        drawable.setAlpha(value)
        return true
    }

    override fun e(colorFilter: l_2?): Boolean {
        // A null filter clears any filter set before.
        val filter: ColorFilter? = if (colorFilter != null) colorFilter.a else null
        drawable.setColorFilter(filter)
        return true
    }

    override fun f(layoutDirection: o_2) {
        // 0 and 1 are Android's LTR and RTL layout direction values.
        val direction = when (layoutDirection) {
            o_2.Ltr -> 0
            o_2.Rtl -> 1
        }
        drawable.setLayoutDirection(direction)
    }

    override fun h(): Long {
        return (intrinsicSizeState.value as m0.f_2).a
    }

    override fun i(drawScope: p0.d_2) {
        val canvas = drawScope.A().m()
        redrawState.s()
        // Bounds follow the draw size on every draw, truncated to whole pixels. For example, 100.7
        // x 50.2 becomes 100 x 50.
        val rect = Rect(0, 0, m0.f_2.d(drawScope.d()).toInt(), m0.f_2.b(drawScope.d()).toInt())
        val drawable = this.drawable
        drawable.setBounds(rect)
        try {
            canvas.k()
            drawable.draw(n0.c_2.a(canvas))
        } finally {
            // j() sits in finally so it always pairs with k(), even if draw throws.
            canvas.j()
        }
    }
}
