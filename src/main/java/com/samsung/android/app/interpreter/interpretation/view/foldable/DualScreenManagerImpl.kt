/*
 * Drives a second built-in display during an interpretation session. On that display an Android
 * Presentation shows the guest-side result text, a Lottie listening animation, the guest language
 * label and a guide message. toggleDualScreenMode starts or ends a session. Starting launches a
 * coroutine that waits for any pending disable, notifies the listener and enables the screen
 * through the enabler, while attachView builds the Presentation, inflates a layout and replays the
 * current mode. Mode, text and language callbacks then update the views held in the rear* fields,
 * which initLayout reassigns on every inflate. initialize must run first, because context,
 * lifecycleScope and the listener are lateinit and every other path reads them.
 */
package com.samsung.android.app.interpreter.interpretation.view.foldable

import android.app.Presentation
import android.content.Context
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.ColorFilter
import android.hardware.display.DisplayManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.airbnb.lottie.LottieAnimationView
import com.samsung.android.content.res.semDisplayDeviceType
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.common.utils.Extensions
import com.samsung.android.app.interpreter.common.utils.Extensions.getLocalizedString
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.data.SpeechSpeedModel
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutRearDisplayBinding
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutRearDisplayFoldBinding
import com.samsung.android.app.interpreter.interpretation.util.LocaleStringUtil
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationInputPanel
import com.samsung.android.app.interpreter.interpretation.view.widget.ParagraphTransitionTextView
import com.samsung.android.app.interpreter.interpretation.view.widget.ResultView
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Uses the enabler passed in, or one from DualScreenEnablerFactory when none is given; the enabler
 * is only called from the enable and disable coroutines.
 */
