package com.samsung.android.app.interpreter.interpretation.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.toColorInt
import androidx.core.graphics.ColorUtils
import java.lang.ref.WeakReference
import java.text.BreakIterator
import java.util.regex.Pattern
import kotlin.math.cos
import kotlin.math.sin

/**
 * TextView that reveals text block by block, each block fading in from transparent and blurred to
 * opaque and sharp. A new text first fades out the current blocks, then appends the new ones one
 * at a time.
 */
class ParagraphTransitionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,

    ) : AppCompatTextView(context, attrs, defStyleAttr) {

    // 애니메이션 관련 설정 변수들
    private var separateType = AnimationSeparateType.ENTIRE
    private var animationDuration = 300L
    private var animationInterpolator: Interpolator = PathInterpolator(0.36f, 0f, 0.63f, 1f)

    // 지연 시간 (블록 단위 등장 시 간격)
    internal var intervalDelay = 60L

    // 블러 강도
    internal var baseBlurRadius = 0.5f

    // 텍스트 블록별 애니메이션 상태를 저장하는 내부 클래스
    inner class AnimatedSpan : ReplacementSpan() {
        // 현재 블록의 투명도 (0f ~ 1f)
        private var alpha: Float = 0f

        // 현재 블록에 적용된 블러 반경
        private var currentBlurRadius = calculateAdjustedBlurRadius()

        /**
         * 투명도 업데이트 콜백
         * @param a 새 투명도 값
         */
        fun updateAlpha(a: Float) {
            alpha = a
            invalidate()
        }

        /**
         * 블러 반경 업데이트 콜백
         * @param b 새 블러 반경 값
         */
        fun updateBlurRadius(b: Float) {
            currentBlurRadius = b
            invalidate()
        }

        /**
         * 현재 텍스트 크기에 맞춰 블러 강도를 계산
         * - 텍스트 크기가 클수록 더 큰 블러 반경 적용
         */
        private fun calculateAdjustedBlurRadius(): Float {
            // Base radius in px scales with text size in sp. For example, density 3 and
            // baseBlurRadius 0.5 give 1.5px; 48px text at 3px per sp is 16sp, so the result is
            // 24px.
            val baseRadiusPx = density * baseBlurRadius
            val scaleFactor = textSize / TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 1f, resources.displayMetrics
            )
            return scaleFactor * baseRadiusPx
        }

        /**
         * 단일 ValueAnimator 생성
         * - 지정된 범위 내 애니메이션 수행
         * - interpolator, 지연, 지속 시간 적용
         * - 완료 후 runningAnimators 리스트에서 자동 제거
         */
        private fun createAnimator(
            start: Float,
            end: Float,
            dur: Long,
            delay: Long,
            block: (Float) -> Unit
        ): ValueAnimator {
            return ValueAnimator.ofFloat(start, end).apply {
                duration = dur
                startDelay = delay
                interpolator = animationInterpolator
                addUpdateListener {
                    block(it.animatedValue as Float)
                    invalidate()
                }
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The entry for this animator is dropped here. The finish callbacks
                            // run only when no tracked animator is left, so with several blocks
                            // they fire once, after the last alpha or blur animator ends.
                            runningAnimators.removeIf { refersTo(this@apply, it) }
                            if (runningAnimators.isEmpty()) {
                                isAnimationOngoing = false
                                onTransitionFinish()
                            }
                            super.onAnimationEnd(animation)
                        }
                    }
                )
            }.also {
                // Registered before start() so the entry already exists whenever onAnimationEnd
                // removes it.
                runningAnimators.add(WeakReference(it))
                it.start()
            }
        }

        /**
         * 블록 애니메이션 실행
         * @param duration 지속 시간
         * @param delay 지연 시간
         * @param isFadeIn true면 등장, false면 사라짐
         * - 내부적으로 alpha, blurRadius 두 애니메이션을 동시에 실행
         */
        fun animate(duration: Long, delay: Long, isFadeIn: Boolean) {
            // Fade-out starts from the block's current alpha, so a block that is still fading in
            // does not jump to full opacity.
            val a0 = if (isFadeIn) 0f else alpha
            val a1 = if (isFadeIn) 1f else 0f
            // Fade-in always starts from the full radius, recomputed for the current text size.
            // Fade-out starts from whatever radius the block has reached.
            val b0 = if (isFadeIn) calculateAdjustedBlurRadius() else currentBlurRadius
            val b1 = if (isFadeIn) 0f else calculateAdjustedBlurRadius()

            createAnimator(a0, a1, duration, delay, ::updateAlpha)
            createAnimator(b0, b1, duration, delay, ::updateBlurRadius)
        }

        /**
         * Canvas에 실제로 텍스트를 그리기
         * - grdient tiniting 사용시 gradientTintPaint 적용
         * - 일반 텍스트 그릴 동안에도 이전에 적용되어있던 paint 으로 그림으로써 블러가 생기는 방식
         */
        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val originalAlpha = paint.alpha
            val originalMaskFilter = paint.maskFilter

            // Scales the paint alpha. For example, block alpha 0.5 with paint alpha 255 gives 127.
            paint.alpha = (alpha * originalAlpha).toInt()
            // BlurMaskFilter needs a radius above 0, so a fully sharp block draws with no filter.
            paint.maskFilter = if (currentBlurRadius > 0f) {
                BlurMaskFilter(currentBlurRadius, BlurMaskFilter.Blur.NORMAL)
            } else null

            // 그라디언트 Tint Paint 존재하는 경우에 게속해서 다른 애니메이션이 이루어지면서 (alpha가 변하면서) gradientTintPaint 로 사용되는 코드
            if (withTintColor && gradientTintPaint != null) {
                // A copy carries the gradient shader, so the shared paint never keeps it after
                // this draw.
                val p = Paint(paint).apply {
                    shader = gradientTintPaint?.shader
                    alpha = paint.alpha
                }
                canvas.drawText(text, start, end, x, y.toFloat(), p)
            } else {  // 해당 블록에만 animation이 적용되어있는 경우 기본 모드일 경우
                canvas.drawText(text, start, end, x, y.toFloat(), paint)
            }

            // The paint is shared with the rest of the layout, so alpha and mask filter must be
            // restored after each block.
            paint.alpha = originalAlpha
            paint.maskFilter = originalMaskFilter
        }

        /**
         * 해당 스팬이 차지하는 텍스트 너비(px) 계산
         */
        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // Only the width is reported. fm is left untouched, so line height comes from the
            // font.
            return paint.measureText(text.substring(start, end)).toInt()
        }
    }

    // 텍스트를 애니메이션 블록으로 분리하는 기준
    enum class AnimationSeparateType {
        CHARACTER, // 문자 단위
        WORD, // 단어 단위
        LINE, // 한 줄 단위
        ENTIRE // 전체 텍스트 단위
    }

    // 텍스트 변화 이벤트 listening, 애니메이션이 동작되는 시점의 라이프 사이클을 캐치하는 인터페이스
    interface OnParagraphTransitionListener {
        // transition 이 끝났을때 호출 되는 함수
        fun onTransitionFinish(view: ParagraphTransitionTextView)

        // 애니메이션 시작 되었을 때 호출되는 함수
        fun onTransitionStart(view: ParagraphTransitionTextView)

        // 애니메이션이 중간에 취소 되었을 때 호출되는 콜백 함수
        fun onTransitionCancel(view: ParagraphTransitionTextView)
    }

