/*
 * Tints a Lottie animation once its composition has loaded. On load it builds a color-filter value
 * callback, stores it in the shared reference so the caller can reach it later, and then registers
 * that same callback on the animation view for every key path.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.samsung.android.app.interpreter.interpretation.R
import kotlin.jvm.internal.Ref

class CompositionLoadListener(
        val resultRef: Ref.ObjectRef<LottieValueCallback<ColorFilter>?>,
        val fragment: FaceToFaceFragment,
        val animationView: LottieAnimationView
) : LottieOnCompositionLoadedListener {
    // The body of FaceToFaceFragment.addLottieOnCompositionLoadedListener's lambda.
    override fun onCompositionLoaded(composition: LottieComposition?) {
        resultRef.element = LottieValueCallback<ColorFilter>().apply {
            // A detached fragment has a null context, so the callback is then registered with no
            // value set.
            fragment.context?.let { context ->
                setValue(PorterDuffColorFilter(ContextCompat.getColor(context, R.color.interpretation_appbar_button_tint), PorterDuff.Mode.SRC_IN))
            }
        }
        // The "**" key path matches all content in the composition.
        animationView.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, resultRef.element)
    }
}