class DualScreenManagerImpl(
    private val dualScreenEnabler: DualScreenEnabler = DualScreenEnablerFactory.create()
) : DualScreenManager {

    /**
     * Read by the Presentation's show listener: when true, showing the Presentation puts the input
     * panel into its listening state. Each explicit mode branch of onModeChanged sets it.
     */
    private var needToShowMicAnimOnShow: Boolean = false
    /**
     * Last mode given to onModeChanged. attachView replays it, initLayout uses it to pick the text
     * colour, and setGuestLanguage refreshes the guide text only while it is GUIDE_TEXT.
     */
    private var mode: ResultView.Mode = ResultView.Mode.GUIDE_TEXT

    private lateinit var context: Context
    /**
     * Binding of the layout shown on the second screen. It is null until initLayout runs and is
     * set back to null by onPostDismissPresentation, so the next attachView inflates afresh.
     */
    private var customView: ViewDataBinding? = null

    /**
     * Guest language tag, used for localized guide strings, text direction and animation speed.
     */
    private var guestLanguage = ""

    /**
     * These references point into the current binding and are replaced on every inflate. Calls
     * that arrive before any layout exists do nothing, through the safe calls.
     */
    private var rearTextView: ParagraphTransitionTextView? = null
    private var rearTextAnim: LottieAnimationView? = null
    private var rearTargetLanguage: TextView? = null
    private var rearGuideTextFrame: LinearLayout? = null
    private var rearGuideText: TextView? = null
    private var inputPanel: InterpretationInputPanel? = null

    /**
     * Each toggle coroutine joins the other's job, so an enable waits for the last recorded
     * disable and a disable waits for the last enable.
     */
    private var enableJob: Job? = null
    private var disableJob: Job? = null
    /**
     * True from toggling on until onPostDismissPresentation runs; while false,
     * onConfigurationChanged skips the layout rebuild.
     */
    private var isSessionStarted = false

    private lateinit var lifecycleScope: LifecycleCoroutineScope
    private var presentation: Presentation? = null
    private lateinit var dualScreenEventListener: DualScreenEventListener

    private var interpretationMainViewModel: InterpretationMainViewModel? = null

    /**
     * Attached to each inflated root so views inside the Presentation's view tree can look up a
     * lifecycle owner and a saved-state registry.
     */
    private var owner: LifecycleOwner? = null
    private var saveOwner: SavedStateRegistryOwner? = null

    /**
     * Whether the result text uses the normal size. setText's listener updates it, and initLayout
     * reapplies it to each new layout, so a rotation keeps the current size.
     */
    private var isLargeResultText = true

    /**
     * Start with the flip sizes; initLayout switches both to the fold values on fold devices.
     */
    private var normalResultTextSize = NORMAL_RESULT_TEXT_SIZE_FLIP
    private var smallResultTextSize = SMALL_RESULT_TEXT_SIZE_FLIP

    /**
     * Stores the collaborators and registers an observer that turns the second screen off on
     * ON_STOP. The view model is cast with as, so passing any other ViewModel throws
     * ClassCastException.
     */
    override fun initialize(
        context: Context,
        lifecycleScope: LifecycleCoroutineScope,
        lifecycle: Lifecycle,
        activityViewModel: ViewModel,
        dualScreenEventListener: DualScreenEventListener,
        viewTreeLifecycleOwner: LifecycleOwner?,
        viewTreeSavedStateRegistryOwner: SavedStateRegistryOwner?
    ) {
        Log.Interpretation.i(TAG, "initialize")
        this.lifecycleScope = lifecycleScope
        this.dualScreenEventListener = dualScreenEventListener
        this.context = context
        owner = viewTreeLifecycleOwner
        saveOwner = viewTreeSavedStateRegistryOwner

        // Each ON_STOP launches a disable, even when no session is running; other events are
        // ignored.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_STOP) {
                    Log.Interpretation.i(TAG, "ON_STOP event occurred")
                    turnOffDualScreen()
                }
            }
        })
        interpretationMainViewModel = activityViewModel as InterpretationMainViewModel
    }

    /**
     * Only fold devices react. Device type 5 turns the screen off whatever the session state.
     * Otherwise, with a session running, a Presentation is created if missing and a new layout is
     * inflated with isRotated true, so the old text carries over. The guest language is then
     * applied to the new views.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (!DeviceInfoUtils.isFoldableTypeFold()) {
            return
        }

        val isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT

        val semDisplayDeviceType = newConfig.semDisplayDeviceType
        when (semDisplayDeviceType) {
            // For this value the dual screen is turned off and the layout rebuild below is
            // skipped.
            5 -> {
                turnOffDualScreen()
                return
            }
        }

        if (!isSessionStarted) {
            return
        }

        if (presentation == null) {
            // When no built-in display matches, createPresentation returns null and the whole
            // update is skipped.
            presentation = createPresentation() ?: return
        }

        presentation?.context?.let { context ->
            initLayout(
                context = context,
                isPortrait = isPortrait,
                isRotated = true
            )
        }

        Log.Interpretation.i(TAG, "onConfigurationChanged: Fold / isPortrait : $isPortrait")

        // The root is detached from any parent first, because a View can have only one parent and
        // adding it again would throw IllegalStateException.
        if (customView?.root?.parent is ViewGroup) {
            Log.Interpretation.i(TAG, "removeView")
            (customView?.root?.parent as ViewGroup).removeView(customView?.root)
        }
        presentation?.let { showPresentation(it, customView!!.root) }

        // Reapplies the guide text and the target-language label to the freshly inflated views.
        setGuestLanguage(guestLanguage)
    }

    /**
     * Inflates the fold or flip rear layout, rebinds every view field to it and restyles it. The
     * text colour follows the current mode. For example, a fold rotation during ASR_DONE calls
     * changeTextStyle with false, giving the TTS colour, while any other case passes true and gets
     * the ASR colour. It then sets the view-tree owners, the Lottie tint, the logo state and the
     * text size.
     */
    private fun initLayout(context: Context, isPortrait: Boolean, isRotated: Boolean) {
        if (DeviceInfoUtils.isFoldableTypeFold()) {
            Log.Interpretation.i(
                TAG,
                "Device type Fold / isPortrait : $isPortrait, isRotated: $isRotated"
            )
            normalResultTextSize = NORMAL_RESULT_TEXT_SIZE_FOLD
            smallResultTextSize = SMALL_RESULT_TEXT_SIZE_FOLD
            val binding = if (isPortrait) {
                LayoutRearDisplayFoldBinding.inflate(
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                )
            } else {
                LayoutRearDisplayFoldBinding.inflate(
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                )
            }

            // This copy must come before the fields below are reassigned; afterwards they would
            // point at the new, empty views.
            if (isRotated) {
                binding.rearTextView.text = rearTextView?.text?.toString()
                binding.rearTextView.visibility = View.VISIBLE
                binding.rearTargetLanguage.text = rearTargetLanguage?.text
                inputPanel?.let {
                    binding.inputPanel.updateListeningState(it.getLastListeningState())
                }
            }

            rearTextView = binding.rearTextView
            rearTextAnim = binding.rearTextAnim
            rearTargetLanguage = binding.rearTargetLanguage
            rearGuideTextFrame = binding.rearGuideTextFrame
            rearGuideText = binding.rearGuideText
            inputPanel = binding.inputPanel

            customView = binding

            if (isRotated && mode == ResultView.Mode.ASR_DONE) {
                changeTextStyle(context, false)
            } else {
                changeTextStyle(context, true)
            }
        } else {
            Log.Interpretation.i(TAG, "Device type Flip")
            normalResultTextSize = NORMAL_RESULT_TEXT_SIZE_FLIP
            smallResultTextSize = SMALL_RESULT_TEXT_SIZE_FLIP
            val binding = LayoutRearDisplayBinding.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            )

            rearTextView = binding.rearTextView
            rearTextAnim = binding.rearTextAnim
            rearTargetLanguage = binding.rearTargetLanguage
            rearGuideTextFrame = binding.rearGuideTextFrame
            rearGuideText = binding.rearGuideText
            inputPanel = binding.inputPanel

            customView = binding
            if (mode == ResultView.Mode.ASR_DONE) {
                changeTextStyle(context, false)
            } else {
                changeTextStyle(context, true)
            }
        }

        // Sets the owners on the root so views inside the new layout can resolve them from the
        // view tree.
        customView?.root?.let {
            it.setViewTreeLifecycleOwner(owner)
            it.setViewTreeSavedStateRegistryOwner(saveOwner)
        }
        changeLottiProperty(context)
        checkSelectLanguageState()
        setResultTextSize(isLargeResultText)
    }

    /**
     * Disables the input panel's logo layout when either side is choosing a language; this method
     * only ever disables it.
     */
    private fun checkSelectLanguageState() {
        interpretationMainViewModel?.let { viewModel ->
            if (viewModel.isSelectLanguageState.value.guest ||
                viewModel.isSelectLanguageState.value.host
            ) {
                inputPanel?.setEnabledOnLogoLayout(false)
            }
        }
    }

    /**
     * Only guest text is shown; host text is dropped. Empty text clears and hides the result view.
     * Non-empty text shows the view, stops the listening animation at once and sets the text,
     * animated or plain.
     */
    override fun onText(text: String, isHost: Boolean, needTextAnimation: Boolean) {
        if (isHost) {
            return
        }
        Log.Interpretation.i(TAG, "onText")

        if (text.isEmpty()) {
            rearTextView?.let {
                it.text = ""
                it.visibility = View.GONE
            }
            return
        }

        rearTextView?.let {
            it.visibility = View.VISIBLE
            hideAnimationImmediately()
            setText(it, text, needTextAnimation)
        }
    }

    /**
     * Posts the stop to the animation view's message queue, so it runs later, and reads the field
     * again at that point; hideAnimationImmediately stops it in the current call instead.
     */
    override fun hideAnimation() {
        Log.Interpretation.i(TAG, "hideAnimation")
        rearTextAnim?.post {
            rearTextAnim?.let {
                it.cancelAnimation()
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Starts playback only if it is not already playing, so repeated calls do not restart it;
     * repeatCount is set to 10000 before each start.
     */
    override fun showAnimation() {
        Log.Interpretation.i(TAG, "showAnimation")
        rearTextAnim?.let {
            it.visibility = View.VISIBLE
            if (!it.isAnimating) {
                it.repeatCount = 10000
                it.playAnimation()
            }
        }
    }

    private fun hideAnimationImmediately() {
        Log.Interpretation.i(TAG, "hideAnimationImmediately")
        rearTextAnim?.let {
            it.cancelAnimation()
            it.visibility = View.GONE
        }
    }

    /**
     * Records the mode, then for each mode picks the result text colour through changeTextStyle,
     * may clear the text and guide, and sets needToShowMicAnimOnShow. For example, LISTENING from
     * the guest clears the guest text, uses the ASR colour and hides the guide. The same mode from
     * the host passes host text to onText, which ignores it, and uses the TTS colour.
     */
    override fun onModeChanged(mode: ResultView.Mode, isHost: Boolean) {
        Log.Interpretation.i(
            TAG,
            "onModeChanged: ${this@DualScreenManagerImpl.mode} -> $mode / isHost: $isHost"
        )
        this@DualScreenManagerImpl.mode = mode
        when (mode) {
            ResultView.Mode.LISTENING -> {
                if (!isHost) {
                    onText("", false)
                    changeTextStyle(context, true)
                    setGuideTextVisibility(false, "")
                } else {
                    onText("", true)
                    changeTextStyle(context, false)
                    setGuideTextVisibility(false, "")
                }
                needToShowMicAnimOnShow = true
            }

            ResultView.Mode.PREPARE_ASR -> {
                if (!isHost) {
                    changeTextStyle(context, false)
                } else {
                    changeTextStyle(context, true)
                }
                needToShowMicAnimOnShow = true
            }

            ResultView.Mode.ASR -> {
                if (!isHost) {
                    changeTextStyle(context, true)
                } else {
                    changeTextStyle(context, false)
                }
                needToShowMicAnimOnShow = true
            }

            ResultView.Mode.ASR_DONE -> {
                if (!isHost) {
                    changeTextStyle(context, true)
                } else {
                    changeTextStyle(context, false)
                }
                needToShowMicAnimOnShow = false
            }

            ResultView.Mode.PREPARE_TTS -> {
                if (!isHost) {
                    onText("", false)
                    changeTextStyle(context, false)
                } else {
                    onText("", true)
                    changeTextStyle(context, true)
                }
                needToShowMicAnimOnShow = true
            }

            ResultView.Mode.TTS -> {
                if (!isHost) {
                    onText("", false)
                    changeTextStyle(context, false)
                } else {
                    onText("", true)
                    changeTextStyle(context, true)
                }
                needToShowMicAnimOnShow = false
            }

            // The result text is cleared only for the guest, since onText ignores host text, and
            // the guide is shown localized to the guest language.
            ResultView.Mode.GUIDE_TEXT -> {
                changeTextStyle(context, false)
                onText("", isHost)
                setGuideTextVisibility(
                    true,
                    context.getLocalizedString(guestLanguage, R.string.interpretation_dual_screen_guide
                    )
                )
                needToShowMicAnimOnShow = false
            }

            ResultView.Mode.RESULT_STREAMING_START -> needToShowMicAnimOnShow = false
            ResultView.Mode.RESULT_STREAMING_END -> needToShowMicAnimOnShow = false

            else -> {
                hideModeStatus()
                needToShowMicAnimOnShow = false
            }
        }
    }

    /**
     * Turning on starts the enable coroutine and attaches the view at once, without waiting for
     * it. Turning off only launches the disable, and isSessionStarted stays true until
     * onPostDismissPresentation runs after its delay.
     */
    override fun toggleDualScreenMode() {
        Log.Interpretation.i(
            TAG,
            "toggleDualScreenMode isSessionStarted : $isSessionStarted"
        )
        if (isSessionStarted) {
            turnOffDualScreen()
        } else {
            turnOnDualScreen()
            isSessionStarted = true
            attachView()
        }
    }

    /**
     * Creates a new Presentation on each call. It returns early when no display matches, leaving
     * isSessionStarted true. A layout is inflated only if none is kept. The view is then shown,
     * and the current mode is replayed as guest so the views get the right colour, guide and flag.
     */
    private fun attachView() {
        Log.Interpretation.i(TAG, "onSessionStarted")
        presentation = createPresentation() ?: return

        // Orientation comes from the activity context, not from the Presentation's context.
        val isPortrait =
            context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        if (customView == null) {
            presentation?.context?.let { context ->
                initLayout(
                    context = context,
                    isPortrait = isPortrait,
                    isRotated = false
                )
            }
        }

        if (customView?.root?.parent is ViewGroup) {
            Log.Interpretation.i(TAG, "removeView")
            (customView?.root?.parent as ViewGroup).removeView(customView?.root)
        }
        presentation?.let { showPresentation(it, customView!!.root) }

        onModeChanged(mode, false)
    }

    override val dualScreenMic: InterpretationInputPanel?
        get() = inputPanel

    /**
     * The guide text is rewritten only in GUIDE_TEXT mode, and its current visibility is kept. The
     * target label shows a localized select-language prompt while the guest is choosing a
     * language. Otherwise it shows what LocaleStringUtil returns for the tag and the Locale parsed
     * from it.
     */
    override fun setGuestLanguage(guestLanguage: String) {
        this.guestLanguage = guestLanguage
        Log.Interpretation.i(TAG, "guest language : $guestLanguage")
        if (mode == ResultView.Mode.GUIDE_TEXT) {
            this@DualScreenManagerImpl.setGuideTextVisibility(
                rearGuideTextFrame?.visibility == View.VISIBLE,
                context.getLocalizedString(guestLanguage,
                    R.string.interpretation_dual_screen_guide
                )
            )
        }
        rearTargetLanguage?.apply {
            text =
                if (interpretationMainViewModel
                        ?.isSelectLanguageState
                        ?.value
                        ?.guest == true
                ) {
                    this@DualScreenManagerImpl.context.getLocalizedString(guestLanguage,
                        R.string.interpretation_select_language
                    )
                } else {
                    LocaleStringUtil.getDisplayName(
                        guestLanguage, Locale.forLanguageTag(guestLanguage)
                    )
                }
        }
    }

    /**
     * Waits for any earlier disable, notifies the listener, waits 500 ms, enables the screen,
     * notifies again and shows a toast. On a fold device whose activity display is at ROTATION_90,
     * the warning toast replaces the normal one.
     */
    private fun turnOnDualScreen() {
        Log.Interpretation.d(TAG, "turn on dual screen")
        enableJob = lifecycleScope.launch {
            disableJob?.join()

            dualScreenEventListener.onDualScreenStarted()
            delay(500L)
            dualScreenEnabler.enable()
            dualScreenEventListener.onDualScreenShow()

            var toastMessageResId = R.string.interpretation_dual_screen_on_toast
            if (DeviceInfoUtils.isFoldableTypeFold()) {
                if (context.display.rotation == Surface.ROTATION_90) {
                    toastMessageResId = R.string.interpretation_dual_screen_on_warning_toast
                }
            }
            Toast.makeText(context, toastMessageResId, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Waits for the last enable to finish, then disables the screen and runs the post-dismiss
     * cleanup in the same coroutine.
     */
    private fun turnOffDualScreen() {
        Log.Interpretation.d(TAG, "turn off dual screen")
        disableJob = lifecycleScope.launch {
            enableJob?.join()
            dualScreenEnabler.disable()
            onPostDismissPresentation()
        }
    }

    /**
     * The text is set even when the frame is hidden; callers that hide it pass an empty string.
     */
    private fun setGuideTextVisibility(visible: Boolean, text: String) {
        Log.Interpretation.i(TAG, "setGuideTextVisibility: $visible / text: $text")
        rearGuideTextFrame?.visibility = if (visible) View.VISIBLE else View.GONE
        rearGuideText?.text = text
    }

    /**
     * After 500 ms, tells the listener the session ended, clears the session flag and drops the
     * binding, so the next attachView inflates a new layout. It is called from both the disable
     * coroutine and the Presentation's dismiss listener.
     */
    private suspend fun onPostDismissPresentation() {
        delay(500L)
        dualScreenEventListener.onDualScreenEnded()
        isSessionStarted = false
        customView = null
    }

    private fun hideModeStatus() {
        Log.Interpretation.i(TAG, "hideModeStatus")
        inputPanel?.setIdleAnimation()
    }

    /**
     * Only the result text colour changes: isAsr picks the ASR colour, otherwise the TTS colour.
     */
    private fun changeTextStyle(context: Context, isAsr: Boolean) {
        Log.Interpretation.i(TAG, "updateLottieStyle: $isAsr")
        val resTextColor = if (isAsr) {
            R.color.dualscreen_asr_text_color
        } else {
            R.color.tts_text_color
        }

        rearTextView?.setTextColor(ContextCompat.getColor(context, resTextColor))
    }

    /**
     * KeyPath "**" matches every layer, so each colour in the animation is tinted with the TTS
     * result colour using SRC_ATOP.
     */
    private fun changeLottiProperty(context: Context) {
        Log.Interpretation.i(TAG, "changeLottiProperty")
        val textColor = context.getColor(R.color.interpretation_result_view_vi_tts_color)
        rearTextAnim?.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER
        ) { frameInfo -> createColorFilter(textColor, frameInfo) }
    }

    /**
     * Text direction follows guestLanguage, not the text. When animated, languages whose speed
     * model is WPS get interval 90 and word-by-word animation; others get 25 and per-character
     * animation. The listener recomputes the size on each change: with lineCount 2 the text stays
     * large, with 3 it switches to small.
     */
    private fun setText(
        textView: ParagraphTransitionTextView,
        text: String,
        needTextAnimation: Boolean
    ) {
        updateTextViewLayoutDirection(Locale.forLanguageTag(guestLanguage))
        if (needTextAnimation) {
            val isWps = SpeechSpeedModel
                .get(Locale.forLanguageTag(guestLanguage)).isWps
            textView.intervalDelay = if (isWps) 90 else 25
            textView.setTextChangeListener {
                // Shrink the text once the result reaches three lines
                isLargeResultText = textView.lineCount < 3
                setResultTextSize(isLargeResultText)
            }
            textView.baseBlurRadius = 0F
            textView.setTextWithAnimation(
                text,
                if (isWps) {
                    ParagraphTransitionTextView.AnimationSeparateType.WORD
                } else {
                    ParagraphTransitionTextView.AnimationSeparateType.CHARACTER
                },
                false
            )
        } else {
            textView.text = text
        }
    }

    /**
     * Sizes are in sp: 38 normal and 34 small on fold, 34 and 30 on flip, whichever pair
     * initLayout last chose.
     */
    private fun setResultTextSize(isLargeResultText: Boolean) {
        if (isLargeResultText) {
            rearTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalResultTextSize)
        } else {
            rearTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallResultTextSize)
        }
    }

    /**
     * Locales that TextUtils reports as RTL set the result view to RTL; all others set it to LTR.
     */
    private fun updateTextViewLayoutDirection(locale: Locale) {
        if (locale.isRtl()) {
            rearTextView?.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            rearTextView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    private fun Locale.isRtl(): Boolean {
        return TextUtils.getLayoutDirectionFromLocale(this) == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Picks the display in the built-in category whose displayId equals EXTRA_BUILT_IN_DISPLAY. It
     * returns null if there is none, or if the window or its attributes are missing. The window is
     * laid out into display cutouts, fits system windows only on non-fold devices, and gets the
     * card colour as background.
     */
    private fun createPresentation(): Presentation? {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
        val display =
            displayManager?.getDisplays(DISPLAY_CATEGORY_BUILTIN)
                ?.find { it.displayId == EXTRA_BUILT_IN_DISPLAY } ?: return null

        val presentation = Presentation(context, display)

        presentation.setOnShowListener {
            Log.Interpretation.i(TAG, "onShow $needToShowMicAnimOnShow")
            if (needToShowMicAnimOnShow) {
                inputPanel?.setToListeningState()
            }
        }

        presentation.setOnDismissListener {
            Log.Interpretation.i(TAG, "onDismiss $isSessionStarted")
            // Stored as disableJob, so a later enable also waits for this cleanup.
            disableJob = lifecycleScope.launch { onPostDismissPresentation() }
        }

        val window = presentation.window ?: return null
        val layoutParams = window.attributes ?: return null
        layoutParams.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        window.attributes = layoutParams

        window.setDecorFitsSystemWindows(!DeviceInfoUtils.isFoldableTypeFold())

        window.decorView.setBackgroundColor(
            context.resources.getColor(
                R.color.interpret_card_color,
                context.theme
            )
        )

        return presentation
    }

    /**
     * The content view is set before show, and the view must have no parent; both callers detach
     * it first.
     */
    private fun showPresentation(presentation: Presentation, view: View) {
        presentation.setContentView(view)
        presentation.show()
    }

    companion object {

        private const val TAG = "DualScreenManagerImpl"

        /** changeLottiProperty's colour callback (also ColorFilterFactory's). */
        @JvmStatic
        fun createColorFilter(color: Int, frameInfo: LottieFrameInfo<ColorFilter>?): ColorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        /**
         * The display category and the display id that createPresentation uses to pick the target
         * display.
         */
        const val DISPLAY_CATEGORY_BUILTIN =
            "com.samsung.android.hardware.display.category.BUILTIN"
        const val EXTRA_BUILT_IN_DISPLAY = 1
        /**
         * Result text sizes in sp, chosen by device type in initLayout and applied by
         * setResultTextSize.
         */
        const val NORMAL_RESULT_TEXT_SIZE_FOLD = 38F
        const val NORMAL_RESULT_TEXT_SIZE_FLIP = 34F
        const val SMALL_RESULT_TEXT_SIZE_FOLD = 34F
        const val SMALL_RESULT_TEXT_SIZE_FLIP = 30F
    }
}
