/*
 * Draws a circular microphone button in Compose. A fixed-size padded box shows either a one-shot
 * Lottie "done" animation or the mic. The mic shows a pulsing wave under a listening animation
 * while listening and a shadowed static icon otherwise. Click enabling, recoil and the
 * accessibility state text all read the same ListeningMicState, so its enabled and isListening
 * values drive both visuals and interaction. Wave and shadow drawing happen in DrawScope and on
 * the framework canvas.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.util.UiUtils
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.samsung.sesl.compose.foundation.seslRecoil
import feedback.RecoilConfig
import ui.CompositionStrategy
import ui.ViewStrategies

/**
 * Runs in BoxWithConstraints, so the ring starts at half the maximum width in pixels and grows by
 * 8dp. A 200px-wide box at density 2 grows the radius from 100 to 116.
 */
val micButtonContainerContent: @Composable BoxWithConstraintsScope.() -> Unit = {
    val waveColor = colorResource(R.color.interpret_primary_color).copy(alpha = 0.2f)
    val density = LocalDensity.current
    val initRadius = constraints.maxWidth / 2f
    val targetRadius =
        initRadius + with(density) { 8.dp.toPx() }

    val transition = rememberInfiniteTransition(label = "waveBackground")

    val radius = transition.animateFloat(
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

    val alpha = transition.animateFloat(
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
            .drawBehind { drawBehindWave(waveColor, radius, alpha, this) })
}

/**
 * Takes State rather than Float so the values are read at draw time, not when the lambda is
 * created.
 */
@JvmName("drawBehindWave")
fun drawBehindWave(waveColor: Color, radius: State<Float>, alpha: State<Float>, scope: DrawScope) {
    scope.drawCircle(waveColor, radius.value, alpha = alpha.value)
}

@Composable
fun MicButtonContainer(
    @DrawableRes resId: Int,
    @DimenRes size: Int,
    onClick: () -> Unit,
    listeningMicState: ListeningMicState,
    showMicDoneAnimation: Boolean = false,
    strategy: CompositionStrategy = CompositionStrategy()
) {
    // Called in the composable body, so it runs on every recomposition with the current hosting
    // view.
    ViewStrategies.apply(view = LocalView.current, strategies = strategy)

    // While the done animation shows, the mic and its click handler are not composed at all.
    ContainerWithFixedSize(size) {
        if (showMicDoneAnimation) RecordingDone()
        else Mic(resId, onClick, listeningMicState)
    }
}

@Composable
fun ContainerWithFixedSize(
    @DimenRes size: Int,
    content: @Composable () -> Unit
) {
    // size comes before padding, so the content gets the dimension minus 20dp per side; a 120dp
    // dimension leaves 80dp.
    val modifier = Modifier
        .size(dimensionResource(id = size))
        .padding(20.dp)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
fun Mic(
    @DrawableRes micStandByResId: Int,
    onMicClicked: () -> Unit,
    listeningMicState: ListeningMicState
) {
    val context = LocalContext.current
    val enabled = listeningMicState.enabled

    // indication is null, so no ripple is drawn. The semantics block adds to this node without
    // merging descendants.
    var modifier: Modifier = Modifier
        .fillMaxSize()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            onClick = onMicClicked
        )
        .semantics(false) { micSemantics(listeningMicState, context, this) }

    // Given the same enabled flag as clickable, so recoil and click handling switch together.
    modifier = modifier.seslRecoil(RecoilConfig.Button, CircleShape, listeningMicState.enabled)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // isListening decides the content even when the button is disabled.
        if (listeningMicState.isListening) {
            Listening(listeningMicState)
        } else {
            Standby(micStandByResId, listeningMicState.enabled)
        }
    }
}

/**
 * Sets only the state description, choosing the on or off string from isListening.
 */
fun micSemantics(listeningMicState: ListeningMicState, context: Context, semantics: SemanticsPropertyReceiver) {
    val accessText = if (listeningMicState.isListening) {
        context.getString(R.string.interpretation_accessibility_on)
    } else {
        context.getString(R.string.interpretation_accessibility_off)
    }
    semantics.stateDescription = accessText
}

@Composable
private fun Listening(listeningMicState: ListeningMicState) {
    val modifier = Modifier
        .fillMaxSize()
    Box(
        modifier = modifier
    ) {
        // The wave is composed first, so the listening animation draws on top of it.
        WaveBackground()
        ListeningAnimationView(listeningMicState)
    }
}

