/*
 * Shows one side of an interpretation session as a vertical stack: a hidden single-line label, a
 * paragraph-transition text view and a looping Lottie loading animation. setMode dispatches each
 * Mode to a setup method that restyles the text and shows, hides, tints or restarts the animation.
 * Recognised text arrives through setAsr and translated text through setTts, which types it out
 * word by word or character by character and briefly runs a light effect on the grandparent
 * layout. setLocale must run before any guide text is shown, because getString dereferences
 * mLocale. The listener's onModeChanged and onText callbacks are called on mode changes and new
 * text.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.DynamicLayout
import android.text.Layout
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Choreographer
import android.view.Gravity
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.functions.Thunk
import shader.AlphaMode
import shader.ControlTask
import shader.ProcessingLightEffect
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.common.utils.Extensions.maskString
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.data.ConnectedDevice
import com.samsung.android.app.interpreter.interpretation.data.SpeechSpeedModel
import com.samsung.android.app.interpreter.interpretation.util.UiUtils
import com.samsung.android.app.interpreter.interpretation.view.foldable.ResultViewListener
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import java.util.Locale

class ResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = -1
) : LinearLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    /**
     * uniqueDrawingId differs per view, so log lines from several result views can be told apart.
     */
    private val mTag: String = "ResultView@" + this.uniqueDrawingId

    /**
     * Kept so the text-change listener can skip starting a second resize while one is still
     * running.
     */
    private var textResizeAnimator: ValueAnimator? = null

    /**
     * Created on the first TTS transition start and released and nulled when the view leaves the
     * window.
     */
    private var mLightEffect: ProcessingLightEffect? = null

    /**
     * Assigning the property goes through setMode, so the mode's UI setup and the listener
     * notification run; reading returns mMode unchanged.
     */
    var mode: Mode
        get() = mMode
        set(value) = setMode(value)

    /**
     * Reads the text view, not mText, so in GUIDE_TEXT it returns the guide sentence while mText
     * is "".
     */
    val text: String
        get() = mTextView.getText().toString()

    private val mLottie: LottieAnimationView

    /**
     * Because setMode ignores a mode equal to the current one, setMode(GUIDE_TEXT) as the first
     * call does nothing; guide text first appears through setLocale, setConnectedDevice or
     * setDualScreenEnabled.
     */
    private var mMode: Mode = Mode.GUIDE_TEXT

    private val mTextView: ParagraphTransitionTextView

    /**
     * Last ASR or TTS text. setListeningMode and setPrepareTtsMode clear it, and onEnd and the
     * resize listener test whether it is empty.
     */
    private var mText: String = ""

    /**
     * Both values pick the guide sentence in showGuideText; their setters redraw it at once only
     * while in GUIDE_TEXT.
     */
    private var mIsDualScreenEnabled = false
    private var mConnectedDevice = ConnectedDevice.NONE
    private val mLidTextView: TextView

    /**
     * Null until setLocale. A language of "auto" makes getString use the last guest language saved
     * in preferences instead.
     */
    private var mLocale: Locale? = null

    private var mResultViewListener: ResultViewListener? = null

    init {
        Log.Interpretation.i(mTag, "ResultView()")
        setOrientation(VERTICAL)
        mTextView = ParagraphTransitionTextView(context)
        mLidTextView = TextView(context)
        mLottie = LottieAnimationView(context)
        // The order of addView gives the stack: label on top, text below it, animation last, 30 dp
        // wide with a 4 dp start margin.
        addView(mLidTextView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(mTextView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val params = LayoutParams(
            UiUtils.convertDpToPx(context, 30f).toInt(),
            LayoutParams.WRAP_CONTENT
        )
        params.setMargins(UiUtils.convertDpToPx(context, 4f).toInt(), 0, 0, 0)
        addView(mLottie, params)

        mTextView.setSingleLine(false)

        mLidTextView.setSingleLine(true)
        mLidTextView.setVisibility(GONE)

        mLottie.setVisibility(GONE)
        // The animation is loaded at progress zero but only starts playing when a listening,
        // prepare-TTS or ASR mode runs.
        mLottie.setProgress(0.0f)
        mLottie.setAnimation(R.raw.lottie_interpreter_loading)

        // Shrinks the font when the text no longer fits above the loading animation
        mTextView.setTextChangeListener(object : (String) -> Unit {
            override fun invoke(text: String) {
                // Only the streaming modes resize; the guide text and other modes keep their fixed
                // sizes.
                if (!listOf<Mode?>(
                        Mode.TTS,
                        Mode.ASR,
                        Mode.RESULT_STREAMING_START
                    )
                        .contains(mMode)
                ) {
                    return
                }

                // The text is measured only while nothing is stored yet or the size is still at
                // least 28 sp. After a shrink to 24 sp it stays shrunk until setAsrMode or
                // setTtsMode sets 28 sp again.
                if (mText.isEmpty() || (mTextView.getTextSize()
                            >= UiUtils.convertSpToPx(context, FONT_SIZES[0].toFloat()))
                ) {
                    // Lays the new text out with the view's current paint and width to learn its
                    // height without touching the view.
                    val layout = DynamicLayout.Builder.obtain(
                        text!!,
                        mTextView.getPaint(),
                        mTextView.getWidth()
                    ).build()

                    val fontSize = computeFontSize(layout)
                    // Example: the text lays out 500 px high, the parent is 400 px and the
                    // animation 60 px. 500 > 340 gives 24 sp, so a 28→24 animation starts if the
                    // view is not already at 24 sp.
                    if (fontSize != FONT_SIZES[0]
                        && UiUtils.convertSpToPx(context, fontSize.toFloat()) != mTextView.getTextSize()
                        && textResizeAnimator?.isRunning != true
                    ) {
                        startTextResizeAnimation(fontSize)
                    }
                }
                return
            }

            private fun computeFontSize(layout: Layout): Int {
                // The parent must be an AutoScroller; any other parent makes this cast throw.
                return if ((layout.height <= (parent as AutoScroller).getHeight() - mLottie.getHeight())) {
                    FONT_SIZES[0]
                } else {
                    FONT_SIZES[1]
                }
            }

            private fun startTextResizeAnimation(fontSize: Int) {
                // Always animates from 28 sp rather than from the current size.
                textResizeAnimator = ValueAnimator.ofFloat(
                    FONT_SIZES[0].toFloat(),
                    fontSize.toFloat()
                )
                textResizeAnimator!!.setDuration(300)
                textResizeAnimator!!.setInterpolator(PathInterpolator(0.22f, 0.25f, 0.0f, 1.0f))
                textResizeAnimator!!.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                    this@ResultView.setAnimatedTextSize(
                        animation
                    )
                })
                textResizeAnimator!!.start()
            }
        })
    }

    /**
     * The animated value lies between the FONT_SIZES entries and is passed straight to the text
     * view.
     */
    fun setAnimatedTextSize(animation: ValueAnimator) {
        val value = animation.getAnimatedValue() as Float
        mTextView.setTextSize(value)
    }

    private fun changeLottieProperty(sttMode: Mode) {
        // Only ASR and TTS have tint colours; other modes leave the current tint.
        if (!listOf<Mode?>(Mode.ASR, Mode.TTS).contains(sttMode)) {
            return
        }
        val color = context.getColor(
            if (sttMode == Mode.TTS)
                R.color.interpretation_result_view_vi_tts_color
            else
                R.color.interpretation_result_view_vi_asr_color
        )
        // KeyPath "**" matches every layer, so the whole animation takes the single mode colour.
        mLottie.addValueCallback<ColorFilter?>(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            SimpleLottieValueCallback<ColorFilter?> { createColorFilter(color, it) }
        )
    }

    /**
     * Builds a copy of the device configuration with the conversation locale, so guide strings
     * appear in the conversation language rather than the device language. An empty localised
     * result falls back to the default-context string.
     */
    private fun getString(id: Int): String {
        val configuration = Configuration(context.getResources().getConfiguration())
        if ("auto" == mLocale!!.getLanguage()) {
            configuration.setLocale(
                Locale.forLanguageTag(
                    Repository.preferences
                        .interpretationLastGuestLanguageCode
                )
            )
        } else {
            configuration.setLocale(mLocale)
        }
        var res = context.createConfigurationContext(configuration).getResources().getString(id)
        if (res.isEmpty()) {
            res = context.getString(id)
        }
        return res
    }

    private fun isRtl(locale: Locale): Boolean {
        val dir = TextUtils.getLayoutDirectionFromLocale(locale)
        return dir == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Only reveals the text and hides the animation; colour, size and content stay as ASR left
     * them.
     */
    private fun setAsrDoneMode() {
        mTextView.setVisibility(VISIBLE)
        mLottie.setVisibility(GONE)
    }

    /**
     * Resets the size to 28 sp so the resize listener can shrink it again. The animation restarts
     * only if it is not already running, so repeated ASR updates do not rewind it; this method
     * does not change its visibility.
     */
    private fun setAsrMode() {
        setFullMode(false)
        mTextView.setTextColor(context.getColor(R.color.asr_text_color))
        mTextView.setGravity(Gravity.NO_GRAVITY)
        mTextView.setVisibility(VISIBLE)
        mTextView.setTextAppearance(R.style.roboto_400)
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FONT_SIZES[0].toFloat())

        if (!mLottie.isAnimating()) {
            Log.Interpretation.i(mTag, "setAsrMode, restartAnimation")
            mLottie.setRepeatCount(10000)
            mLottie.setProgress(0.0f)
            mLottie.playAnimation()
        }
    }

    /**
     * Full mode centres the text and lets it fill the height for guide text; the cast relies on
     * the LinearLayout params given in init.
     */
    private fun setFullMode(full: Boolean) {
        (mTextView.getLayoutParams() as LayoutParams).gravity =
            if (full) Gravity.CENTER else Gravity.NO_GRAVITY
        mTextView.getLayoutParams().height = if (full) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
    }

    /**
     * The text view is cleared and hidden while its alpha fades from 0 to 1 over 200 ms, so it is
     * fully opaque once ASR makes it visible. The looping animation is tinted with the ASR colour.
     */
    private fun setListeningMode() {
        setFullMode(false)
        mTextView.setTextColor(context.getColor(R.color.interpret_lang_text_color))
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        mTextView.setGravity(Gravity.NO_GRAVITY)
        mTextView.setTextAppearance(R.style.roboto_400)
        mTextView.setVisibility(GONE)
        mTextView.setText("")

        mText = ""

        val animator = ObjectAnimator.ofPropertyValuesHolder(
            mTextView,
            PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f)
        )
        animator.setDuration(200).start()

        changeLottieProperty(Mode.ASR)

        mLottie.setVisibility(VISIBLE)
        mLottie.setRepeatCount(10000)
        mLottie.playAnimation()
    }

    /**
     * Margins are in pixels; gravity places the animation horizontally within the vertical layout.
     */
    private fun setLottieLayoutParams(gravity: Int, start: Int, end: Int) {
        val lp = mLottie.getLayoutParams() as LayoutParams
        lp.gravity = gravity
        lp.setMarginStart(start)
        lp.setMarginEnd(end)

        mLottie.setLayoutParams(lp)
    }

    /**
     * Requires the view to already have margin layout params from its parent; otherwise the !!
     * throws.
     */
    private fun setMargins(start: Int, end: Int) {
        val marginLayoutParams = getLayoutParams() as MarginLayoutParams?
        marginLayoutParams!!.setMarginStart(start)
        marginLayoutParams.setMarginEnd(end)
        setLayoutParams(marginLayoutParams)
    }

    /**
     * Only retints the animation; visibility and playback stay as they were.
     */
    private fun setPrepareAsrMode() {
        Log.Interpretation.i(mTag, "setPrepareAsrMode")
        changeLottieProperty(Mode.ASR)
    }

    /**
     * Same styling as TTS, but the text stays hidden and empty while the TTS-tinted animation
     * loops until text arrives.
     */
    private fun setPrepareTtsMode() {
        setFullMode(false)
        mTextView.setTextColor(context.getColor(R.color.tts_text_color))
        mTextView.setGravity(Gravity.NO_GRAVITY)
        mTextView.setText("")
        mTextView.setTextAppearance(R.style.roboto_600)
        mTextView.setVisibility(GONE)

        mText = ""

        changeLottieProperty(Mode.TTS)

        mLottie.setVisibility(VISIBLE)
        mLottie.setRepeatCount(10000)
        mLottie.playAnimation()
    }

    /**
     * mMode stays RECORDING_ERROR, so later device or dual-screen changes do not redraw the guide
     * text shown here.
     */
    private fun setRecordingErrorMode() {
        mLottie.cancelAnimation()
        mLottie.setVisibility(GONE)
        showGuideText()
    }

    /**
     * Clears the text and resets it to 28 sp before setTts supplies the new text; the animation is
     * stopped and hidden.
     */
    private fun setTtsMode() {
        setFullMode(false)
        mTextView.setTextColor(context.getColor(R.color.tts_text_color))
        mTextView.setGravity(Gravity.NO_GRAVITY)
        mTextView.setText("")
        mTextView.setTextAppearance(R.style.roboto_600)
        mTextView.setVisibility(VISIBLE)
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FONT_SIZES[0].toFloat())

        mLottie.cancelAnimation()
        mLottie.setVisibility(GONE)
    }

    /**
     * ControlTask.DEFAULT is a shared object, so these line width, alpha mode and colour changes
     * also apply to anything else that uses it.
     */
    private fun setupProcessingLightEffect(layout: ConstraintLayout): ProcessingLightEffect? {
        ControlTask.DEFAULT.lineWidth = 84f
        ControlTask.DEFAULT.alphaMode = AlphaMode.PREMULT
        ControlTask.DEFAULT.color = Color.parseColor("#FFFFFF")
        return ProcessingLightEffect(
            context,
            layout,
            ControlTask.DEFAULT
        )
    }

    /**
     * Priority is dual screen, then buds with stem, then buds, then the plain guide. The
     * dual-screen sentence comes from the device resources, so it is not localised to mLocale and
     * does not need it.
     */
    private fun showGuideText() {
        setFullMode(true)
        mTextView.setTextColor(context.getColor(R.color.interpretation_guide_and_language_select_text_color))
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        mTextView.setTextAppearance(R.style.roboto_400)
        mTextView.setGravity(Gravity.CENTER)
        mTextView.setVisibility(VISIBLE)

        if (mIsDualScreenEnabled) {
            mTextView.setText(getResources().getString(R.string.interpretation_start_conversation_guide_dual))
        } else if (mConnectedDevice == ConnectedDevice.BUDS_STEM) {
            mTextView.setText(getString(R.string.interpretation_start_conversation_guide_buds_stem))
        } else if (mConnectedDevice == ConnectedDevice.BUDS) {
            mTextView.setText(getString(R.string.interpretation_start_conversation_guide_buds))
        } else {
            mTextView.setText(getString(R.string.interpretation_start_conversation_guide))
        }
        mLottie.setVisibility(GONE)
    }

    fun isTextViewEmpty(): Boolean {
        val text: CharSequence? = mTextView.getText()
        return TextUtils.isEmpty(text)
    }

    // Releases the processing light effect together with its render effects and shared bitmaps
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mLightEffect?.let { lightEffect ->
            android.util.Log.i("ProcessingLightEffect", "Release Processing Light Effect")
            lightEffect.release()
        }
        mLightEffect = null
    }

    /**
     * Returns early while the paragraph transition is still running. mMode is set to NONE
     * directly, so the listener gets no onModeChanged, and a later setMode to any mode is no
     * longer skipped.
     */
    fun onEnd() {
        Log.Interpretation.i(
            mTag,
            "onEnd() : " + mText.maskString() + " isAnimationOngoing: " + mTextView.isAnimationOngoing
        )

        if (mTextView.isAnimationOngoing) {
            return
        }

        mMode = Mode.NONE

        mLottie.cancelAnimation()
        mLottie.setVisibility(GONE)
        // Empty text is cleared so nothing stale stays; otherwise the finished text stays on
        // screen.
        if (mText.isEmpty()) {
            mTextView.setText("")
        }
    }

    fun setAsr(text: String) {
        Log.Interpretation.i(mTag, "setAsr() " + mMode + " : " + text.maskString())
        if (text.isEmpty()) {
            return
        }

        // Computed before the mode changes. Example: text arriving in TTS gives true, so the view
        // goes ASR (28 sp, animation running) and right after to ASR_DONE, which hides the
        // animation.
        val streamingStart = !listOf<Mode?>(
            Mode.LISTENING,
            Mode.ASR,
            Mode.PREPARE_ASR
        )
            .contains(mMode)

        if (mMode != Mode.ASR) {
            setMode(Mode.ASR)
        }

        mText = text
        mTextView.setText(mText)

        if (mResultViewListener != null) {
            mResultViewListener!!.onText(text)
        }

        if (streamingStart) {
            setMode(Mode.ASR_DONE)
        }
    }

    fun setConnectedDevice(device: ConnectedDevice) {
        mConnectedDevice = device
        if (mMode == Mode.GUIDE_TEXT) {
            showGuideText()
        }
    }

    fun setDualScreenEnabled(enabled: Boolean) {
        mIsDualScreenEnabled = enabled
        if (mMode == Mode.GUIDE_TEXT) {
            showGuideText()
        }
    }

    fun setListener(listener: ResultViewListener?) {
        mResultViewListener = listener
    }

    /**
     * A repeated locale returns before anything else, so the mode is not reset. Lottie gravity is
     * START when device and text directions agree and END when they differ, keeping it where the
     * text lines begin. The margins swap to match.
     */
    fun setLocale(locale: Locale) {
        Log.Interpretation.i(mTag, "setLocale() " + locale)
        if (locale == mLocale) {
            return
        }
        if (isRtl(Locale.getDefault())) {
            if (isRtl(locale)) {
                // 1 is View.LAYOUT_DIRECTION_RTL and 0 is LAYOUT_DIRECTION_LTR.
                mTextView.setLayoutDirection(1)
                setLottieLayoutParams(
                    Gravity.START,
                    UiUtils.convertDpToPx(context, 4f).toInt(),
                    0
                )
                setMargins(
                    0,
                    getResources().getDimension(R.dimen.interpretation_result_view_padding_horizontal)
                        .toInt()
                )
            } else {
                mTextView.setLayoutDirection(0)
                setLottieLayoutParams(
                    Gravity.END,
                    0,
                    UiUtils.convertDpToPx(context, 4f).toInt()
                )
                setMargins(
                    getResources().getDimension(R.dimen.interpretation_result_view_padding_horizontal).toInt() - getResources().getDimension(
                        R.dimen.interpretation_card_padding
                    ).toInt(),
                    getResources().getDimension(R.dimen.interpretation_card_padding).toInt()
                )
            }
        } else if (isRtl(locale)) {
            mTextView.setLayoutDirection(1)
            setLottieLayoutParams(Gravity.END, 0, UiUtils.convertDpToPx(context, 4f).toInt())
            setMargins(
                getResources().getDimension(R.dimen.interpretation_result_view_padding_horizontal).toInt() - getResources().getDimension(
                    R.dimen.interpretation_card_padding
                ).toInt(), getResources().getDimension(R.dimen.interpretation_card_padding).toInt()
            )
        } else {
            mTextView.setLayoutDirection(0)
            setLottieLayoutParams(Gravity.START, UiUtils.convertDpToPx(context, 4f).toInt(), 0)
            setMargins(
                0,
                getResources().getDimension(R.dimen.interpretation_result_view_padding_horizontal)
                    .toInt()
            )
        }
        Log.Common.i(
            mTag,
            "default locale: " + Locale.getDefault() + " | " + TextUtils.getLayoutDirectionFromLocale(
                Locale.getDefault()
            ) + " " + getLayoutDirection()
        )
        // Must be set before showGuideText, whose getString dereferences mLocale. mMode is
        // assigned directly, so no onModeChanged is sent.
        mLocale = locale
        mMode = Mode.GUIDE_TEXT

        showGuideText()
    }

    /**
     * The JVM name avoids a clash with the setter generated for the mode property, which has the
     * same signature.
     */
    @JvmName("changeMode")
    fun setMode(mode: Mode) {
        Log.Interpretation.i(mTag, "setMode() : " + mMode + " -> " + mode)
        if (mMode == mode) {
            return
        }
        mMode = mode

        // RESULT_STREAMING_START, RESULT_STREAMING_END and NONE only record the mode;
        // RESULT_STREAMING_START still turns on text resizing.
        when (mMode) {
            Mode.GUIDE_TEXT -> showGuideText()
            Mode.ASR -> setAsrMode()
            Mode.ASR_DONE -> setAsrDoneMode()
            Mode.LISTENING -> setListeningMode()
            Mode.PREPARE_ASR -> setPrepareAsrMode()
            Mode.PREPARE_TTS -> setPrepareTtsMode()
            Mode.TTS -> setTtsMode()
            Mode.RECORDING_ERROR -> setRecordingErrorMode()
            else -> {}
        }

        if (mResultViewListener != null) {
            mResultViewListener!!.onModeChanged(this.mode)
        }
    }

    /**
     * A null text throws at the !! before the empty check. setMode(TTS) clears the view and sets
     * 28 sp before the listener gets the text with the true flag.
     */
    fun setTts(text: String?, listener: Thunk, onEndListener: Thunk) {
        Log.Interpretation.i(mTag, "setTts() + " + mMode + " : " + text!!.maskString())

        if (text.isEmpty()) {
            return
        }
        if (mMode != Mode.TTS) {
            setMode(Mode.TTS)
        }

        if (mResultViewListener != null) {
            mResultViewListener!!.onText(text, true)
        }

        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)

        val model = SpeechSpeedModel.get(mLocale)
        // Locales the speed model marks as WPS animate word by word with a delay of 90; the others
        // go character by character with 25.
        val delay: Long = if (model.isWps()) 90 else 25
        mTextView.setIntervalDelay(delay)
        mTextView.setTintColorEnabled(false)

        // Replaces any transition listener set by an earlier call, so only the latest callbacks
        // run.
        mTextView.setOnParagraphTransitionListener(object : ParagraphTransitionTextView.OnParagraphTransitionListener {
            override fun onTransitionCancel(view: ParagraphTransitionTextView) {
            }

            // The effect is created lazily on the first transition and attached to the
            // grandparent, which must be a ConstraintLayout. Rendering is stopped before it is
            // started, so an effect that is already running restarts. After 2000 ms a stop of the
            // effect is posted on the same layout.
            override fun onTransitionStart(view: ParagraphTransitionTextView) {
                Log.Common.i(mTag, "onTransitionStart()")
                listener.invoke()
                if (DeviceInfoUtils.isVisualEffectSupported()) {
                    if (mLightEffect == null) {
                        mLightEffect =
                            setupProcessingLightEffect((getParent().getParent()) as ConstraintLayout)
                    }
                    val currentLightEffect = mLightEffect

                    currentLightEffect!!.run {
                        android.util.Log.i(
                            "ProcessingLightEffect",
                            "Start Processing Effect isRunning:" + this.isRunning + " stopAnimation:null"
                        )
                        shaderHost?.stopRendering()
                        isRunning = true
                        shaderHost?.startRendering()
                        (this@ResultView.parent.parent as ConstraintLayout).postDelayed({
                            android.util.Log.i("ProcessingLightEffect", "Stop Processing Effect")
                            shaderHost?.stop()
                        }, 2000)
                    }
                }
            }

            // The caller's end callback runs before onEnd, which does nothing if the view still
            // reports an ongoing animation.
            override fun onTransitionFinish(view: ParagraphTransitionTextView) {
                Log.Common.i(mTag, "onTransitionFinish()")
                onEndListener.invoke()
                onEnd()
            }
        })

        mText = text
        mTextView.setTextWithAnimation(
            text,
            if (SpeechSpeedModel.get(mLocale).isWps()) ParagraphTransitionTextView.AnimationSeparateType.WORD else ParagraphTransitionTextView.AnimationSeparateType.CHARACTER,
            false
        )

        Log.Interpretation.i(mTag, "setTts() -")
    }

    /**
     * The modes setMode dispatches on, plus the streaming modes used only by the resize listener
     * and NONE set by onEnd.
     */
    enum class Mode {
        GUIDE_TEXT,
        LISTENING,
        ASR,
        ASR_DONE,
        PREPARE_ASR,
        PREPARE_TTS,
        TTS,
        RECORDING_ERROR,
        RESULT_STREAMING_START,
        RESULT_STREAMING_END,
        NONE,
    }

    companion object {
        /**
         * Sizes in sp: index 0 is the normal 28 and index 1 the shrunk 24 used when text
         * overflows.
         */
        private val FONT_SIZES: IntArray = intArrayOf(28, 24)

        /**
         * Lottie calls this each frame for the colour filter; SRC_ATOP paints the colour over each
         * drawn pixel and keeps its alpha.
         */
        fun createColorFilter(color: Int, request: LottieFrameInfo<ColorFilter?>?): ColorFilter {
            return tintFilter(color, request)
        }

        private fun tintFilter(color: Int, request: LottieFrameInfo<ColorFilter?>?): ColorFilter {
            return PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }
}
