/*
 * Base layout for the effect views, holding a duration, an animation state and a frame-rate
 * policy. Setting the policy picks an effect frame rate. Changing the animation state applies
 * either that rate or the default rate captured at construction, but only on API 35+ when the
 * effect feature is supported. The policy must be set before the state goes to RUNNING for the
 * chosen rate to be used.
 */
package com.samsung.android.sesl.visualeffect

import effecttypes.AnimationState
import effecttypes.FrameRatePolicy
import support.FeatureSupport

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout

abstract class EffectView(
    context: Context?, attrs: AttributeSet?, defAttr: Int
) : LinearLayout(context, attrs, defAttr) {
    var duration = 0L

    // Switches the view's requested frame rate between the default and the effect rate
    var animationState: AnimationState = AnimationState.READY
        /**
         * The new state is stored first. With LOW policy, RUNNING requests 30 and READY restores
         * the default. Under HIGH the rate is null, so the last applied rate is left unchanged.
         */
        private set(value) {
            field = value
            if (Build.VERSION.SDK_INT >= 35 && requestedEffectFrameRate != null) {
                if (FeatureSupport.isSupported()) {
                    if (Build.VERSION.SDK_INT >= 35) {
                        val customFrameRate = when (value) {
                            AnimationState.READY -> defaultFrameRate
                            AnimationState.RUNNING -> requestedEffectFrameRate!!
                        }

                        requestedFrameRate = customFrameRate
                    }
                }
            }
        }

    /**
     * Null means no override is applied. The default of 60 matches the NORMAL policy.
     */
    internal var requestedEffectFrameRate: Float? = 60.0F
        set(value) {
            field = value
        }

    /**
     * Read once at construction, so READY restores the rate the view had when it was built.
     */
    private val defaultFrameRate = if (Build.VERSION.SDK_INT >= 35) {
        requestedFrameRate
    } else {
        60.0F
    }

    var frameRatePolicy: FrameRatePolicy = FrameRatePolicy.NORMAL
        set(value) {
            field = value
            // HIGH maps to null rather than a number, which makes the state setter skip changing
            // the frame rate.
            requestedEffectFrameRate = when (value) {
                FrameRatePolicy.LOW -> 30.0F
                FrameRatePolicy.NORMAL -> 60.0F
                FrameRatePolicy.HIGH -> null
            }
        }
}
