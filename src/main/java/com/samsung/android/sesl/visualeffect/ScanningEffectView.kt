/*
 * Hosts a scanning effect made of two MultiRippleView children, a ripple layer and a sparkle
 * layer, which are inflated from a layout when the view is built. The sparkle and ripple settings
 * live here as mutable properties seeded from the companion defaults. One clip path is always
 * pushed to both children together.
 */
package com.samsung.android.sesl.visualeffect

import com.samsung.android.app.interpreter.interpretation.R

import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import com.samsung.android.sesl.visualeffect.surfaceeffects.ripple.MultiRippleView
import ripple.RippleConfig
import sparkle.SparkleFadeParams

class ScanningEffectView(
    context: Context,
    attrs: AttributeSet?,
) : EffectView(context, attrs, 0) {
    lateinit var multiRippleView: MultiRippleView
    lateinit var sparkleView: MultiRippleView
    var startPoint: PointF = PointF(0f, 0f)
    /**
     * PathInterpolator takes the two cubic Bézier control points (x1, y1, x2, y2); the curve's end
     * points are fixed at (0, 0) and (1, 1).
     */
    var interpolator: Interpolator = PathInterpolator(0.22f, 0.5f, 0f, 1f)
    var sparkleStrength = 0.25f
    var sparkleScale = 1.45f
    var sparkleColor = DEFAULT_SPARKLE_COLOR
    var sparkleFadeParams = DEFAULT_SPARKLE_FADE_PARAMS

    var rippleInnerColor = DEFAULT_RIPPLE_INNER_COLOR
    var rippleCenterColor = DEFAULT_RIPPLE_CENTER_COLOR
    var rippleOuterColor = DEFAULT_RIPPLE_OUTER_COLOR
    var rippleConfigs = arrayListOf(
        RippleConfig(0),
        RippleConfig(60),
        RippleConfig(0),
        RippleConfig(80),
    )

    init {
        // Inflates with this view as the parent, so both children exist before the lookups below;
        // requireViewById throws when an id is missing from the layout instead of returning null.
        LayoutInflater.from(context).inflate(R.layout.sesl_scanning_layout, this)
        multiRippleView = requireViewById(R.id.multiRippleView)
        sparkleView = requireViewById(R.id.sparkleView)

        duration = 2000L
    }

    /**
     * Both layers get the same path, so ripples and sparkles are clipped alike; a null path is
     * passed through unchanged.
     */
    fun setMaskPath(maskPath: Path?) {
        sparkleView.maskPath = maskPath
        multiRippleView.maskPath = maskPath
    }

    /**
     * Reads only the sparkle layer, which matches the ripple layer as long as the path is set
     * through setMaskPath.
     */
    fun getMaskPath() = sparkleView.maskPath

    companion object {
        val DEFAULT_SPARKLE_COLOR = Color.parseColor("#FFFFFF")
        val DEFAULT_RIPPLE_INNER_COLOR = Color.parseColor("#2275FF")
        val DEFAULT_RIPPLE_CENTER_COLOR = Color.parseColor("#23C492")
        val DEFAULT_RIPPLE_OUTER_COLOR = Color.parseColor("#2275FF")

        val DEFAULT_SPARKLE_FADE_PARAMS =
            SparkleFadeParams(inStart = 0f, inEnd = 0.65f, outEnd = 1f)
    }
}
