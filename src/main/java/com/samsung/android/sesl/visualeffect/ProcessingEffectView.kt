/*
 * Inflates a processing layout holding a sparkle ripple view and a Lottie view, and exposes tuning
 * values for the sparkle. Most properties are only stored here. The count listener and the mask
 * path are the ones passed straight to the ripple view. The ripple view is assigned in init, so
 * those forwards work only once construction has finished.
 */
package com.samsung.android.sesl.visualeffect

import com.samsung.android.app.interpreter.interpretation.R

import sparkle.SparkleFadeParams

import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater

import com.airbnb.lottie.LottieAnimationView
import com.samsung.android.sesl.visualeffect.surfaceeffects.ripple.MultiRippleView

import java.util.function.Consumer

class ProcessingEffectView(context: Context?, attrs: AttributeSet?) : EffectView(context, attrs, 0) {
    private lateinit var sparkleView: MultiRippleView
    lateinit var processingLottieView: LottieAnimationView
    var sparkleColor: Int
    var sparkleFadeParams: SparkleFadeParams
    /**
     * Forwards the listener, null included, to the ripple view before storing it, so the two stay
     * in step.
     */
    var onSparkleCountUpdatedListener: Consumer<Int>? = null
        set(value) {
            sparkleView.setAnimationCountChangeListener(value)
            field = value
        }
    var sparkleInterval = 470L
        set(value) {
            // sparkle is too faster if the interval value is too low
            // so enforce to limit the interval as 100 at the minimum
            if (value < 100L) {
                Log.e("EffectView", "interval is too low. minimum supported interval is 100")
            }
            // Values below 100 are logged and clamped: 50 becomes 100, while 470 is kept as it is.
            field = if (value < 100L) { 100L } else { value }
        }
    var sparkleStrength = 0.45f
    var sparkleSizeScale = 1.0f
    var sparkleDuration = 3100L

    /**
     * The layout is inflated into this view before lookups, and requireViewById throws if an id is
     * missing. The color and fade parameters have no initializers, so they must be assigned here;
     * the default color is opaque red.
     */
    init {
        LayoutInflater.from(this.context).inflate(R.layout.layout_processing, this)
        sparkleView = requireViewById(R.id.sparkleView)
        sparkleColor = Color.parseColor("#FF0000")
        processingLottieView = requireViewById(R.id.processingLottieView)
        sparkleFadeParams = SparkleFadeParams(0.0f, 0.5f, 1.0f)
    }

    /**
     * Delegates to the ripple view, which holds the only copy of the path.
     */
    fun setMaskPath(path: Path?) {
        sparkleView.setMaskPath(path)
    }

    fun getMaskPath(): Path? {
        return sparkleView.getMaskPath()
    }
}
