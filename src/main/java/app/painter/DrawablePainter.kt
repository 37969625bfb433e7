package app.painter

import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection

import kotlin.math.roundToInt

/**
 * This painter draws a Drawable. onRemembered() attaches the callback and starts any animation,
 * and onAbandoned() and onForgotten() undo that.
 */
class DrawablePainter(@JvmField val drawable: Drawable) : Painter(), RememberObserver {
    @JvmField
    val redrawState: MutableIntState = mutableIntStateOf(0)

    @JvmField
    val intrinsicSizeState: MutableState<Size>

    /**
     * The callback is built on first use (SwitchLambda case 0).
     */
    @JvmField
    val lazyCallback = lazy { PainterCallback(0, this) }

    init {
        // Size.Unspecified (packed 9205357640488583168L) has NaN width and height: the drawable has no intrinsic size
        val size = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0)
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()) else Size.Unspecified
        intrinsicSizeState = mutableStateOf(size)
        // Drawable reports -1 when it has no intrinsic dimension, so bounds are set only when both
        // are known.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onRemembered() {
        val callback = lazyCallback.value as Drawable.Callback
        val drawable = this.drawable
        drawable.setCallback(callback)
        drawable.setVisible(true, true)
        if (drawable is Animatable) {
            drawable.start()
        }
    }

    /**
     * onAbandoned() and onForgotten() share one teardown path.
     */
    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        val drawable = this.drawable
        // The animation stops before the drawable is hidden and its callback is dropped.
        if (drawable is Animatable) {
            drawable.stop()
        }
        drawable.setVisible(false, false)
        drawable.setCallback(null)
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Alpha in 0..1 is scaled by 255, and the result is clamped to 0..255.
        val value = (alpha * 255).roundToInt().coerceIn(0, 255)
        drawable.setAlpha(value)
        return true
    }

    override fun applyColorFilter(colorFilter: androidx.compose.ui.graphics.ColorFilter?): Boolean {
        // A null filter clears any filter set before.
        val filter: ColorFilter? = colorFilter?.asAndroidColorFilter()
        drawable.setColorFilter(filter)
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // 0 and 1 are Android's LTR and RTL layout direction values.
        val direction = when (layoutDirection) {
            LayoutDirection.Ltr -> 0
            LayoutDirection.Rtl -> 1
        }
        return drawable.setLayoutDirection(direction)
    }

    override val intrinsicSize: Size
        get() = intrinsicSizeState.value

    override fun DrawScope.onDraw() {
        val drawScope = this
        val canvas = drawScope.drawContext.canvas
        // Reading the counter makes Compose redraw when the callback bumps it.
        redrawState.intValue
        // Bounds follow the draw size on every draw, truncated to whole pixels. For example, 100.7
        // x 50.2 becomes 100 x 50.
        val rect = Rect(0, 0, drawScope.size.width.toInt(), drawScope.size.height.toInt())
        val drawable = this@DrawablePainter.drawable
        drawable.setBounds(rect)
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            // restore() sits in finally so it always pairs with save(), even if draw throws.
            canvas.restore()
        }
    }
}