@Composable
fun Standby(
    @DrawableRes micStandByResId: Int,
    enabled: Boolean
) {

    // The shadow is drawn behind the full box, even when no icon is drawn.
    val modifier = Modifier
        .fillMaxSize()
        .seslShadow()

    Box(
        modifier = modifier
    ) {
        // -1 이면 아이콘을 그리지 않음
        if (micStandByResId != -1) {
            // The inner circle and the icon share one drawBehind; the circle is drawn first so the
            // icon sits over it.
            val innerColor = colorResource(id = R.color.interpret_mic_button_inner_color)
            val painter = rememberVectorPainter(ImageVector.vectorResource(id = micStandByResId))
            Box(
                Modifier
                    .fillMaxSize()
                    .drawBehind {
                        drawCircle(innerColor)
                        painter.run {
                            // When disabled, the icon is drawn at alpha 40 / 100 = 0.4.
                            draw(size, alpha = if (enabled) 1.0f else ImageAlphaDisabled / 100f)
                        }
                    }
            )
        }
    }
}

@Composable
internal fun RecordingDone() {
    val modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.interpret_primary_color), CircleShape)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_mic_done))
        val progress = animateLottieCompositionAsState(composition)

        val context = LocalContext.current
        // The "**" key path matches every layer. The SRC_ATOP filter therefore tints the whole
        // animation with the card color over the primary-color circle.
        val color = context.resources.getColor(R.color.interpret_card_color, context.theme)
        val porterDuffColorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)

        val dynamicProperties = rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                LottieProperty.COLOR_FILTER,
                porterDuffColorFilter,
                "**"
            )
        )

        // recomposition 최적화를 위해 progress에 lambda를 사용
        LottieAnimation(
            composition = composition,
            progress = { readFloatState(progress) },
            modifier = Modifier.fillMaxSize(),
            dynamicProperties = dynamicProperties,
        )
    }
}

@Composable
internal fun WaveBackground() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Passes the shared wave lambda, so radius and alpha come from this box's constraints.
        BoxWithConstraints(Modifier.fillMaxSize(), content = micButtonContainerContent)
    }
}


//==============================================================================//

@Composable
internal fun Test_disabled() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        val resId = R.drawable.ic_mic_standby
        val size = R.dimen.interpretation_mic_button_container
        val listeningMicState = ListeningMicState(
            false,
            false,
            false,
            0f,
            true,
            resId
        )
        val onClick = { }

        MicButtonContainer(
            resId, size, onClick, listeningMicState, showMicDoneAnimation = false
        )
    }
}

@Composable
internal fun Test_enabled() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        val resId = R.drawable.ic_mic_standby
        val size = R.dimen.interpretation_mic_button_container
        // Named arguments leave one ListeningMicState parameter at its default, unlike the six
        // positional values in Test_disabled.
        val listeningMicState = ListeningMicState(
            isListening = false,
            asrReceived = false,
            rms = 0f,
            isFromMic = true,
            deviceResourceId = resId
        )
        val onClick = { }

        MicButtonContainer(
            resId, size, onClick, listeningMicState, showMicDoneAnimation = false
        )
    }
}

@Composable
private fun Modifier.seslShadow(): Modifier {
    val context = LocalContext.current
    // Float-valued dimension resources, read on each composition.
    val keyAlpha = context.resources.getFloat(R.dimen.mic_button_shadow_key_alpha)
    val ambientAlpha = context.resources.getFloat(R.dimen.mic_button_shadow_ambient_alpha)

    // Two layered shadows: a key shadow with 4dp blur shifted 1dp down, then an ambient shadow
    // with 1dp blur and no offset.
    var modifier = advancedShadow(
        alpha = keyAlpha,
        shadowBlurRadius = 4.dp,
        offsetY = 1.dp
    )
    modifier = modifier.advancedShadow(
        alpha = ambientAlpha,
        shadowBlurRadius = 1.dp
    )

    return modifier
}

private fun Modifier.advancedShadow(
    alpha: Float,
    shadowBlurRadius: Dp,
    offsetY: Dp = 0.dp
) = drawBehind {
    val shadowColor = alpha.let {
        Color.Black.copy(
            alpha = alpha
        ).toArgb()
    }
    val transparentColor = Color.Transparent.toArgb()
    // The circle itself is transparent, so only its shadow layer shows. It is centred with radius
    // half the width.
    drawIntoCanvas {
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            color = transparentColor
            setShadowLayer(shadowBlurRadius.toPx(), 0.dp.toPx(), offsetY.toPx(), shadowColor)
        }
        it.drawCircle(Offset(size.width / 2, size.height / 2), size.width / 2, paint)
    }
}

/**
 * Used as a percentage: divided by 100 to give a disabled alpha of 0.4.
 */
private const val ImageAlphaDisabled = 40
