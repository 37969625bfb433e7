/*
 * A Lottie view whose progress shows the face-to-face state: 1 when the target is face to face and
 * 0 when it is not. setLottieProgress either jumps straight to that end value or runs a 400 ms
 * ValueAnimator across the range, feeding each frame through applyAnimatedProgress and calling
 * onEnd when the animation ends.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.samsung.android.app.interpreter.common.log.Log

class FaceToFaceButton(context: Context, attributeSet: AttributeSet? = null) : LottieAnimationView(context, attributeSet) {
    fun setLottieProgress(isTargetFaceToFace: Boolean, shouldAnimate: Boolean, onEnd: () -> Unit) {
        Log.Interpretation.i(TAG, "startLottieAnimation $isTargetFaceToFace $shouldAnimate")
        // On this path onEnd is never called.
        if (!shouldAnimate) {
            val progress = if (isTargetFaceToFace) 1f else 0f
            setProgress(progress)
            return
        }

        (if (isTargetFaceToFace) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)).run {
            duration = 400.toLong()
            // Every frame value is a Float between 0 and 1, which becomes the Lottie progress.
            addUpdateListener { applyAnimatedProgress(it) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                // Android also calls onAnimationEnd after a cancel, so onEnd runs in that case
                // too.
                override fun onAnimationEnd(animation: Animator) = onEnd()
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            start()
        }
    }

    fun applyAnimatedProgress(animator: ValueAnimator) {
        setProgress(animator.animatedValue as Float)
    }

    companion object {
        private const val TAG = "FaceToFaceButton"
    }
}