////////////////////////////////////////////////////////////////////////////////////////////////////

    fun setTextChangeListener(listener: (String) -> Unit) {
        textChangeListener = listener
    }

    fun setTextWithAnimation(
        text: String,
        separateType: AnimationSeparateType = AnimationSeparateType.ENTIRE,
        withColorTint: Boolean = false
    ) {
        if (this.text.toString().trimEnd() == text.trimEnd()) return

        this.separateType = separateType
        this.withTintColor = withColorTint

        // 기존 텍스트 분할 데이터 초기화
        this.separatedTextChunks.clear()

        // 텍스트 분리 단계 수행: 문자, 단어, 줄, 전체 중 택 1
        separateText(text, separateType)

        // 전달 받은 텍스트에 대해 애니메이션을 구성하고 순차적으로 실행
        startAnimation()
    }

    fun setAnimator(duration: Long, interpolator: Interpolator, delay: Long = intervalDelay) {
        animationDuration = duration
        animationInterpolator = interpolator
        intervalDelay = delay
    }

    fun setIntervalDelay(delay: Long) {
        intervalDelay = delay
    }

    fun setBlurRadius(radius: Float) {
        baseBlurRadius = radius
    }

    // 애니메이션 프로세스 리스너 등록
    fun setOnParagraphTransitionListener(listener: OnParagraphTransitionListener?) {
        onParagraphTransitionListener = listener
    }

