package app.animation

import android.animation.ValueAnimator
import android.graphics.Color
import app.shader.ShaderHost

/**
 * Forwards each animation frame to the attribute's update callback; an Int
 * animated value is passed on as a Color when the attribute animates from a Color.
 */
class AttributeUpdateListener(
    private val animator: ValueAnimator,
    private val attribute: AnimatableAttribute,
    private val target: ShaderHost
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * onValueUpdated may be null, in which case frames are dropped without error.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val updateFn = attribute.onValueUpdated as? (ShaderHost, Float, Any?) -> Any?
        val animated = animator.animatedValue

        val refValue = attribute.fromValue
        // A color animation yields packed ARGB ints, so when fromValue is a Color the int is
        // turned back into one; 0xFFFF0000 becomes opaque red.
        if (animated is Int && refValue is Color) {
            updateFn?.invoke(
                target,
                animator.animatedFraction,
                Color.valueOf(animated)
            )
        } else {
            updateFn?.invoke(
                target,
                animator.animatedFraction,
                animated
            )
        }
    }
}
