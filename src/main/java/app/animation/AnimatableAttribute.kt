/*
 * Holds the settings for one animated value: by default a linear run from 0f to 1f that restarts
 * forever, plus an optional lifecycle listener and a per-frame callback given the host, fraction
 * and value.
 */
package app.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import app.shader.ShaderHost

data class AnimatableAttribute(
    val duration: Long,
    val delay:    Long = 0L,
    val fromValue: Any = 0.0f,
    val toValue: Any = 1.0f,
    val interpolation: Interpolator = LinearInterpolator(),
    val repeatMode: Int = ValueAnimator.RESTART,
    val repeatCount: Int = ValueAnimator.INFINITE,
    val animationListener: Animator.AnimatorListener?,
    val onValueUpdated: ((ShaderHost, Float, Any) -> Any)?
)