////////////////////////////////////////////////////////////////////////////////////////////////////

    // 핵심 로직
    // text 가 바뀔 때 호출되는 리스너
    private var textChangeListener: ((String) -> Unit)? = null

    // 각 텍스트 조각(Span)을 관리하는 리스트 - 동적으로 span 들을 생성하고 애니메이션을 재생하기 위해서 사용됨
    private val animationSpans = mutableListOf<AnimatedSpan>()

    // 현재 실행 중인 애니메이션 객체 리스트 (ValueAnimator를 약참조로 관리) - 애니메이션 종료시 attach 된 애니메이션 object 를 제거하기 위해서
    internal val runningAnimators = mutableListOf<WeakReference<ValueAnimator>>()

    // 분할된 텍스트 조각들을 저장하는 리스트 - 생성 후 애니메이션 block 들을 만든 후 분할된 textChunk 들을 애니메이션 spans 들로 변환할 때 사용
    private var separatedTextChunks = mutableListOf<String>()

    // 애니메이션 시작 시 지연 작업을 등록하는 리스트 - 애니메이션 재생 중 애니메이션을 종료 시키는 기능이 있을 때 모든 애니메이션 block 이 달린 runnable 을 취소 도중에 실행 안되게
    // cancelAnimations() 에서 사용됨
    private val scheduledTasks = mutableListOf<Runnable>()

    // 애니메이션 진행 시 사용되는 투명도 그라데이션 색상 리스트 - gradient tint 를 보여지게 할 때 사용됨
    private var gradientColors = intArrayOf(
        "#8F74FF".toColorInt(),
        "#3E85FB".toColorInt(),
        "#88E6E3".toColorInt(),
        "#C3F8AE".toColorInt()
    )

    // 화면 밀도 (DPI 대응용) - 텍스트 블러, gradient start and end point 위치 조정 등에서 사용
    private val density = context.resources.displayMetrics.density

    // 애니메이션 프로세스 lifecycle event listener - 애니메이션 작업 진행시 타 클래스에서 작용할 함수들 set
    private var onParagraphTransitionListener: OnParagraphTransitionListener? = null

    // Gradient tint 적용 여부 - gradient tint 를 사용할 지 안할지 결정하는 변수
    private var withTintColor: Boolean = false

    // 애니메이션이 진행 중인지 여부를 추적하는 변수
    var isAnimationOngoing: Boolean = false
        /**
         * Only changed internally: set when a round starts, cleared when the last tracked animator
         * ends.
         */
        private set

    // gradient tint 의 투명도 값
    private var gradientAlpha = 0f

    // 위에 사용되는 alpha 값과 연동되는 애니메이션
    private var gradientAlphaAnimator: ValueAnimator? = null

    // LinearGradient shader를 적용할 Paint - paint 상태에 대한 object 를 클래스 내부로 생성후 플래그 적용후 draw() 에서 참조 후 사용될 paint object
    private var gradientTintPaint: Paint? = null

    // setText 과정 이후 text clear animation 이 끝났을 때 호출되는 콜백 함수 - 애니메이션 끝난다음 text 지우고 사용될 콜백 regsiter
    private var onClearTextAnimationEnd: (() -> Unit)? = null


