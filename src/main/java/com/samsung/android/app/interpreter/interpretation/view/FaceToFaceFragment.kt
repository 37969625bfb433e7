/*
 * Runs the face-to-face conversation screen, where a host panel and a guest panel (each a
 * LayoutInterpretationPartialBinding, plus a flex mic panel) show recognition and translation
 * text, TTS buttons and language buttons. onCreateView inflates the binding, picks the portrait or
 * landscape arrangement and wires both panels. onViewCreated then builds the toolbar items,
 * subscribes to Rx observables and starts the coroutine collectors that feed text, layout and UI
 * state back in. Interpreter progress arrives through onState, which maps each InterpretState onto
 * input panel states and ResultView modes. The source and target helpers resolve host or guest
 * views from viewModel.sourceParticipant and targetParticipant. Fold posture and configuration
 * changes reach updateLayout and setPortraitView or setLandscapeView, which resize the two panels
 * and the flex group.
 */
package com.samsung.android.app.interpreter.interpretation.view

import com.samsung.android.content.res.semDisplayDeviceType

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.common.utils.AudioUtils
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.common.utils.Extensions.dpToPx
import com.samsung.android.app.interpreter.common.utils.Extensions.launchSafely
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.accessibility.ButtonAccessibilityDelegateCompat
import com.samsung.android.app.interpreter.interpretation.data.CancelReason
import com.samsung.android.app.interpreter.interpretation.data.ConnectedDevice
import com.samsung.android.app.interpreter.interpretation.data.LanguagePair
import com.samsung.android.app.interpreter.interpretation.data.TtsStopReason
import com.samsung.android.app.interpreter.interpretation.databinding.InterpretLanguageMicFlexPanelBinding
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutFaceToFaceFragmentBinding
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutGuestOrientationMenuBinding
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpretationPartialBinding
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState
import com.samsung.android.app.interpreter.interpretation.engine.data.MediaEvent
import com.samsung.android.app.interpreter.interpretation.model.Participant
import com.samsung.android.app.interpreter.interpretation.util.UiUtils
import com.samsung.android.app.interpreter.interpretation.view.foldable.DualScreenEventListener
import com.samsung.android.app.interpreter.interpretation.view.foldable.DualScreenManager
import com.samsung.android.app.interpreter.interpretation.view.foldable.DualScreenManagerFactory
import com.samsung.android.app.interpreter.interpretation.view.foldable.DualScreenResultViewListener
import com.samsung.android.app.interpreter.interpretation.view.foldable.DualTipPopup
import com.samsung.android.app.interpreter.interpretation.view.widget.BudsTipPopup
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationInputPanel
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationMenuItem
import com.samsung.android.app.interpreter.interpretation.view.widget.ResultView
import com.samsung.android.app.interpreter.interpretation.view.widget.SelectLanguageTipPopup
import com.samsung.android.app.interpreter.interpretation.viewmodel.ConversationUiStateViewModel
import com.samsung.android.app.interpreter.interpretation.viewmodel.ConversationUiStateViewModelFactory
import com.samsung.android.app.interpreter.interpretation.viewmodel.WindowUiState
import com.samsung.android.app.interpreter.voiceframework.audio.TtsPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Receives dual screen lifecycle callbacks (onDualScreenShow, onDualScreenStarted,
 * onDualScreenEnded) through DualScreenEventListener. It also overrides the mic, state and
 * enablement hooks of InterpretationFragment.
 */
