/*
 * Animates a host and guest panel layout in two ways: a flip of a view around its X axis, and a
 * transition between flex and normal layouts. getRotatingAnimator builds the flip as two unstarted
 * ObjectAnimators: one shrinks the view while rotating it to the midpoint, and the other grows it
 * back while rotating on. startGuestViewRotatingAnimator runs the two in order inside a lifecycle
 * coroutine, awaiting each through awaitEnd. startFlexModeTransition registers a delayed
 * transition on the scene root before it changes visibilities and LinearLayout weights, so the
 * framework animates the difference.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class InterpretationAnimator {

    companion object {
        /**
         * Shared by every instance: SineIn33 eases the first half of the flip, SineOut33 the
         * second half, and OneEasing the bounds change.
         */
        private val SineIn33 = PathInterpolator(0.33f, 0f, 0.83f, 0.83f)
        private val SineOut33 = PathInterpolator(0.17f, 0.17f, 0.67f, 1f)
        private val OneEasing = PathInterpolator(0.22f, 0.25f, 0f, 1f)

        /**
         * Each holder has only an end value, so every animator starts from the view's current
         * scale. These holders are reused by every animator built.
         */
        private val scaleXDecrease = PropertyValuesHolder.ofFloat("scaleX", 0.7f)
        private val scaleXIncrease = PropertyValuesHolder.ofFloat("scaleX", 1f)
        private val scaleYDecrease = PropertyValuesHolder.ofFloat("scaleY", 0.7f)
        private val scaleYIncrease = PropertyValuesHolder.ofFloat("scaleY", 1f)
    }

    /**
     * Angles in degrees: rotationX goes fromX to middleX to toX, and toY is the final rotationY;
     * see getTargetRotationSet for values.
     */
    data class RotationSet(val fromX: Float, var middleX: Float, var toX: Float, val fromY: Float, val toY: Float)

    // Suspends until the animator ends; cancels the coroutine if the animator was cancelled.
    @SuppressLint("RestrictedApi")
    private suspend fun Animator.awaitEnd() {
        /**
         * Cancelling the coroutine cancels the animator, so a destroyed lifecycle stops the flip.
         */
        suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { cancel() }
            addListener(object : AnimatorListenerAdapter() {
                // On cancel, onAnimationCancel runs before onAnimationEnd, so this flag tells a
                // normal end from a cancelled one when the end callback arrives.
                private var endedSuccessfully = true
                override fun onAnimationCancel(animation: Animator) {
                    endedSuccessfully = false
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    // Detaches itself so a later run of the same animator cannot touch this
                    // finished continuation.
                    animation.removeListener(this)
                    if (cont.isActive) {
                        if (endedSuccessfully) {
                            cont.resume(Unit)
                        } else {
                            cont.cancel()
                        }
                    }
                }
            })
        }
    }

    /**
     * Returns the two halves unstarted; the caller must start the first and begin the second only
     * after the first ends.
     */
    private fun getRotatingAnimator(
        view: View,
        isTargetFaceToFace: Boolean,
        disableView: View? = null
    ): Pair<ObjectAnimator, ObjectAnimator> {
        val targetRotationSet = getTargetRotationSet(isTargetFaceToFace)
        // First half: scales to 0.7 and rotates from fromX to middleX over 200 ms.
        val rotateXAnim1 = ObjectAnimator
            .ofPropertyValuesHolder(
                view,
                scaleXDecrease,
                scaleYDecrease,
                PropertyValuesHolder.ofFloat("rotationX", targetRotationSet.fromX, targetRotationSet.middleX)
            ).apply {
                duration = 200L
                interpolator = SineIn33
            }
        // Dims and blocks disableView for the whole flip; only the listener on the second half
        // restores it.
        rotateXAnim1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                disableView?.isClickable = false
                disableView?.alpha = 0.4f
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }
        })

        val rotateXAnim2 = ObjectAnimator
            .ofPropertyValuesHolder(
                view,
                scaleXIncrease,
                scaleYIncrease,
                PropertyValuesHolder.ofFloat("rotationX", targetRotationSet.middleX, targetRotationSet.toX)
            ).apply {
                duration = 200L
                interpolator = SineOut33
            }
        // This listener is on the first animator, so rotationY jumps to toY at the midpoint, when
        // rotationX is ±90 and the view is edge-on.
        rotateXAnim1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                view.rotationY = targetRotationSet.toY
            }

            override fun onAnimationCancel(p0: Animator) {
            }
        })
        // Added only when a disableView is given; restores clickability and full alpha once the
        // second half ends.
        disableView?.let {
            rotateXAnim2.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    disableView.isClickable = true
                    disableView.alpha = 1f
                }

                override fun onAnimationCancel(p0: Animator) {
                }
            })
        }
        return Pair(rotateXAnim1, rotateXAnim2)
    }

    /**
     * Example: true gives (0, -90, -180, 0, 180); false gives (180, 90, 0, 180, 360).
     */
    private fun getTargetRotationSet(isTargetFaceToFace: Boolean): RotationSet {
        val startX = if (isTargetFaceToFace) 0f else 180f
        return RotationSet(startX, startX - 90f, startX - 180f, startX, startX + 180f)
    }

    fun startGuestViewRotatingAnimator(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        view: View,
        isTargetFaceToFace: Boolean,
        shouldAnimate: Boolean,
        disableView: View? = null
    ) {
        if (shouldAnimate) {
            // Sets a camera distance of ten times the width to keep the 3D rotation from
            // distorting heavily; a view with zero width gets distance 0.
            view.cameraDistance = (view.width * 10).toFloat()
            val animatorPair = getRotatingAnimator(view, isTargetFaceToFace, disableView)
            // If the first half is cancelled, awaitEnd cancels the coroutine and the second half
            // never starts.
            lifecycleCoroutineScope.launch {
                animatorPair.first.start()
                animatorPair.first.awaitEnd()
                animatorPair.second.start()
                animatorPair.second.awaitEnd()
            }
        } else {
            // Without animation, the view jumps to the final angles; its scale is left as it is.
            val targetRotationSet = getTargetRotationSet(isTargetFaceToFace)
            view.rotationX = targetRotationSet.toX
            view.rotationY = targetRotationSet.toY
        }
    }

    fun startFlexModeTransition(
        sceneRoot: ViewGroup,
        hostView: View,
        hostDimViews: List<View>,
        guestView: View,
        guestDimViews: List<View>,
        guestWeightTo: Float,
        flexPanel: View,
        isToFlex: Boolean,
    ) {
        // The view being hidden fades in 100 ms and the one appearing in 200 ms. ChangeBounds has
        // no targets, so it moves every view under sceneRoot over 400 ms.
        val transition = TransitionSet().apply {
            addTransition(Fade().apply {
                duration = if (isToFlex) 100L else 200L
                guestDimViews.forEach {
                    this.addTarget(it)
                }
                hostDimViews.forEach {
                    this.addTarget(it)
                }
            })
            addTransition(Fade().apply {
                duration = if (!isToFlex) 100L else 200L
                addTarget(flexPanel)
            })
            addTransition(ChangeBounds().apply {
                duration = 400L
                interpolator = OneEasing
            })
        }

        // Must run before the changes below, because it records the starting state that the
        // transition animates from.
        TransitionManager.beginDelayedTransition(sceneRoot, transition)

        flexPanel.visibility = if (isToFlex) View.VISIBLE else View.GONE
        hostDimViews.forEach {
            it.visibility = if (isToFlex) View.GONE else View.VISIBLE
        }
        guestDimViews.forEach {
            it.visibility = if (isToFlex) View.GONE else View.VISIBLE
        }

        (guestView.layoutParams as LinearLayout.LayoutParams).apply {
            // Both views must sit in a LinearLayout, or the casts throw. Weights sum to 1: a
            // guestWeightTo of 0.3 gives the host 0.7. Reassigning layoutParams triggers the new
            // layout.
            this.weight = guestWeightTo
            guestView.layoutParams = this
        }

        (hostView.layoutParams as LinearLayout.LayoutParams).apply {
            this.weight = (1 - guestWeightTo)
            hostView.layoutParams = this
        }
    }
}