////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 텍스트를 작은 청크로 분리하는 함수
     * - 분리된 청크는 나중에 애니메이션 적용에 사용됨
     *
     * @param text 분리 대상 텍스트
     * @param separateType 분리 기준 (한 줄, 전체, 단어, 글자)
     *
     * 동작 순서:
     *  - text 분리
     *  - 분리 된 텍스트를 애니메이션 청크 큐에 넣는다.
     */
    private fun separateText(
        text: String,
        separateType: AnimationSeparateType
    ) {
        when (separateType) {
            // 글자 단위 애니메이션일 때 - 한 글자씩 분리
            /**IMPORTANT: 다국어 지원을 위하여 BreakIterator를 사용함.**/
            AnimationSeparateType.CHARACTER -> {
                // Character instances split on user-perceived characters, so surrogate pairs and
                // combining marks stay in one block.
                val iterator = BreakIterator.getCharacterInstance()
                iterator.setText(text)

                var start = iterator.first()
                while (start != BreakIterator.DONE) {
                    val end = iterator.next()
                    // The final next() returns DONE after the last boundary, which ends the loop
                    // without adding an empty chunk.
                    if (end != BreakIterator.DONE) {
                        separatedTextChunks.add(text.substring(start, end))
                    }
                    start = end
                }
            }
            // 단어 단위 애니메이션일 때 - 공백으로 분리
            AnimationSeparateType.WORD -> {
                text.run {
                    // Runs of whitespace, including newlines, are separators. Leading whitespace
                    // yields an empty first token.
                    var finalOutput = Pattern.compile("\\s+")
                        .matcher(this)
                        .let { matcher ->
                            if (matcher.find()) {
                                var lastEnd = 0
                                buildList {
                                    do {
                                        // append word groups
                                        add(substring(lastEnd, matcher.start()))
                                        lastEnd = matcher.end()
                                    } while (matcher.find())
                                    // last one
                                    add(substring(lastEnd, length))
                                }
                            } else {
                                // no matches
                                listOf(this)
                            }
                        }
                    // Every chunk, including the last, gets one trailing space, so "a  b\nc"
                    // becomes "a ", "b ", "c ".
                    finalOutput.forEachIndexed { idx, s ->
                        if (idx != finalOutput.lastIndex + 1) {
                            separatedTextChunks.add("$s ")
                        }
                    }
                }
            }
            // 줄바꿈 단위 애니메이션일 때 - 줄바꿈 문자열 기준 분리
            AnimationSeparateType.LINE -> separatedTextChunks.addAll(text.split(Regex("(?<=\n)")))
            // 전체 애니메이션
            AnimationSeparateType.ENTIRE -> separatedTextChunks.add(text)
        }
    }

    /**
     * AnimatedSpan 리스트를 사용해 딜레이를 두고 순차적으로 애니메이션 실행
     * - 각 딜레이는 index * intervalDelay 로 계산
     * - 각 span의 애니메이션 등장
     * - 마지막 span 처리 시 gradient tint 제거도 수행
     */
    fun startAnimation() {
        // Pending runnables from an earlier round must be removed first, or they would append old
        // tokens to the new builder.
        cancelAnimations()
        clearTextWithAnimation {
            onTransitionStart()
            isAnimationOngoing = true

            val builder = SpannableStringBuilder()
            separatedTextChunks.forEachIndexed { index, token ->
                val delayMs = index * intervalDelay
                val runnable = Runnable {
                    // Every runnable appends to the same builder, so each block's span covers only
                    // its own token.
                    val start = builder.length
                    builder.append(token)
                    val end = builder.length

                    val span = AnimatedSpan()
                    builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    animationSpans += span

                    // The whole builder is set again for each block, which also calls
                    // textChangeListener once per block.
                    setText(builder, BufferType.SPANNABLE)

                    // 블록별 fade-in 애니메이션
                    span.animate(animationDuration, delay = 0L, isFadeIn = true)

                    invalidate()

                    // 마지막 블록이 등장하면 tint 제거
                    if (index == separatedTextChunks.lastIndex) {
                        if (withTintColor) animateGradientAlpha(0f)
                    }
                }
                // Kept so cancelAnimations can remove the runnable before it runs.
                scheduledTasks.add(runnable)
                postDelayed(runnable, delayMs)
            }
        }
    }

    /**
     * 기존 텍스트를 사라지게 하고, 애니메이션 종료 후 텍스트 초기화 및 콜백 수행
     * @param onComplete 초기화 후 실행할 콜백 함수
     *
     * 동작:
     * - 애니메이션 중인 span이 없으면 즉시 실행
     * - 마지막 span의 애니메이션 종료 시 onComplete 호출
     */
    private fun clearTextWithAnimation(onComplete: (() -> Unit)? = null) {
        // With no visible blocks, the text is cleared and onComplete runs synchronously.
        if (animationSpans.isEmpty()) {
            // 종료 애니메이션이 없다면 바로 실행
            setText("")
            onComplete?.invoke()
        } else {
            // Stored rather than run now. onTransitionFinish invokes it once all the 100ms
            // fade-outs have ended, then clears it.
            onClearTextAnimationEnd = { clearTextAndNotify(onComplete) }
            // 여러 블록 동시에 fade-out만 실행
            animationSpans.forEach { span ->
                span.animate(100L, delay = 0L, isFadeIn = false)
            }
        }
    }

    companion object {
        /** True when the weak reference still holds this very animator. */
        @JvmStatic
        fun refersTo(animator: ValueAnimator, ref: WeakReference<ValueAnimator>): Boolean = ref.get() == animator
    }

    fun clearTextAndNotify(onComplete: (() -> Unit)?) {
        animationSpans.clear()
        setText("")
        onComplete?.invoke()
    }

    /**
     * 애니메이션 완료 리스너 트리거
     * - 텍스트 애니메이션 종료 후 로직 처리
     */
    internal fun onTransitionFinish() {
        val clearEnd = onClearTextAnimationEnd
        if (clearEnd == null) onParagraphTransitionListener?.onTransitionFinish(this)
        // 애니메이션 완료 후 콜백에 등록된 함수(s)가 동작
        clearEnd?.invoke()
        onClearTextAnimationEnd = null
    }

    /**
     * 애니메이션 취소 시 호출되는 리스너 트리거
     * - 텍스트 애니메이션이 중간에 취소되는 경우 로직 처리
     */
    private fun onTransitionCancel() {
        onParagraphTransitionListener?.onTransitionCancel(this)
    }

    /**
     * 애니메이션 시작 시 호출되는 리스너 트리거
     */
    private fun onTransitionStart() {
        onParagraphTransitionListener?.onTransitionStart(this)
        // Each round starts fully tinted. The tint fades to 0 when the last block appears.
        if (withTintColor) {
            gradientAlpha = 1f
            applyGradientTint()
        }
    }

    // gradientAlphaAnimator 에 애니메이션 값을 적용하고 start 하는 함수
    // 애니메이션 객체의 alpha update 후 호출하는 함수와 연결
    // start, end 지점의 alpha 값을 적용시키는 작업을 함수 내부에서 동작
    /**
     * @param targetAlpha 목표 투명도 (0f ~ 1f)
     * @param delay 애니메이션 딜레이 (ms)
     */
    private fun animateGradientAlpha(targetAlpha: Float, delay: Long = 0L) {
        // The previous animator is cancelled so two animators never write gradientAlpha at once.
        // The new one starts from the current value, so nothing jumps.
        gradientAlphaAnimator?.cancel()
        gradientAlphaAnimator = ValueAnimator.ofFloat(gradientAlpha, targetAlpha).apply {
            duration = 200
            startDelay = delay
            interpolator = LinearInterpolator()
            addUpdateListener { onGradientAlphaUpdate(it) }
            start()
        }
    }

    fun onGradientAlphaUpdate(animator: ValueAnimator) {
        gradientAlpha = animator.animatedValue as Float
        applyGradientTint()
        invalidate()
    }

    // 알파값을 넣으면 gradientTintPaint Object 를 그에 따라서 업데이트할 수 있도록 하는 함수
    /**
     * - LinearGradient shader 생성
     */
    private fun applyGradientTint(angleDegree: Float = 80f) {
        // TODO: width and height 로 어떻게 카바를 칠 것인가 -> 화살표 그리기
        val w = width.toFloat()
        val h = height.toFloat()

        val angleRad = Math.toRadians(angleDegree.toDouble())
        val dx = cos(angleRad).toFloat()
        val dy = sin(angleRad).toFloat()

        // The gradient runs diagonally from the origin to 360dp, for example 1080px at density 3.
        // Past that point CLAMP repeats the edge color. The colors are rebuilt from the current
        // text color and gradientAlpha on every call.
        val paint = Paint().apply {
            shader = LinearGradient(
                0f,
                0f,
                360f * density,
                360f * density,
                blendColorsWithAlpha(gradientColors, currentTextColor, 1f - gradientAlpha),
                null,
                Shader.TileMode.CLAMP
            )
        }

        gradientTintPaint = paint
        invalidate()
    }

    /**
     * 색상 배열에 baseColor를 섞어 alpha 값대로 보간하는 함수
     * @return alpha만큼 baseColor가 반영된 그레디언트 배열
     */
    private fun blendColorsWithAlpha(cs: IntArray, bc: Int, alpha: Float): IntArray =
        cs.map { c -> ColorUtils.blendARGB(c, bc, alpha) }.toIntArray()

    /**
     * 예약된 애니메이션 작업을 모두 취소 및 제거
     * - 새 텍스트로 전환 시 이전 애니메이션 방지 목적
     */
    private fun cancelAnimations() {
        // 타이머에 대한 아니메이션 블록생성 후 동작, 끝낼 때도 블록을 캔슬할 필욜가 있음
        // 따라서 runnable에 따라 걸어놓았던 블럭 함수들을 다 죽여주는 작업 필요
        // -> animation block들을 동작하기 전 block 마다 할당 돼 있던 callback runnable (postDelay) => 요거 저장 해놨다가 취소 함수 동작 될때 runnable 별로 removeCallback() 호출하도록
        scheduledTasks.forEach(::removeCallbacks)
        scheduledTasks.clear()

        // Listeners are removed before cancel() so cancelled animators do not trigger
        // onTransitionFinish. Iteration uses a copy because ending an animator can remove entries
        // from runningAnimators.
        runningAnimators.toList().forEach { it.get()?.apply { removeAllListeners(); cancel() } }
        runningAnimators.clear()
        if (isAnimationOngoing) {
            isAnimationOngoing = false
            onTransitionCancel()
        }

        // Only the tint animation is cancelled here. Its current gradientAlpha is kept as the
        // starting point for the next animation.
        gradientAlphaAnimator?.cancel()
    }

////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 색상 배열 직접 설정
     * @param colors 새 그라디언트 색상 리스트
     */
    fun setTintGradientColors(colors: IntArray) {
        gradientColors = colors
        // Dropped and rebuilt at once, so the next draw uses the new colors.
        gradientTintPaint = null
        applyGradientTint()
    }

    /**
     * 텍스트 tint 적용 기능 토글
     * @param isEnable true면 tint 적용
     */
    fun setTintColorEnabled(isEnable: Boolean) {
        // Disabling drops the paint, so draw() falls back to the plain paint immediately.
        withTintColor = isEnable
        if (isEnable) {
            gradientAlpha = 1f
            applyGradientTint()
        } else {
            gradientAlpha = 0f
            gradientTintPaint = null
            invalidate()
        }
    }


////////////////////////////////////////////////////////////////////////////////////////////////////
    // Override 들 - 텍스트가 바뀔때
    override fun setText(text: CharSequence?, type: BufferType?) {
        // Every setText, including the per-block calls and the clears, reaches the listener. A
        // null text arrives as "null".
        super.setText(text, type)
        // Setter 호출 Listener
        textChangeListener?.invoke(text.toString())
    }
}
