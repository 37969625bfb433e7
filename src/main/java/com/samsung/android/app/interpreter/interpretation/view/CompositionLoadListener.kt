package com.samsung.android.app.interpreter.interpretation.view

import com.airbnb.lottie.A_2
import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.w_2

/**
 * Keeps its three constructor values as public read-only properties.
 */
class CompositionLoadListener(
        val resultRef: w_2,
        val fragment: FaceToFaceFragment,
        val animationView: LottieAnimationView
) : A_2
