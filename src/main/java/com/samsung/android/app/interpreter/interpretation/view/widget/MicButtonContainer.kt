package com.samsung.android.app.interpreter.interpretation.view.widget

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.util.UiUtils

val micButtonContainerContent: @Composable BoxWithConstraintsScope.() -> Unit = {
    val waveColor = colorResource(R.color.interpret_primary_color).copy(alpha = 0.2f)
    val density = LocalDensity.current
    val initRadius = constraints.maxWidth / 2f
    val targetRadius =
        initRadius + with(density) { 8.dp.toPx() }

    val transition = rememberInfiniteTransition(label = "waveBackground")

    val radius by transition.animateFloat(
        initialValue = initRadius,
        targetValue = targetRadius,
        animationSpec = infiniteRepeatable(
            tween(
                1000,
                easing = UiUtils.ONE_EASING,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "scale",
    )

    val alpha by transition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            tween(
                300,
                700,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "opacity",
    )

    Box(
        Modifier
            .fillMaxSize()
            .drawBehind {
                // The circle is centred in the box and grows past its edge.
                drawCircle(waveColor, radius, alpha = alpha)
            })
}