class FaceToFaceFragment :
    InterpretationFragment(),
    DualScreenEventListener {
    companion object {
        private const val TAG = "FaceToFaceFragment"
        /**
         * Maps a display rotation to degrees, and updateLayout only checks whether the result is
         * 90. Only ROTATION_90 maps to 90, so only that rotation can request reverse landscape.
         * Surface.ROTATION_180 has no entry, so a lookup for it yields null and never matches.
         */
        val ROTATE_MAP: Map<Int, Float> = mapOf(
            Surface.ROTATION_0 to 180f,
            Surface.ROTATION_90 to 90f,
            Surface.ROTATION_270 to 270f,
        )

        /** The buds tip popup's disabled check and its value updater (also FaceToFaceSupplier's and NoArgRunnable's). */
        @JvmStatic
        fun isBudsTipPopupDisabled(): Boolean = Repository.preferences.isConversationModeBudsTipPopupDisabled()

        /**
         * Paired with isBudsTipPopupDisabled as the check and update lambdas that onCreateView
         * passes to BudsTipPopup, so the popup reads and writes the same preference.
         */
        @JvmStatic
        fun disableBudsTipPopup() {
            Repository.preferences.setConversationModeTipPopupDisable()
        }

        /** setDimens' setDimensForTheHeaderGuest (also FaceToFaceBindingFunction's). */
        @JvmStatic
        fun setDimensForTheHeader(
            ttsButtonSize: Int,
            ttsButtonMargin: Int,
            feedbackPaddingVertical: Int,
            languageButtonEndMargin: Int,
            view: LayoutInterpretationPartialBinding,
        ) {
            // The views are resized in place through updateLayoutParams, so the values last until
            // the next call. setDimens runs this for both the guest panel and the host panel.
            view.run {
                // The TTS toggle and the play button are both made square with the same side,
                // ttsButtonSize. updateTtsFloatingMode assumes this when it adds up their widths.
                needsTts.updateLayoutParams {
                    width = ttsButtonSize
                    height = ttsButtonSize
                }
                playTts.updateLayoutParams {
                    width = ttsButtonSize
                    height = ttsButtonSize
                    // The untyped updateLayoutParams gives plain ViewGroup.LayoutParams, which has
                    // no margins. The start margin is applied only when the play button sits in a
                    // LinearLayout.
                    if (this is LinearLayout.LayoutParams) {
                        marginStart = ttsButtonMargin
                    }
                }
                // The typed updateLayoutParams casts the existing params, so resultView must sit
                // in a FrameLayout and languageSelectButton in a ConstraintLayout. Otherwise the
                // cast throws.
                resultView.updateLayoutParams<FrameLayout.LayoutParams> {
                    marginEnd = feedbackPaddingVertical
                }
                languageSelectButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginEnd = languageButtonEndMargin
                }
            }
        }

        /** Also run by FaceToFaceRunnable (setTtsPlayButtonListener's UI-thread step). */
        @JvmStatic
        fun setListenerOfTtsButtons(
            listener: View.OnClickListener,
            partial: LayoutInterpretationPartialBinding,
        ) {
            // Both the regular and the mini play button get the same listener, so tapping either
            // one does the same thing whichever container floating mode is showing.
            partial.run {
                playTts.setOnClickListener(listener)
                miniPlayTts.setOnClickListener(listener)
            }
        }

        /** setVisibilityOfLanguageSubText's three posted steps, in its order (also PartialLayoutRunnable's kinds 0, 1, 2). */
        @JvmStatic
        fun showLanguageText(parent: LayoutInterpretationPartialBinding) {
            parent.languageSelectButtonText.isVisible = true
        }

        @JvmStatic
        fun showLanguageSubText(parent: LayoutInterpretationPartialBinding) {
            parent.languageSelectButtonTextSub.isVisible = true
        }

        @JvmStatic
        fun hideLanguageSubText(parent: LayoutInterpretationPartialBinding) {
            parent.languageSelectButtonTextSub.isVisible = false
        }
    }

    /**
     * Set in onCreateView and cleared at the end of onDestroyView. Reading binding outside that
     * window throws through the !! in its getter.
     */
    private var _binding: LayoutFaceToFaceFragmentBinding? = null
    private lateinit var budsTipPopup: BudsTipPopup
    private var dualScreenMenuItem: InterpretationMenuItem? = null

    private lateinit var dualTipPopup: DualTipPopup
    private var guestOrientationMenuItem: InterpretationMenuItem? = null
    /**
     * Assigned from binding.guest and binding.host in onCreateView. Methods that use them
     * (rotateGuestViewSet excepted, which checks isInitialized) must not run before that.
     */
    lateinit var guestView: LayoutInterpretationPartialBinding
    lateinit var hostView: LayoutInterpretationPartialBinding
    /**
     * Cleared at RECORDING_START and set when ASR or a result arrives. onViewCreated also sets
     * both when the view model already holds ASR text, so a recreated view sees the session as
     * already producing output.
     */
    private var mIsAsrReceived = false
    private var mIsResultReceived = false

    /**
     * The four layout-change listeners are kept so that onDestroyView can detach exactly the
     * instances initItemViewOnCreateView attached.
     */
    private lateinit var onGuestMiniTtsLayoutChangeListener: View.OnLayoutChangeListener

    private lateinit var onGuestTtsLayoutChangeListener: View.OnLayoutChangeListener
    private lateinit var onHostMiniTtsLayoutChangeListener: View.OnLayoutChangeListener

    private lateinit var onHostTtsLayoutChangeListener: View.OnLayoutChangeListener
    private lateinit var orientationButtonBinding: LayoutGuestOrientationMenuBinding

    /**
     * The factory lambda runs lazily, on the first access to uiStateViewModel. It reads resources,
     * so that first access must happen while the fragment is attached. It seeds the view model
     * with the orientation and the dp size of the window at that moment.
     */
    val uiStateViewModel: ConversationUiStateViewModel by viewModels {
        val windowState =
            WindowUiState(
                with(UiUtils) { resources.configuration.isPortrait() },
                resources.configuration.screenWidthDp,
                resources.configuration.screenHeightDp,
            )
        ConversationUiStateViewModelFactory(windowState)
    }
    private val binding: LayoutFaceToFaceFragmentBinding
        get() = _binding!!

    /**
     * A var because a disposed CompositeDisposable disposes anything added to it afterwards.
     * onViewCreated therefore disposes the old one and installs a new one, and onDestroy disposes
     * it at the end.
     */
    private var disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the subscription made in onResume so that onPause can remove it.
     * CompositeDisposable.remove also disposes it, so resumes never stack device observers.
     */
    private var resumeDeviceObserver: Disposable? = null

    /**
     * Tints every layer of the animation with the app bar button color once its composition has
     * loaded. If the fragment has no context at that moment, the callback is added with no value
     * set.
     */
    private fun addLottieOnCompositionLoadedListener(lottieView: LottieAnimationView) {
        var modelLayer: LottieValueCallback<ColorFilter>? = null
        lottieView.addLottieOnCompositionLoadedListener {
            modelLayer = LottieValueCallback<ColorFilter>().apply {
                context?.let { context ->
                    setValue(
                        PorterDuffColorFilter(
                            ContextCompat.getColor(context, R.color.interpretation_appbar_button_tint),
                            PorterDuff.Mode.SRC_IN,
                        ),
                    )
                }
            }
            // The key path "**" is required, it applies to everything
            lottieView.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                modelLayer,
            )
        }
    }

    /**
     * Builds the toolbar items in the order orientation, dual screen, history. As side effects it
     * fills dualScreenMenuItem, dualTipPopup, orientationButtonBinding and
     * guestOrientationMenuItem, which later calls such as updateLayout and onConfigurationChanged
     * rely on. The dual screen item is built first so dualTipPopup exists, even though it is
     * listed second.
     */
    private fun buildInterpretationMenuItems(it: Context): List<InterpretationMenuItem> {
        InterpretationMenuItem(it).apply {
            setOnClickListener { onDualScreenMenuItemClicked(this) }
            // The delegate's state lambda is evaluated each time accessibility queries it, so it
            // always reports the current isDualScreenOn value rather than the value at build time.
            ViewCompat.setAccessibilityDelegate(
                item,
                ButtonAccessibilityDelegateCompat(
                    { uiStateViewModel.uiState.value.isDualScreenOn },
                ),
            )

            // dualTipPopup is lateinit and set only here. onConfigurationChanged touches it
            // unconditionally, so a configuration change before the menus are built would throw.
            dualTipPopup = DualTipPopup(rootView)
            // setIconEnabled is called in setDualScreenOptionIcon
            dualScreenMenuItem = this
        }

        InterpretationMenuItem(it).apply {
            val binding = LayoutGuestOrientationMenuBinding.inflate(LayoutInflater.from(it))
            orientationButtonBinding = binding
            addLottieOnCompositionLoadedListener(binding.guestOrientationAnimation)

            val uiState = uiStateViewModel.uiState.value
            // orientationButtonBinding was assigned just above, so the isInitialized guard in
            // setFaceToFaceButton passes. The button starts without animation and in the current
            // face-to-face and enabled state.
            setFaceToFaceButton(uiState.isFaceToFaceOn, uiState.faceToFaceButtonEnabled, false)
            setActionView(orientationButtonBinding.root)
            actionView.setTooltipText(getString(R.string.change_mode))
            actionView.contentDescription = getString(R.string.change_mode)

            ViewCompat.setAccessibilityDelegate(
                actionView,
                ButtonAccessibilityDelegateCompat(
                    { uiStateViewModel.uiState.value.isFaceToFaceOn },
                ),
            )
            // Clicks are blocked while the toggle runs. setFaceToFaceButton turns isClickable back
            // on from the Lottie completion callback, so a second tap cannot queue before the
            // animation finishes.
            actionView.setOnClickListener {
                actionView.isClickable = false
                uiStateViewModel.onFaceToFaceButtonClicked()
            }

            // Chooses the portrait or landscape Lottie file for the current configuration.
            // onConfigurationChanged and updateLayout swap it again later.
            updateFaceToFaceButtonResource(with(UiUtils) { this@FaceToFaceFragment.resources.configuration.isPortrait() })
            guestOrientationMenuItem = this
        }

        val historyMenuItem = InterpretationMenuItem(it).apply {
            AppCompatResources.getDrawable(requireContext(), R.drawable.drawer_history_icon)?.let { historyIcon ->
                setIcon(historyIcon, getString(R.string.history_tooltip))
            }

            // Opens HistoryActivity in conversation mode. launchSafely starts the intent with the
            // fragment's context.
            setOnSingleClickListener {
                Intent(requireContext(), HistoryActivity::class.java)
                    .apply {
                        putExtra("interpretation_mode", CommonContract.InterpretationMode.CONVERSATION_MODE)
                    }.launchSafely(requireContext())
            }
        }

        // The !! operators rely on the two apply blocks above having assigned these fields. They
        // are never null at this point.
        return listOf(
            guestOrientationMenuItem!!,
            dualScreenMenuItem!!,
            historyMenuItem,
        )
    }

    /**
     * Called once at the end of onViewCreated, so the zero-volume toast appears when the screen
     * opens, not on every resume.
     */
    private fun checkMediaVolume() {
        if (AudioUtils.getMediaVolume(requireContext()) == 0) {
            showMediaVolumeZeroGuideToast()
        }
    }

    /**
     * Each flag in isSelectState marks a side that still has no language. The side's button text
     * is reset, a tip points at whichever of its buttons is visible, and the mic stays disabled
     * while either flag is set. With host=true and guest=true, only the host tip is shown and the
     * mic is disabled. With host=false and guest=true, the guest tip is shown with the current
     * face-to-face flag and the mic stays disabled.
     */
    fun enableSelectLanguageButton(isSelectState: LanguagePair<Boolean>) {
        Log.Interpretation.i(TAG, "enableSelectLanguageButton $isSelectState")
        setLanguageSelectionEnabled(true)

        if (isSelectState.host) {
            setHostLanguageSelectButtonText("")

            showSelectLanguageTip(
                hostView.languageSelectButton.let {
                    if (it.isVisible) it else binding.hostFlex.languageSelectButton
                },
            )
        }
        if (isSelectState.guest) {
            setGuestLanguageSelectButtonText("")

            val anchorView =
                guestView.languageSelectButton.let {
                    if (it.isVisible) it else binding.guestFlex.languageSelectButton
                }

            // Only one tip popup is shown at a time, so the host tip wins when both sides need a
            // language.
            if (!isSelectState.host) {
                showSelectLanguageTip(anchorView, uiStateViewModel.uiState.value.isFaceToFaceOn)
            }
        }
        setMicInputButtonEnabled(!isSelectState.host && !isSelectState.guest)
    }

    /**
     * Source panels followed by target panels. The dual screen mic, when present, is added on
     * whichever side the guest occupies, so together the two lists cover both cards, both flex
     * panels and that mic.
     */
    private fun getAllInputPanels(): List<InterpretationInputPanel> =
        getSourceInputPanels() + getTargetInputPanels()

    /**
     * The source and target helpers choose between host and guest bindings purely from the view
     * model's current participants, so their answers change from one request to the next.
     */
    private fun getSourceFlexView(): InterpretLanguageMicFlexPanelBinding =
        if (viewModel.sourceParticipant == Participant.HOST) {
            binding.hostFlex
        } else {
            binding.guestFlex
        }

    private fun getSourceInputPanels(): List<InterpretationInputPanel> {
        // The dual screen mic stands for the guest, so it is added only when the guest is the
        // source and a dual screen mic exists.
        return if (viewModel.sourceParticipant == Participant.HOST || dualScreenManager.dualScreenMic == null) {
            listOf(
                getSourceItemView().inputPanel,
                getSourceFlexView().inputPanel,
            )
        } else {
            listOf(
                getSourceItemView().inputPanel,
                getSourceFlexView().inputPanel,
                dualScreenManager.dualScreenMic!!,
            )
        }
    }

    private fun getSourceItemView(): LayoutInterpretationPartialBinding =
        if (viewModel.sourceParticipant == Participant.HOST) {
            hostView
        } else {
            guestView
        }

    private fun getTargetFlexView(): InterpretLanguageMicFlexPanelBinding =
        if (viewModel.targetParticipant == Participant.HOST) {
            binding.hostFlex
        } else {
            binding.guestFlex
        }

    /**
     * Mirrors getSourceInputPanels for the target side: the dual screen mic joins only when the
     * guest is the target.
     */
    private fun getTargetInputPanels(): List<InterpretationInputPanel> =
        if (viewModel.targetParticipant == Participant.HOST || dualScreenManager.dualScreenMic == null) {
            listOf(
                getTargetItemView().inputPanel,
                getTargetFlexView().inputPanel,
            )
        } else {
            listOf(
                getTargetItemView().inputPanel,
                getTargetFlexView().inputPanel,
                dualScreenManager.dualScreenMic!!,
            )
        }

    private fun getTargetItemView() =
        if (viewModel.targetParticipant == Participant.HOST) {
            hostView
        } else {
            guestView
        }

    // Switches to the floating (mini) TTS buttons when the regular ones do not fit beside the language button
    fun getTtsButtonSpaceLayoutListener(itemView: LayoutInterpretationPartialBinding) =
        View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            view.post { updateTtsFloatingMode(itemView) }
        }

    /**
     * Whichever side currently shows its play button is treated as the side the result streams to.
     * This drives the RESULT_STREAMING_START and RESULT_STREAMING_END modes in onState.
     */
    private fun getTtsPlayTargetView(): LayoutInterpretationPartialBinding =
        if (getSourceItemView().playTts.isVisible) {
            getSourceItemView()
        } else {
            getTargetItemView()
        }

    /**
     * At zero media volume only the guide toast appears and nothing plays. Otherwise a running
     * interpretation is first cancelled with PLAY_TTS, then the chosen side's TTS plays. The play
     * event is logged with "1" in both cases.
     */
    private fun handleClickTtsPlayButton(isHost: Boolean) {
        if (AudioUtils.getMediaVolume(requireContext()) == 0) {
            showMediaVolumeZeroGuideToast()
        } else {
            if (viewModel.isRunning) {
                viewModel.cancel(CancelReason.PLAY_TTS)
            }

            playTts(isHost, true)
        }
        sendPlayTtsSaLog("1")
    }

    /**
     * Acts only on a fresh launch whose action is the buds main-screen action and while no
     * interpretation is running. If the extras say the launch came from the lock screen or TTS
     * already played, the host mic opens at once. Otherwise a spoken prompt plays first and the
     * mic opens when it completes, unless the activity is finishing by then.
     */
    fun handleFromBuds() {
        val intent = activityViewModel.intent ?: return
        if (UiUtils.isLaunchedFromRecentAppsScreen(intent)) return

        if (intent.action != "com.samsung.android.app.interpreter.action.MAIN_SCREEN_FROM_BUDS") return

        if (viewModel.isRunning) return

        if (isNoNeedTts(intent)) {
            handleMic(true)
            return
        }

        activityViewModel.playTtsFromBuds(getString(R.string.interpretation_from_buds_launching_tts_conversation_mode)) {
            if (activity?.isFinishing == true) return@playTtsFromBuds
            handleMic(true)
        }
    }

    /**
     * Handles intents whose data URI has option=turnOnDualScreen. It is called from onViewCreated
     * with the activity intent and from onNewIntent. Any other intent, an unsupported device or a
     * launch from recents returns without effect.
     */
    private fun handleWithDualScreen(intent: Intent?) {
        Log.Interpretation.i(TAG, "handleWithDualScreen $intent")
        intent ?: return
        if (!DeviceInfoUtils.isDualScreenSupported()) return
        if (UiUtils.isLaunchedFromRecentAppsScreen(intent)) return
        val uri = intent.data
        if (uri == null) return
        val option = uri.getQueryParameter("option")
        if (option == "turnOnDualScreen") {
            // When the display device type reads 5, only a toast is shown and dual screen is not
            // started.
            if (context?.resources?.configuration?.semDisplayDeviceType == 5) {
                context?.let {
                    Toast.makeText(
                        it,
                        R.string.interpretation_open_the_phone_for_dual_screen_from_global_tips,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            } else {
                val uiState = uiStateViewModel.uiState.value
                if (uiState.isDualScreenOn) return

                // This scope is built on its own Job rather than the fragment lifecycle. It is
                // handed to the collector, and it keeps running until something cancels it.
                val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)
                coroutineScope.launch {
                    activityViewModel.isLoaded.collect(DualScreenToggleCollector(this@FaceToFaceFragment, coroutineScope))
                }
                coroutineScope.launch {
                    activityViewModel.isSelectLanguageState.collect {}
                }
            }
        }
    }

    /**
     * Strictly greater than 360 dp. A portrait window exactly 360 dp tall still gets the landscape
     * arrangement in onCreateView.
     */
    private fun hasMinHeightForPortraitView(): Boolean {
        return resources.configuration.screenHeightDp > 360
    }

    /**
     * Gives the card's input panel and the matching flex panel the same mic action and
     * accessibility description, so both start the same side's mic. The description lambda reads
     * the language label when it is needed, so it follows language changes.
     */
    private fun initItemViewOnCreateView(
        itemView: LayoutInterpretationPartialBinding,
        flexPanel: InterpretationInputPanel,
        isHost: Boolean,
    ) {
        // Logs the tap with the language pair as "host:guest" codes before opening the mic for
        // this side.
        val micClickAction: (() -> Unit) = {
            val languageSet = activityViewModel.languageSet.value
            SaLog.sendEvent(
                "Inter01",
                if (isHost) "Inter004" else "Inter002",
                mapOf("Language" to "${languageSet.hostLanguageCode}:${languageSet.guestLangCode}"),
            )
            handleMic(isHost)
        }
        itemView.inputPanel.setMicClickActions(
            { micDescription(itemView) },
            micClickAction,
        )
        flexPanel.setMicClickActions(
            { micDescription(itemView) },
            micClickAction,
        )
        // Each listener is stored per side before it is attached, so onDestroyView can remove the
        // same instances.
        itemView.buttonSpace.addOnLayoutChangeListener(
            getTtsButtonSpaceLayoutListener(itemView)
                .also {
                    if (isHost) {
                        onHostTtsLayoutChangeListener = it
                    } else {
                        onGuestTtsLayoutChangeListener = it
                    }
                },
        )
        itemView.miniTtsButtonContainer.addOnLayoutChangeListener(
            getTtsButtonSpaceLayoutListener(itemView)
                .also {
                    if (isHost) {
                        onHostMiniTtsLayoutChangeListener = it
                    } else {
                        onGuestMiniTtsLayoutChangeListener = it
                    }
                },
        )
    }

    /**
     * True only for MODE_IN_COMMUNICATION or MODE_IN_CALL. Without a context the result is false.
     */
    private fun isDuringCall(): Boolean {
        val am = context?.let { it.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
        return am?.run {
            mode == AudioManager.MODE_IN_COMMUNICATION || mode == AudioManager.MODE_IN_CALL
        } == true
    }

    /**
     * Missing extras make both reads false, so the prompt is played.
     */
    private fun isNoNeedTts(intent: Intent): Boolean {
        // 1. 잠금 상태 여부 확인
        val isFromLocked = intent.extras?.getBoolean("fromLocked") == true

        // 2. TTS 재생 여부 확인
        val isTtsPlayed = intent.extras?.getBoolean("isTtsPlayed") == true

        return isFromLocked || isTtsPlayed
    }

    /**
     * Only the first display feature is examined, and it is cast to FoldingFeature, so that
     * feature must be a folding feature. Multi-window mode and an empty feature list are ignored.
     * HALF_OPENED with a horizontal fold enters flex mode at the fold's top, and FLAT leaves it.
     * Any other combination, such as half-opened with a vertical fold, is only logged.
     */
    fun onNewLayoutInfo(newLayoutInfo: WindowLayoutInfo) {
        if (requireActivity().isInMultiWindowMode) return
        val displayFeatures = newLayoutInfo.displayFeatures
        if (displayFeatures.isEmpty()) return
        val foldingFeature = displayFeatures[0] as FoldingFeature
        if (foldingFeature.state == FoldingFeature.State.HALF_OPENED &&
            foldingFeature.orientation == FoldingFeature.Orientation.HORIZONTAL
        ) {
            uiStateViewModel.onFoldingStateChanged(true, foldingFeature.bounds.top)
            return
        }

        if (foldingFeature.state == FoldingFeature.State.FLAT) {
            uiStateViewModel.onFoldingStateChanged(false, foldingFeature.bounds.top)
        } else {
            Log.Interpretation.i(TAG, "unknown foldingFeatureState ${foldingFeature.state}")
        }
    }

    /**
     * Does nothing until onCreateView has assigned guestView. The rotation runs in the view
     * lifecycle scope, and shouldAnimate picks between an animated and an immediate change.
     */
    private fun rotateGuestViewSet(isTargetFaceToFace: Boolean, shouldAnimate: Boolean) {
        Log.Interpretation.i(TAG, "rotateGuestViewSet $isTargetFaceToFace ${this::guestView.isInitialized} $isVisible")
        if (this::guestView.isInitialized) {
            animator.startGuestViewRotatingAnimator(
                viewLifecycleOwner.lifecycleScope,
                guestView.root,
                isTargetFaceToFace,
                shouldAnimate,
            )
        }
    }

    /**
     * "1" marks a play request and "0" a stop, as sent by handleClickTtsPlayButton and
     * onStopTtsPlayButtonClickListener.
     */
    private fun sendPlayTtsSaLog(value: String) {
        SaLog.sendEvent("Inter01", "Inter017", mapOf("TTS" to value))
    }

    /**
     * wasOn is the state before the toggle, so turning speech off logs "1" and turning it on logs
     * "0".
     */
    private fun sendSaLogOnSpeakerToggle(isHost: Boolean, wasOn: Boolean) {
        val value = if (wasOn) "1" else "0"
        SaLog.sendEvent(
            "Inter01",
            if (isHost) "Inter015" else "Inter014",
            mapOf("Toggle" to value),
        )
    }

    /**
     * Dimensions are truncated to whole pixels with toInt. The host card's end margins are set the
     * same in both orientations. Start margins and guest margins differ: portrait frames both
     * cards with card padding, while landscape places the guest beside the divider and drops the
     * host's start padding.
     */
    private fun setDimens(isPortrait: Boolean) {
        val cardPadding = resources.getDimension(R.dimen.interpretation_card_padding).toInt()
        val ttsButtonSize = resources.getDimension(R.dimen.interpretation_tts_button_size).toInt()
        val ttsButtonMargin = resources.getDimension(R.dimen.interpretation_tts_button_margin).toInt()
        val feedbackPaddingVertical = resources.getDimension(R.dimen.interpretation_result_view_padding_horizontal).toInt()
        val languageButtonEndMargin = resources.getDimension(R.dimen.interpretation_language_button_end_margin).toInt()
        val scrollbarPadding = resources.getDimension(R.dimen.interpretation_scrollbar_padding).toInt()
        val scrollbarSize = resources.getDimension(R.dimen.interpretation_scrollbar_size).toInt()
        val dividerSize = resources.getDimension(R.dimen.interpretation_divier).toInt()
        // Despite the name, the lambda is applied to both the guest and the host header.
        val setDimensForTheHeaderGuest = { view: LayoutInterpretationPartialBinding ->
            setDimensForTheHeader(ttsButtonSize, ttsButtonMargin, feedbackPaddingVertical, languageButtonEndMargin, view)
        }

        binding.host.textScrollView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = scrollbarPadding
        }
        binding.host.partialBackgroundView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = cardPadding
        }

        // setPortraitView and setLandscapeView set the divider again after this call, so their
        // values are the ones that stay.
        if (isPortrait) {
            binding.divider.isVisible = true
        } else {
            binding.divider.isVisible = false
        }

        if (isPortrait) {
            binding.guest.root.updateLayoutParams<LinearLayout.LayoutParams> {
                marginStart = 0
            }
            // scrollbar의 end 영역 패딩 추가
            binding.guest.textScrollView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginEnd = scrollbarPadding
                marginStart = cardPadding
            }
            // 배경영역의 좌우 카드패딩 추가
            binding.guest.partialBackgroundView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginEnd = cardPadding
                marginStart = cardPadding
            }
            binding.guest.buttonContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginEnd = cardPadding
                marginStart = cardPadding
            }
            binding.guest.lidText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginEnd = 0
                marginStart = 0
            }
            binding.host.partialBackgroundView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = cardPadding
            }
            binding.host.textScrollView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = cardPadding
            }
            binding.host.buttonContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginEnd = cardPadding
                marginStart = cardPadding
            }
        } else {
            binding.guest.root.updateLayoutParams<LinearLayout.LayoutParams> {
                marginStart = scrollbarPadding
            }
            // scrollbar의 end 영역 패딩 제거
            binding.guest.textScrollView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = scrollbarSize
                marginEnd = 0
            }
            binding.guest.partialBackgroundView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = scrollbarSize
                marginEnd = dividerSize
            }
            binding.guest.buttonContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginEnd = cardPadding
                marginStart = cardPadding
            }
            binding.guest.lidText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = scrollbarSize
                marginEnd = dividerSize
            }
            // host 배경영역의 좌측 마진에 카드패딩 제거
            binding.host.partialBackgroundView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = 0
            }
            binding.host.textScrollView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = 0
            }
            binding.host.buttonContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginEnd = cardPadding
                marginStart = cardPadding
            }
        }

        setDimensForTheHeaderGuest(binding.guest)
        setDimensForTheHeaderGuest(binding.host)
    }

    /**
     * A null resId keeps the current icon. On display device type 5 the item is hidden and
     * disabled whatever the support check says. Otherwise visibility and enabled state follow
     * isDualScreenSupported. onResume calls this with the icon for the current dual screen state.
     */
    fun setDualScreenOptionIcon(resId: Int?) {
        Log.Interpretation.i(TAG, "setDualScreenOptionIcon")
        dualScreenMenuItem?.run {
            context?.let { context ->
                if (resId != null) {
                    setIcon(
                        resources.getDrawable(resId, context.theme),
                        getString(R.string.dual_screen_mode),
                    )
                }
            }
            setIconEnabled(true)
            val dualScreenSupported = DeviceInfoUtils.isDualScreenSupported()
            if (resources.configuration.semDisplayDeviceType == 5) {
                setVisible(false)
                isEnabled = false
            } else {
                setVisible(dualScreenSupported)
                isEnabled = dualScreenSupported
            }
        }
    }

    /**
     * Disables or enables language selection and every input panel together. The CREATED state
     * uses this to lock the screen until the engine is ready.
     */
    fun setEnabledComponents(enabled: Boolean) {
        Log.Interpretation.i(TAG, "setEnabledComponents: $enabled")
        setLanguageSelectionEnabled(enabled)
        getAllInputPanels().forEach {
            it.setEnabledOnLogoLayout(enabled)
        }
    }

    /**
     * Exactly one of the two TTS containers is visible after this call. Returning to the regular
     * container also reapplies the language sub text visibility for that card.
     */
    private fun setEnabledTtsFloatingMode(
        isEnabled: Boolean,
        itemView: LayoutInterpretationPartialBinding,
    ) {
        if (isEnabled) {
            itemView.run {
                ttsButtonContainer.isVisible = false
                miniTtsButtonContainer.isVisible = true
            }
        } else {
            itemView.run {
                ttsButtonContainer.isVisible = true
                miniTtsButtonContainer.isVisible = false
            }

            setVisibilityOfLanguageSubText(itemView)
        }
    }

    /**
     * Returns early until buildInterpretationMenuItems has inflated the orientation button. The
     * Lottie completion callback re-enables clicks that the menu click disabled, and the guest
     * card rotates to match.
     */
    fun setFaceToFaceButton(
        isTargetFaceToFace: Boolean,
        buttonEnabled: Boolean = true,
        shouldAnimate: Boolean = true,
    ) {
        Log.Interpretation.i(TAG, "setFaceToFaceButton $isTargetFaceToFace")
        if (!this::orientationButtonBinding.isInitialized) return
        orientationButtonBinding.guestOrientationAnimation.setLottieProgress(isTargetFaceToFace, shouldAnimate) {
            guestOrientationMenuItem?.actionView?.isClickable = true
        }

        guestOrientationMenuItem?.setActionViewEnabled(buttonEnabled)
        rotateGuestViewSet(isTargetFaceToFace, shouldAnimate)
    }

    /**
     * The guest always passes isFolded false. Only the host's sub name takes the flex-mode folding
     * into account.
     */
    fun setGuestLanguageSelectButtonText(languageCode: String) {
        setLanguageSelectButtonText(
            languageCode,
            binding.guest,
            binding.guestFlex,
            activityViewModel.isSelectLanguageState.value.guest,
            false,
        )
    }

    fun setHostLanguageSelectButtonText(languageCode: String) {
        setLanguageSelectButtonText(
            languageCode,
            binding.host,
            binding.hostFlex,
            activityViewModel.isSelectLanguageState.value.host,
            uiStateViewModel.uiState.value.isFlexMode,
        )
    }

    private fun setLandscapeView() {
        Log.Interpretation.i(TAG, "setLandscapeView")
        setDimens(false)
        binding.faceToFace.orientation = LinearLayout.HORIZONTAL
        binding.faceToFace.setPadding(
            binding.faceToFace.paddingLeft,
            binding.faceToFace.paddingTop,
            binding.faceToFace.paddingRight,
            10.dpToPx(),
        )
        binding.flexGroup.isVisible = false
        binding.guest.languageMicGroup.isVisible = true
        binding.host.languageMicGroup.isVisible = true
        binding.host.ttsButtonContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(
                leftMargin,
                20.dpToPx(),
                rightMargin,
                20.dpToPx(),
            )
        }
        binding.divider.isVisible = false
        val setFlexOrientationOnView = { view: View ->
            view.updateLayoutParams<LinearLayout.LayoutParams> {
                width = 0
                height = ViewGroup.LayoutParams.MATCH_PARENT
                weight = 0.5f
            }
        }
        setFlexOrientationOnView(binding.guest.root)
        setFlexOrientationOnView(binding.host.root)
    }

    /**
     * In select state the label reads the select-language string. Otherwise it reads the display
     * name for the code. The sub name is shown only when it differs from the label and no
     * selection is pending. isVisible=false and isGone=true both give GONE, so both bindings hide
     * the sub label the same way.
     */
    private fun setLanguageSelectButtonText(
        languageCode: String,
        partialBinding: LayoutInterpretationPartialBinding,
        flexBinding: InterpretLanguageMicFlexPanelBinding,
        isSelectLanguageState: Boolean,
        isFolded: Boolean,
    ) {
        val languageName =
            if (isSelectLanguageState) {
                getString(R.string.interpretation_select_language)
            } else {
                viewModel.getDisplayName(languageCode)
            }
        // True only when folded and the device is a fold type not in portrait, or a flip type not
        // in landscape. A flip folded in portrait gives true, and the same flip unfolded gives
        // false.
        val isFoldedWithoutOrientation =
            isFolded && (
                (DeviceInfoUtils.isFoldableTypeFold() && resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) ||
                    (
                        DeviceInfoUtils.isFoldableTypeFlip() &&
                            resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
                        )
                )
        val languageSubName = viewModel.getSubDisplayName(languageCode, isFoldedWithoutOrientation)

        partialBinding.run {
            languageSelectButtonText.text = languageName
            languageSelectButtonTextSub.apply {
                text = languageSubName
                isVisible = languageName != languageSubName && !isSelectLanguageState
            }
        }
        flexBinding.run {
            languageSelectButtonText.text = languageName
            languageSelectButtonTextSub.apply {
                text = languageSubName
                isGone = (languageName == languageSubName || isSelectLanguageState)
            }
        }
    }

    /**
     * Stacks guest above host. In flex mode the split follows the fold position, using the flip
     * transition animation or direct weights otherwise. Landscape adds 10 dp bottom padding that
     * this method resets to 0. The TTS container top margin is 12 dp when folded and 20 dp when
     * open.
     */
    private fun setPortraitView(foldingFeatureTop: Int, folded: Boolean) {
        Log.Interpretation.i(TAG, "setPortraitView $foldingFeatureTop $folded")
        setDimens(true)
        binding.faceToFace.orientation = LinearLayout.VERTICAL
        binding.faceToFace.setPadding(
            binding.faceToFace.paddingLeft,
            binding.faceToFace.paddingTop,
            binding.faceToFace.paddingRight,
            0,
        )
        val setTtsButtonMarginMarginTop: ((Int) -> Unit) = { value ->
            binding.host.ttsButtonContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                setMargins(
                    leftMargin,
                    value.dpToPx(),
                    rightMargin,
                    bottomMargin,
                )
            }
        }
        setTtsButtonMarginMarginTop(
            if (folded) {
                12
            } else {
                20
            },
        )
        binding.divider.isVisible = true
        // On a fold-type device each flex panel wraps its content with no weight. Elsewhere both
        // take weight 1 at width 0, which splits the row equally.
        val setFlexWeightOnView = { view: View ->
            view.updateLayoutParams<LinearLayout.LayoutParams> {
                weight = if (DeviceInfoUtils.isFoldableTypeFold()) 0.0f else 1.0f
                width = if (DeviceInfoUtils.isFoldableTypeFold()) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            }
        }
        setFlexWeightOnView(binding.guestFlex.root)
        setFlexWeightOnView(binding.hostFlex.root)

        // Position of the fold within the root view, excluding the flex panel height
        val getFoldingFeatureRatio = {
            val location = IntArray(2)
            binding.root.getLocationOnScreen(location)
            (foldingFeatureTop - location[1]).toFloat() /
                (binding.root.height - resources.getDimensionPixelSize(R.dimen.interpretation_flex_panel_height))
        }

        // A fold top of 0 means no fold position, as onCreateView and the unfolded paths of
        // updateLayout pass. Such calls take the static weight branch even on a flip.
        if (DeviceInfoUtils.isFoldableTypeFlip() && foldingFeatureTop != 0) {
            val startFlexModeTransition = { ratio: Float ->
                animator.startFlexModeTransition(
                    binding.faceToFace as ViewGroup,
                    binding.host.root,
                    listOf<ViewGroup>(binding.host.languageSelectButton, binding.host.inputPanel),
                    binding.guest.root,
                    listOf<ViewGroup>(binding.guest.languageSelectButton, binding.guest.inputPanel),
                    ratio,
                    binding.flexGroup,
                    folded,
                )
            }

            if (folded) {
                // Posted so the root has been laid out and its height and screen position are
                // real. The visibility check skips the work if the fragment was hidden in between.
                binding.root.post {
                    if (isVisible) {
                        startFlexModeTransition(getFoldingFeatureRatio())
                    }
                }
            } else {
                startFlexModeTransition(0.5f)
            }
        } else {
            binding.flexGroup.isVisible = folded
            binding.guest.languageMicGroup.isVisible = !folded
            binding.host.languageMicGroup.isVisible = !folded

            setTtsButtonMarginMarginTop(
                if (folded) {
                    12
                } else {
                    20
                },
            )
            val setWeightOnView = { view: View, weight: Float ->
                view.updateLayoutParams<LinearLayout.LayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = 0
                    this.weight = weight
                }
            }
            if (folded) {
                binding.root.post {
                    if (isVisible) {
                        val ratio = getFoldingFeatureRatio()
                        // The guest card takes the share above the fold and the host the rest. A
                        // ratio of 0.45 gives the guest 0.45 and the host 0.55.
                        setWeightOnView(binding.guest.root, ratio)
                        setWeightOnView(binding.host.root, 1 - ratio)
                    }
                }
            } else {
                setWeightOnView(binding.guest.root, 0.5f)
                setWeightOnView(binding.host.root, 0.5f)
            }
        }
    }

    /**
     * While playing, every given card gets the stop listener. Otherwise each card gets its own
     * side's play listener, chosen by comparing it with hostView. runOnUiThread runs at once when
     * already on the UI thread, and requireActivity throws if the fragment is detached.
     */
    private fun setTtsPlayButtonListener(
        playing: Boolean,
        partials: List<LayoutInterpretationPartialBinding>,
    ) {
        partials.forEach { partial ->
            val onClickListener =
                if (playing) {
                    onStopTtsPlayButtonClickListener
                } else {
                    if (partial == hostView) {
                        onHostTtsPlayButtonClickListener
                    } else {
                        onGuestTtsPlyButtonClickListener
                    }
                }
            requireActivity().runOnUiThread {
                setListenerOfTtsButtons(onClickListener, partial)
            }
        }
    }

    /**
     * Swaps the play and stop icon and its spoken description on both the regular and mini
     * buttons. When the fragment has no activity, every card is skipped.
     */
    fun setTtsPlayButtonResource(
        playing: Boolean,
        partials: List<LayoutInterpretationPartialBinding>,
    ) {
        val imageId = if (playing) R.drawable.tts_stop else R.drawable.tts_play
        val stringId =
            if (playing) R.string.interpretation_accessibility_stop else R.string.interpretation_accessibility_play

        partials.forEach { partial ->
            activity ?: return@forEach

            partial.run {
                playTts.setImageResource(imageId)
                miniPlayTts.setImageResource(imageId)
                playTts.contentDescription = getString(stringId)
                miniPlayTts.contentDescription = getString(stringId)
            }
        }
    }

    /**
     * The label is always shown. The sub label is shown only when its text differs and the label
     * is not the select-language string. Each step is posted to its own view, so it runs after
     * pending layout work.
     */
    private fun setVisibilityOfLanguageSubText(parent: LayoutInterpretationPartialBinding) {
        parent.languageSelectButtonText.post { showLanguageText(parent) }

        if (parent.languageSelectButtonText.text != parent.languageSelectButtonTextSub.text &&
            parent.languageSelectButtonText.text != getString(R.string.interpretation_select_language)
        ) {
            parent.languageSelectButtonTextSub.post { showLanguageSubText(parent) }
        } else {
            parent.languageSelectButtonTextSub.post { hideLanguageSubText(parent) }
        }
    }

    fun setVisibilityOfPlayTtsButtons(
        visible: Boolean,
        partial: LayoutInterpretationPartialBinding,
    ) {
        partial.run {
            playTts.isVisible = visible
            miniPlayTts.isVisible = visible
        }
    }

    private fun showMediaVolumeZeroGuideToast() =
        Toast
            .makeText(requireContext(), com.samsung.android.app.interpreter.common.R.string.volume_zero_guide, Toast.LENGTH_SHORT)
            .show()

    private fun showSelectLanguageTip(anchorView: View, isFaceToFace: Boolean = false) {
        selectLanguageTip.show(anchorView, isFaceToFace)
    }

    var selectLanguageTip = SelectLanguageTipPopup()

    /**
     * After toggling, the guest card's current text is mirrored to the dual screen unless the card
     * shows guide text. A card in NONE mode sends ASR_DONE, a card in ASR mode sends ASR, and any
     * other mode sends NONE. An empty text sends nothing.
     */
    fun toggleDualScreenMode() {
        activity ?: return
        dualScreenManager.toggleDualScreenMode()

        if (guestView.resultView.mode != ResultView.Mode.GUIDE_TEXT) {
            var mode = ResultView.Mode.NONE
            if (guestView.resultView.mode == mode) {
                mode = ResultView.Mode.ASR_DONE
            }

            if (guestView.resultView.text.isNotEmpty()) {
                mode = if (guestView.resultView.mode == ResultView.Mode.ASR) ResultView.Mode.ASR else mode
                dualScreenManager.onModeChanged(mode, false)
                dualScreenManager.onText(guestView.resultView.text.toString(), false)
            }
        }
    }

    /**
     * orientationButtonBinding is lateinit, so callers such as onConfigurationChanged and
     * updateLayout depend on the menus having been built first.
     */
    private fun updateFaceToFaceButtonResource(isPortrait: Boolean) {
        orientationButtonBinding.guestOrientationAnimation.setAnimation(
            if (isPortrait) R.raw.lottie_mode_change else R.raw.lottie_mode_change_land,
        )
    }

    /**
     * Flex mode always gives the folded portrait arrangement. Any device that is not a flip type
     * takes the fold branch, where dual screen at ROTATION_90 requests reverse landscape. Outside
     * flex mode the configuration's orientation decides between portrait and landscape. Every
     * other case requests UNSPECIFIED, and requestedOrientation is written only when it would
     * change.
     */
    fun updateLayout(isFlexMode: Boolean, foldingFeatureTop: Int) {
        Log.Interpretation.i(TAG, "setFlexMode $isFlexMode $foldingFeatureTop")
        var targetOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        if (isFlexMode) {
            if (DeviceInfoUtils.isFoldableTypeFlip()) {
                Log.Interpretation.i(TAG, "flip folded")
                setPortraitView(
                    foldingFeatureTop = foldingFeatureTop,
                    folded = true,
                )
            } else {
                Log.Interpretation.i(TAG, "fold folded")
                updateFaceToFaceButtonResource(true)
                if (uiStateViewModel.uiState.value.isDualScreenOn) {
                    val rotation = context?.display?.rotation
                    // ROTATION_90 maps to 90 and selects reverse landscape. ROTATION_0 gives 180,
                    // ROTATION_270 gives 270 and ROTATION_180 gives null, so all of those leave
                    // the orientation unspecified.
                    if (rotation?.let { ROTATE_MAP[it] }?.toInt() == 90) {
                        targetOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    }
                }
                setPortraitView(
                    foldingFeatureTop = foldingFeatureTop,
                    folded = true,
                )
            }

            // The dual tip appears each time flex mode is entered, but only once the menu item
            // exists and the device supports dual screen.
            if (dualScreenMenuItem != null && DeviceInfoUtils.isDualScreenSupported()) {
                dualTipPopup.show()
            }
        } else {
            if (DeviceInfoUtils.isFoldableTypeFlip()) {
                Log.Interpretation.i(TAG, "flip unfolded")
                if (with(UiUtils) { resources.configuration.isPortrait() }) {
                    setPortraitView(
                        foldingFeatureTop = 0,
                        folded = false,
                    )
                } else {
                    setLandscapeView()
                }
            } else {
                Log.Interpretation.i(TAG, "fold unfolded")
                if (with(UiUtils) { resources.configuration.isPortrait() }) {
                    setPortraitView(
                        foldingFeatureTop = 0,
                        folded = false,
                    )
                } else {
                    updateFaceToFaceButtonResource(false)
                    setLandscapeView()
                }
            }
        }

        Log.Interpretation.i(TAG, "targetOrientation $targetOrientation")
        if (activity?.requestedOrientation != targetOrientation) {
            activity?.requestedOrientation = targetOrientation
        }
    }

    /**
     * Reads the saved speech preference for one side and refreshes both that side's regular and
     * mini toggle icons.
     */
    private fun updateTtsConfig(isHost: Boolean) {
        val itemView = if (isHost) hostView else guestView
        val needTts =
            if (isHost) {
                Repository.preferences.needsHostTtsPlay()
            } else {
                Repository.preferences.needsGuestTtsPlay()
            }

        itemView.needsTts.run {
            updateTtsImageAndContentDescription(this, needTts, itemView.languageSelectButtonText)
        }

        itemView.miniNeedTts.run {
            updateTtsImageAndContentDescription(this, needTts, itemView.languageSelectButtonText)
        }
    }

    /**
     * The delegate captures needsTts as it is at this call, so the toggle listeners call
     * updateTtsConfig again after each change to keep the spoken state current. The description
     * lambda reads the language label lazily.
     */
    private fun updateTtsImageAndContentDescription(
        view: ImageView,
        needsTts: Boolean,
        languageView: TextView,
    ) {
        val desc = { soundDescription(languageView) }

        view.run {
            val imageId = if (needsTts) R.drawable.tts_on else R.drawable.tts_off

            view.setImageResource(imageId)
            ViewCompat.setAccessibilityDelegate(
                view,
                ButtonAccessibilityDelegateCompat(
                    { needsTts },
                    desc,
                ),
            )
        }
    }

    override fun cancelMic() {
        viewModel.cancel(CancelReason.DOUBLE_PRESS_AND_HOLD_BUDS)
    }

    /**
     * The lambda reads budsTipPopup when it is invoked, so invoking it before onCreateView has
     * created the popup throws.
     */
    override fun getBudsTipPopup(): () -> BudsTipPopup? = { budsTipPopup }

    /**
     * Synchronized on the fragment. During a phone or VoIP call only a toast appears and the base
     * handler is skipped. Otherwise a local ACTION_STOP broadcast is sent first, then the disable
     * step is queued on the main looper. When called on the main thread, that step runs after
     * super.handleMic returns.
     */
    @Synchronized
    override fun handleMic(isHost: Boolean, isAutoMicOn: Boolean) {
        if (isDuringCall()) {
            context?.let {
                Toast.makeText(it, getString(R.string.interpretation_in_call_toast_message_text), Toast.LENGTH_SHORT).show()
            }
            return
        }
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("ACTION_STOP").apply { putExtra("is_by_conversation", true) }) }

        AndroidSchedulers.mainThread().scheduleDirect { disableMicAndLanguageSelection() }
        super.handleMic(isHost, isAutoMicOn)
    }

    override fun onChangeActiveState(isActive: Boolean) {
        super.onChangeActiveState(isActive)
        viewModel.windowFocusChanged(isActive)
    }

    /**
     * Updates the orientation animation, and refreshes the dual screen and re-attaches its mic to
     * the guest handler when dual screen is on. It then repositions the dual tip, drops any
     * language tip and gives the UI state the new sub-display flag and window size.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.Interpretation.i(TAG, "onConfigurationChanged()")
        updateFaceToFaceButtonResource(with(UiUtils) { newConfig.isPortrait() })
        if (uiStateViewModel.uiState.value.isDualScreenOn && context != null) {
            dualScreenManager.onConfigurationChanged(newConfig)
            dualScreenManager.dualScreenMic?.setMicClickActions(action = { handleMic(false) })
        }
        dualTipPopup.onConfigurationChanged()
        selectLanguageTip.dismissIfShowing()
        uiStateViewModel.onConfigurationChanged(
            DeviceInfoUtils.isOnSubDisplay(newConfig),
            WindowUiState(
                with(UiUtils) { newConfig.isPortrait() },
                newConfig.screenWidthDp,
                newConfig.screenHeightDp,
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.Interpretation.i(TAG, "onCreate() : $this")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base result is ignored, and this fragment's own inflated root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        Log.Interpretation.i(TAG, "onCreateView - guestOrientation: ${Repository.preferences.guestOrientation}")
        _binding =
            LayoutFaceToFaceFragmentBinding.inflate(
                inflater,
                container,
                false,
            )

        // Both checks must hold for the portrait arrangement. A landscape configuration, or a
        // portrait window 360 dp tall or less, starts in landscape.
        if (with(UiUtils) { resources.configuration.isPortrait() } && hasMinHeightForPortraitView()) {
            setPortraitView(0, false)
        } else {
            setLandscapeView()
        }

        binding.run {
            this.viewModel = this@FaceToFaceFragment.viewModel
            activityViewModel = this@FaceToFaceFragment.activityViewModel
            lifecycleOwner = this@FaceToFaceFragment
            faceToFace.setBackgroundColor(requireContext().getColor(R.color.interpretation_background_color))

            host.lidText.isVisible = false
            guest.lidText.isVisible = true
        }

        // hostView and guestView must be assigned before initItemViewOnCreateView and the click
        // listeners below use them.
        guestView = binding.guest
        hostView = binding.host
        initItemViewOnCreateView(hostView, binding.hostFlex.inputPanel, true)
        initItemViewOnCreateView(guestView, binding.guestFlex.inputPanel, false)

        // Each side opens the language dialog from both its card button and its flex button. The
        // guest passes false and the host passes true.
        guestView.languageSelectButton.setOnClickListener {
            activityViewModel.showLanguageSelectionDialog(false)
        }
        binding.guestFlex.languageSelectButton.setOnClickListener {
            activityViewModel.showLanguageSelectionDialog(false)
        }

        hostView.languageSelectButton.setOnClickListener {
            activityViewModel.showLanguageSelectionDialog(true)
        }

        binding.hostFlex.languageSelectButton.setOnClickListener {
            activityViewModel.showLanguageSelectionDialog(true)
        }

        // Without a context neither the dual screen manager nor budsTipPopup is set up, and
        // budsTipPopup remains uninitialized.
        context?.let { context ->
            dualScreenManager.initialize(
                context,
                lifecycleScope,
                lifecycle,
                activityViewModel,
                this,
                activity?.window?.decorView?.findViewTreeLifecycleOwner(),
                activity?.window?.decorView?.findViewTreeSavedStateRegistryOwner(),
            )

            // The anchor lambda looks up the host mic button each time the popup needs it, so it
            // works after layout changes.
            budsTipPopup =
                BudsTipPopup(
                    context,
                    { isBudsTipPopupDisabled() },
                    { disableBudsTipPopup() },
                    { hostView.inputPanel.findViewById<View>(R.id.mic_button) },
                    R.string.interpretation_buds_tip_popup_message,
                )
        }

        return binding.root
    }

    /**
     * Disposes every Rx subscription collected since the last onViewCreated.
     */
    override fun onDestroy() {
        Log.Interpretation.i(TAG, "onDestroy() : $this")
        this.disposable.dispose()
        super.onDestroy()
    }

    /**
     * super runs first, and binding is still set at that point, so the listeners can be detached
     * through it. _binding is cleared last.
     */
    override fun onDestroyView() {
        Log.Interpretation.i(TAG, "onDestroyView() : $this")
        super.onDestroyView()
        binding.guest.buttonSpace.removeOnLayoutChangeListener(onGuestTtsLayoutChangeListener)
        binding.guest.miniTtsButtonContainer.removeOnLayoutChangeListener(onGuestMiniTtsLayoutChangeListener)
        binding.host.buttonSpace.removeOnLayoutChangeListener(onHostTtsLayoutChangeListener)
        binding.host.miniTtsButtonContainer.removeOnLayoutChangeListener(onHostMiniTtsLayoutChangeListener)
        selectLanguageTip.dismissIfShowing()
        _binding = null
    }

    override fun onDualScreenEnded() {
        Log.Interpretation.i(TAG, "onDualScreenEnded")
        uiStateViewModel.onDualScreenEnded()
        guestView.resultView.setDualScreenEnabled(false)
    }

    /**
     * Passes the guest locale as a BCP 47 tag and routes the dual screen mic to the guest's
     * handleMic.
     */
    override fun onDualScreenShow() {
        Log.Interpretation.i(TAG, "onDualScreenShow")
        dualScreenManager.setGuestLanguage(viewModel.getLocale(false).toLanguageTag())
        dualScreenManager.dualScreenMic?.setMicClickActions(action = { handleMic(false) })
    }

    override fun onDualScreenStarted() {
        Log.Interpretation.i(TAG, "onDualScreenStarted")
        uiStateViewModel.onDualScreenStarted()
        guestView.resultView.setDualScreenEnabled(true)
        // Marks the dual screen tip as used once dual screen has actually started.
        dualTipPopup.consume()
    }

    override fun onLangPackUpdated() {
        super.onLangPackUpdated()
        viewModel.onLangPackUpdated()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.Interpretation.i(TAG, "onNewIntent $intent")
        handleWithDualScreen(intent)
    }

    /**
     * remove() disposes the observer as it drops it, and clearing the field keeps a later onPause
     * from removing it again.
     */
    override fun onPause() {
        super.onPause()
        Log.Interpretation.i(TAG, "onPause()")
        resumeDeviceObserver?.let { disposable.remove(it) }
        resumeDeviceObserver = null
    }

    /**
     * Reconciles the UI state with the saved guest orientation, which may have changed while
     * paused. It subscribes a fresh main-thread device observer for this resume and refreshes the
     * dual screen icon.
     */
    override fun onResume() {
        super.onResume()
        Log.Interpretation.i(TAG, "onResume() : $this")
        SaLog.sendPage("Inter01")
        val guestOrientationFace2Face = Repository.preferences.guestOrientation.isFaceToFace
        if (guestOrientationFace2Face != uiStateViewModel.uiState.value.isFaceToFaceOn) {
            uiStateViewModel.onFaceToFaceRepositoryValueUpdatedWhenResumed(guestOrientationFace2Face)
        }

        // audioDeviceConnectedObservable must be non-null here, or the !! throws.
        val deviceObserver = viewModel.audioDeviceConnectedObservable!!.observeOn(AndroidSchedulers.mainThread()).subscribe({ device: ConnectedDevice -> onConnectedDeviceChanged(device) })
        disposable.add(deviceObserver)
        resumeDeviceObserver = deviceObserver
        setDualScreenOptionIcon(uiStateViewModel.getDualScreenIcon(uiStateViewModel.uiState.value.isDualScreenOn))
    }

    override fun onState(state: InterpretState) {
        Log.Interpretation.i(
            TAG,
            "onState(): $state, sourceParticipant: ${viewModel.sourceParticipant}, isFromAutoMicOn: ${viewModel.isFromAutoMicOn}",
        )
        // States not listed fall into the else branch and change nothing.
        when (state) {
            InterpretState.CREATED -> {
                setEnabledComponents(false)
                getSourceItemView().resultView.mode = ResultView.Mode.GUIDE_TEXT
                getTargetItemView().resultView.mode = ResultView.Mode.GUIDE_TEXT
            }

            InterpretState.RECORDING_ERROR -> {
                val sourceItemView = getSourceItemView().resultView
                val targetItemView = getTargetItemView().resultView
                // If either card has no text, both show the recording-error mode. If both have
                // text, they end normally and keep it. The stop toast is shown either way.
                if (sourceItemView.isTextViewEmpty() || targetItemView.isTextViewEmpty()) {
                    sourceItemView.mode = ResultView.Mode.RECORDING_ERROR
                    targetItemView.mode = ResultView.Mode.RECORDING_ERROR
                } else {
                    sourceItemView.onEnd()
                    targetItemView.onEnd()
                }
                context?.let {
                    Toast
                        .makeText(
                            it,
                            R.string.interpretation_translation_stopped_toast_message_text,
                            Toast.LENGTH_SHORT,
                        ).show()
                }
            }

            InterpretState.RECORDING_START -> {
                // The dual screen listening animation is shown only when the host is speaking.
                if (context != null && viewModel.sourceParticipant == Participant.HOST) {
                    dualScreenManager.showAnimation()
                }
                mIsResultReceived = false
                mIsAsrReceived = false
                setLanguageSelectionEnabled(false)
                getSourceInputPanels().forEach {
                    it.setToListeningState()
                }

                stopTts(TtsStopReason.NEW_REQUEST)

                // A normal start shows listening on the source and prepares the target for TTS. An
                // auto-mic start only prepares ASR on the source.
                if (!viewModel.isFromAutoMicOn) {
                    getSourceItemView().resultView.mode = ResultView.Mode.LISTENING
                    getTargetItemView().resultView.mode = ResultView.Mode.PREPARE_TTS
                } else {
                    getSourceItemView().resultView.mode = ResultView.Mode.PREPARE_ASR
                }

                // The guest's lid label is written in the host's language. It shows the
                // detecting-language string while the guest speaks, and otherwise the last guest
                // language's name.
                if (getSourceItemView() == guestView) {
                    guestView.lidText.text =
                        UiUtils.getResourcesInLocale(
                            requireContext(), activityViewModel.languageSet.value.hostLocale,
                        ).getString(
                            R.string.interpretation_detecting_language,
                        )
                } else {
                    val languageSet =
                        activityViewModel.languageSet.value
                    guestView.lidText.text =
                        languageSet.lastGuestLocale.getDisplayLanguage(languageSet.hostLocale)
                }
                setMicInputButtonEnabled(true)
            }

            InterpretState.LANGUAGE_IDENTIFIED -> {
                getTargetInputPanels().forEach {
                    it.setIdleAnimation()
                }
            }

            InterpretState.RECORDING_END -> {
                getAllInputPanels().forEach {
                    it.setToFinishProcessingState()
                }
            }

            InterpretState.ASR_RECEIVE_START -> {
                mIsAsrReceived = true
                val sourceInputPanels = getSourceInputPanels()
                sourceInputPanels.forEach {
                    it.setToAsrReceivedState()
                }
                // Runs on the fragment lifecycle scope, with a new collection for each
                // ASR_RECEIVE_START. INTERPRET_END and ERROR call cancelRmsCollecting.
                lifecycleScope.launch {
                    viewModel.rmsFlow.collect(RmsLevelCollector(sourceInputPanels))
                }
            }

            InterpretState.ASR_RECEIVE_END -> {
                getSourceItemView().resultView.mode = ResultView.Mode.ASR_DONE
            }

            InterpretState.EMPTY_RESULT_RECEIVED -> {
                mIsResultReceived = true
                dualScreenManager.hideAnimation()
                viewModel.onEmptyResultReceived()
            }

            InterpretState.RESULT_RECEIVED -> {
                mIsResultReceived = true
                getSourceInputPanels().forEach {
                    it.setToDoneState()
                }
            }

            // Returns both sides to idle: panels finish, selection and mic are re-enabled, RMS
            // collection is cancelled and both result views end.
            InterpretState.INTERPRET_END, InterpretState.ERROR -> {
                getAllInputPanels().forEach {
                    it.setToFinishProcessingState()
                }
                setLanguageSelectionEnabled(true)
                setMicInputButtonEnabled(true)
                viewModel.cancelRmsCollecting()

                guestView.resultView.onEnd()
                hostView.resultView.onEnd()
            }

            InterpretState.INTERPRET_START -> {
                // Hides the buds tip as soon as interpretation starts. budsTipPopup must have been
                // created in onCreateView.
                budsTipPopup.hide()
            }

            InterpretState.RESULT_STREAMING_START -> {
                getTtsPlayTargetView().resultView.mode = ResultView.Mode.RESULT_STREAMING_START
            }

            InterpretState.RESULT_STREAMING_END -> {
                getTtsPlayTargetView().resultView.mode = ResultView.Mode.RESULT_STREAMING_END
            }

            else ->
                Unit
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.Interpretation.i(TAG, "onViewCreated")

        activityViewModel.setTitles(
            resources.getString(com.samsung.android.app.interpreter.common.R.string.interpreter_app_name),
            resources.getString(R.string.interpretation_conversation_mode_title),
        )

        // Without a context an empty menu list is set, and the dual screen and orientation fields
        // remain unset.
        activityViewModel.setToolbarMenus(context?.let { buildInterpretationMenuItems(it) } ?: emptyList())

        if (!TextUtils.isEmpty(viewModel.getCurrentAsrString())) {
            mIsResultReceived = true
            mIsAsrReceived = true
        }

        // The previous view's subscriptions are disposed and a new container replaces the disposed
        // one, since items added to a disposed container would be disposed immediately.
        disposable.dispose()
        disposable = CompositeDisposable()
        // Subscribed without observeOn, so onMediaEvent runs on the emitting thread. The device
        // observer below hops to the main thread itself through onConnectedDeviceUpdated.
        val mediaButtonObserver = viewModel.mediaButtonPressedObservable.subscribe({ event: MediaEvent -> onMediaEvent(event) })
        disposable.add(mediaButtonObserver)

        val deviceObserver = viewModel.audioDeviceConnectedObservable!!.subscribe({ device: ConnectedDevice -> onConnectedDeviceUpdated(device) })
        disposable.add(deviceObserver)

        updateTtsConfig(true)
        updateTtsConfig(false)

        // If speech was on and the host's TTS is playing, playback stops before the preference
        // flips. The log records the value before the flip.
        val hostTtsToggleListener = View.OnClickListener {
            val needsHostTtsPlay = Repository.preferences.needsHostTtsPlay()
            if (needsHostTtsPlay && viewModel.isPlayingHostTts) {
                stopTts(TtsStopReason.NONE)
            }
            Repository.preferences.setHostTtsPlayNeeded(!needsHostTtsPlay)
            updateTtsConfig(true)
            sendSaLogOnSpeakerToggle(true, needsHostTtsPlay)
        }
        hostView.run {
            needsTts.setOnClickListener(hostTtsToggleListener)
            miniNeedTts.setOnClickListener(hostTtsToggleListener)
            // Cards start with play listeners. setTtsPlayButtonListener switches them to stop
            // while speech plays.
            setTtsPlayButtonListener(false, listOf(this))
        }

        hostView.resultView.setListener(hostDualScreenResultViewListener)

        val guestTtsToggleListener = View.OnClickListener {
            val needsGuestTtsPlay = Repository.preferences.needsGuestTtsPlay()
            if (needsGuestTtsPlay && viewModel.isPlayingGuestTts) {
                stopTts(TtsStopReason.NONE)
            }
            Repository.preferences.setGuestTtsPlayNeeded(!needsGuestTtsPlay)
            updateTtsConfig(false)
            sendSaLogOnSpeakerToggle(false, needsGuestTtsPlay)
        }
        guestView.run {
            needsTts.setOnClickListener(guestTtsToggleListener)
            miniNeedTts.setOnClickListener(guestTtsToggleListener)
            setTtsPlayButtonListener(false, listOf(this))
        }

        if (DeviceInfoUtils.isFoldableTypeFold()) binding.flexFoldMicSpacer.isVisible = true

        checkMediaVolume()

        // These flows are tied to the view lifecycle, so they stop in onDestroyView and restart
        // with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.hostAsr.onEach {
                updateHostAsr(this@FaceToFaceFragment, it)
            }.launchIn(this)
            viewModel.hostTts.onEach {
                setHostTts(this@FaceToFaceFragment, it)
            }.launchIn(this)
            viewModel.guestAsr.onEach {
                updateGuestAsr(this@FaceToFaceFragment, it)
            }.launchIn(this)
            viewModel.guestTts.onEach {
                setGuestTts(this@FaceToFaceFragment, it)
            }.launchIn(this)
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Window layout info is collected only while resumed, and collection restarts on every
            // resume.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectLayoutInfo(this@FaceToFaceFragment)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                collectUiState()
            }
            launch {
                collectDetectedLanguageCode()
            }
            launch {
                collectLoaded()
            }
            launch {
                collectSelectLanguageState()
            }
            launch {
                collectSelectLanguageDone()
            }
            launch {
                collectGuestViewData()
            }
            launch {
                collectHostViewData()
            }
            launch {
                observeLanguageSet(this@FaceToFaceFragment)
            }
        }

        // Unlike the blocks above, this uses the fragment's lifecycle scope, so it can outlive the
        // view between onDestroyView and onDestroy. It runs only while resumed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                FaceToFaceFragmentOnViewCreatedLambda(this@FaceToFaceFragment).invoke(this)
            }
        }

        guestView.resultView.setListener(guestDualScreenResultViewListener)
        activityViewModel.setHeader(null)

        handleWithDualScreen(activity?.intent)
    }

    override fun setIdleAnimation() {
        getAllInputPanels().forEach {
            it.setIdleAnimation()
        }
    }

    /**
     * The source and target are always the two sides, so these four cover both cards and both flex
     * panels. Disabled buttons are made unclickable and dimmed to 0.4 alpha, not
     * setEnabled(false).
     */
    override fun setLanguageSelectionEnabled(enabled: Boolean) {
        Log.Interpretation.i(TAG, "setLanguageSelectionEnabled: $enabled")
        listOf(
            getSourceItemView().languageSelectButton,
            getTargetItemView().languageSelectButton,
            getSourceFlexView().languageSelectButton,
            getTargetFlexView().languageSelectButton,
        ).forEach {
            it.setClickable(enabled)
            it.alpha = if (enabled) 1.0f else 0.4f
        }
    }

    override fun setMicInputButtonEnabled(enabled: Boolean) {
        Log.Interpretation.i(TAG, "setMicInputButtonEnabled: $enabled")
        getAllInputPanels().forEach {
            it.setEnabledOnLogoLayout(enabled)
        }
    }

    override fun setSessionId(hostId: Long, guestId: Long) {
        viewModel.setSessionId(hostId, guestId)
    }

    /**
     * These listeners are property initializers created at construction, so they exist before
     * onViewCreated passes them to setTtsPlayButtonListener.
     */
    val onHostTtsPlayButtonClickListener = View.OnClickListener {
        handleClickTtsPlayButton(true)
    }

    val onGuestTtsPlyButtonClickListener = View.OnClickListener {
        handleClickTtsPlayButton(false)
    }

    /**
     * Stops the shared TtsPlayer and logs "0".
     */
    val onStopTtsPlayButtonClickListener = View.OnClickListener {
        TtsPlayer.getInstance().stop()
        sendPlayTtsSaLog("0")
    }

    var dualScreenManager: DualScreenManager = DualScreenManagerFactory.create()
    /**
     * Both result-view listeners capture the dualScreenManager that exists at construction.
     * Assigning a new manager to the var does not update them.
     */
    private var hostDualScreenResultViewListener = DualScreenResultViewListener(true, dualScreenManager)
    private var guestDualScreenResultViewListener = DualScreenResultViewListener(false, dualScreenManager)

    /**
     * Bodies of the fragment's callbacks, named so the dispatcher classes (FaceToFaceStateHandler,
     * FaceToFaceRunnable, PartialLayoutSupplier, MenuItemSupplier, ComponentCallbacksRunnable)
     * call the same code.
     */
    fun onMediaEvent(event: MediaEvent) {
        // A press always toggles the host mic. Otherwise a non-wearing event while running stops
        // it and a wearing event while idle starts it, and the other two combinations are skipped.
        if (event == MediaEvent.PRESSED) {
            handleMic(true)
        } else {
            val isWearing: Boolean = event == MediaEvent.WEARING
            val isRunning = viewModel.isRunning
            Log.Interpretation.i(TAG, "MediaButtonPressed isWearing:$isWearing isRunning:$isRunning")
            if (!isWearing && isRunning) {
                handleMic(true)
            } else if (isWearing && !isRunning) {
                handleMic(true)
            } else {
                Log.Interpretation.e(TAG, "MediaButtonPressed skip")
            }
        }
    }

    /** onResume's device observer. */
    fun onConnectedDeviceChanged(device: ConnectedDevice) {
        budsTipPopup.onConnectedDeviceChanged(device)
    }

    /** onViewCreated's device observer: the update runs on the main thread. */
    fun onConnectedDeviceUpdated(device: ConnectedDevice) {
        AndroidSchedulers.mainThread().scheduleDirect { onDeviceConnected(device) }
    }

    /**
     * The connected device goes to both view models, but only the host card, the host flex panel
     * and the host result view take its audio mode.
     */
    fun onDeviceConnected(device: ConnectedDevice) {
        activityViewModel.setLastConnectedDeviceIsBuds(device.isBuds())
        viewModel.setConnectedDevice(device)
        hostView.inputPanel.setAudioModeMode(device)
        binding.hostFlex.inputPanel.setAudioModeMode(device)
        hostView.resultView.setConnectedDevice(device)
    }

    /** handleMic's main-thread step. */
    fun disableMicAndLanguageSelection() {
        setMicInputButtonEnabled(false)
        setLanguageSelectionEnabled(false)
    }

    /** The posted step of getTtsButtonSpaceLayoutListener (also FaceToFaceRunnable's). */
    fun updateTtsFloatingMode(itemView: LayoutInterpretationPartialBinding) {
        // Available space runs from the container's start edge to the language button, mirrored
        // for RTL, minus the result padding. With 40 px buttons and an 8 px margin, two buttons
        // need 88 px, so 80 px switches to the mini container. The regular container returns once
        // 88 px fits. A visible flex group forces the regular container.
        if (!isVisible) return
        val availableSpace =
            if (itemView.root.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                (itemView.languageSelectButton.left - itemView.buttonContainer.left).toFloat() -
                    resources.getDimension(R.dimen.interpretation_result_view_padding_horizontal)
            } else {
                (itemView.buttonContainer.right - itemView.languageSelectButton.right).toFloat() -
                    resources.getDimension(R.dimen.interpretation_result_view_padding_horizontal)
            }
        val ttsButtonsWidth =
            if (itemView.playTts.isVisible) {
                resources.getDimension(R.dimen.interpretation_tts_button_size) * 2 +
                    resources.getDimension(R.dimen.interpretation_tts_button_margin)
            } else {
                resources.getDimension(R.dimen.interpretation_tts_button_size)
            }
        if (binding.flexGroup.isVisible) {
            setEnabledTtsFloatingMode(false, itemView)
        } else if (itemView.ttsButtonContainer.isVisible && ttsButtonsWidth > availableSpace) {
            setEnabledTtsFloatingMode(true, itemView)
        } else if (itemView.miniTtsButtonContainer.isVisible && ttsButtonsWidth <= availableSpace) {
            setEnabledTtsFloatingMode(false, itemView)
        }
    }

    /** The mic buttons' accessibility description; it reads the current language label. */
    fun micDescription(itemView: LayoutInterpretationPartialBinding): String =
        "${itemView.languageSelectButtonText.text}, ${getString(R.string.interpretation_accessibility_mic)}"

    /** The sound buttons' accessibility description, built when accessibility asks for it. */
    fun soundDescription(languageView: TextView): String =
        "${languageView.text}, ${getString(R.string.interpretation_accessibility_sound)}"

    /**
     * The dual screen menu item's click. Disabled and dimmed to 0.4 so a second tap cannot start
     * another toggle while this one runs.
     */
    fun onDualScreenMenuItemClicked(menuItem: InterpretationMenuItem) {
        menuItem.item.isEnabled = false
        menuItem.item.isClickable = false
        menuItem.item.alpha = 0.4f
        // The item stays disabled and dimmed when this method returns. toggleDualScreenMode
        // returns early if the activity is gone.
        toggleDualScreenMode()
        SaLog.sendEvent("Inter01", "Inter019")
    }
}
