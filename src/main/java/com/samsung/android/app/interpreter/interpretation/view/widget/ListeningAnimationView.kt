package com.samsung.android.app.interpreter.interpretation.view.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import com.samsung.android.app.interpreter.interpretation.R

/**
 * The mic while listening: a filled circle with three bars (left, centre, right) whose height
 * follows the input level (rms, in dB). The centre bar moves most.
 */
@Composable
fun ListeningAnimationView(listeningMicState: ListeningMicState) {
    val circleColor = colorResource(R.color.interpret_primary_color)
    val barColor = colorResource(R.color.interpret_mic_button_inner_color)
    val level by animateFloatAsState(
        rmsLevel(listeningMicState.rms, listeningMicState.isFromMic),
        label = "rmsLevel",
    )
    Box(
        Modifier
            .fillMaxSize()
            .drawBehind {
                drawCircle(circleColor)
                val barWidth = size.width / 10f
                val maxHeight = size.height * 0.4f
                listOf(0.6f, 1f, 0.6f).forEachIndexed { index, factor ->
                    val height = barWidth + (maxHeight - barWidth) * level * factor
                    val x = center.x + (index - 1) * barWidth * 2f
                    drawLine(
                        barColor,
                        Offset(x, center.y - height / 2f),
                        Offset(x, center.y + height / 2f),
                        strokeWidth = barWidth,
                        cap = StrokeCap.Round,
                    )
                }
            }
    )
}

/**
 * Maps rms (dB) to 0..1, from the level where speech starts to the loudest expected one. A headset
 * (not the device mic) reports quieter levels, so its range starts lower.
 * Example: 6 dB from the device mic gives (6 - 2) / (10 - 2) = 0.5.
 */
private fun rmsLevel(rms: Float, isFromMic: Boolean): Float {
    val min = if (isFromMic) 2f else 0f
    val max = if (isFromMic) 10f else 8f
    return ((rms - min) / (max - min)).coerceIn(0f, 1f)
}
