/*
 * Drives the listening-mode interpretation screen by binding a fragment-scoped
 * ListeningModeViewModel to the activity-wide InterpretationMainViewModel. Languages flow down
 * from the main view model, while identified locales, the keep-screen flag and the header selector
 * flow back up. onViewCreated builds the toolbar menu, runs initView to wire the result view, mic
 * button, TTS toggle and both language selectors, and then starts watching window layout. Every Rx
 * stream goes through subscribe, so it is observed on the main thread and held in one
 * CompositeDisposable that is disposed in onDestroy. While resumed, fold posture decides between a
 * normal layout and a flex layout, and the flex layout moves language selection into a second
 * selector under the fold.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.WindowMetricsCalculator
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.debug.DebugPreference
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.common.utils.Extensions.dpToPx
import com.samsung.android.app.interpreter.common.utils.Extensions.invoke
import com.samsung.android.app.interpreter.common.utils.Extensions.launchSafely
import com.samsung.android.app.interpreter.common.utils.Extensions.then
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.accessibility.ButtonAccessibilityDelegateCompat
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState
import com.samsung.android.app.interpreter.interpretation.util.UiUtils
import com.samsung.android.app.interpreter.interpretation.view.HistoryActivity
import com.samsung.android.app.interpreter.interpretation.view.ToolbarController
import com.samsung.android.app.interpreter.interpretation.view.base.InterpretationBaseFragment
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationMenuItem
import com.samsung.android.app.interpreter.interpretation.view.widget.ListeningModeLanguageSelector
import com.samsung.android.app.interpreter.interpretation.view.widget.MicButton
import com.samsung.android.app.interpreter.interpretation.view.widget.ToggleButton
import com.samsung.android.app.interpreter.interpretation.view.widget.drawer.DrawerListener
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.LongResultView
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel
import com.samsung.android.app.interpreter.interpretation.viewmodel.ListeningModeViewModel
import com.samsung.android.app.interpreter.voiceframework.audio.TtsPlayer
import app.scheduler.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import rx.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The toolbar controller arrives later through setToolbarHelper, so toolbar calls stay null-safe
 * until then.
 */
class ListeningModeFragment : InterpretationBaseFragment() {

    companion object {
        private const val TAG = "ListeningModeFragment"

        @JvmStatic
        fun updateTtsButtonVisibility(ttsButton: ToggleButton, isConnected: Boolean) {
            ttsButton.visibility = isConnected.then(View.VISIBLE) ?: View.GONE
            ttsButton.update()
        }

        /** onCreate's stored-data load error; FunctionDispatcher calls it too. */
        @JvmStatic
        fun logStoredDataError(it: Throwable) {
            // Only logs; on failure outputView.restore is never called, so the result view shows
            // just what arrives live.
            Log.Interpretation.e(TAG, "storedData $it")
        }
    }

    /**
     * Shared with the hosting activity and lazily resolved, so the fragment must be attached
     * before first access.
     */
    internal val mainViewModel: InterpretationMainViewModel by activityViewModels()

    /**
     * Scoped to this fragment. The factory ignores modelClass and always builds a
     * ListeningModeViewModel from the application, which is why the result needs an unchecked
     * cast.
     */
    internal val viewModel: ListeningModeViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ListeningModeViewModel(requireActivity().application) as T
        }
    }

    /**
     * Built in code in onCreateView rather than inflated, and handed to the main view model as the
     * screen header. Null before onCreateView.
     */
    internal var languageSelector: ListeningModeLanguageSelector? = null
    /**
     * Found in the layout during onViewCreated. Its visibility is also the marker that setFlexView
     * and setNormalView test to tell which layout is active.
     */
    internal var flexLanguageSelector: ListeningModeLanguageSelector? = null
    /**
     * Looks up the button on each call instead of caching it, so it returns null when there is no
     * view (before onCreateView or after the view is destroyed).
     */
    internal val micButtonSupplier = {
        view?.findViewById<MicButton>(R.id.listening_mode_mic_button)
    }
    /**
     * Holds every Rx subscription made by this fragment, including those made per view. All of
     * them live until onDestroy.
     */
    private var disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Used by the result view's top-area callback to expand or collapse the toolbar.
     */
    private var toolbarController: ToolbarController? = null

    override fun setToolbarHelper(helper: ToolbarController) {
        this.toolbarController = helper
    }

    /**
     * Collection runs in the fragment's lifecycleScope, not the view's, so it keeps going across
     * view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both languages are forwarded for the fragment's whole lifetime.
        lifecycleScope.launch {
            // A collect call suspends while its flow is active, so each flow needs its own child
            // coroutine. Without that, the second collect would never start.
            launch {
                mainViewModel.guestLanguage.collect {
                    viewModel.setGuestLocale(it)
                }
            }
            launch {
                mainViewModel.hostLanguage.collect {
                    viewModel.setHostLocale(it)
                }
            }
            launch {
                // Once loaded, the service is started and bound; the buds check follows it.
                collectLoadedState(this@ListeningModeFragment)
            }
        }
    }

    /**
     * Auto-starts listening when the activity was opened with the buds main-screen action. It
     * returns early when there is no intent, when the launch came from the recent-apps screen,
     * when the action differs, or when interpretation is already running.
     */
    internal fun handleFromBuds() {
        val intent = mainViewModel.intent ?: return
        if (UiUtils.isLaunchedFromRecentAppsScreen(intent)) {
            return
        }

        if (intent.action != "com.samsung.android.app.interpreter.action.MAIN_SCREEN_FROM_BUDS") {
            return
        }

        // blockingFirst blocks the calling thread until runningState yields a value.
        if (viewModel.runningState.blockingFirst()) {
            return
        }

        Log.Interpretation.i(TAG, "handleFromBuds(${isNoNeedTts(intent)})")
        // When the intent carries fromLocked or isTtsPlayed as true, interpretation starts at
        // once. Otherwise an announcement is played first, and start runs in its completion
        // callback.
        if (isNoNeedTts(intent)) {
            viewModel.start { mainViewModel.guestLanguage.value }
        } else {
            mainViewModel.playTtsFromBuds(
                getString(R.string.interpretation_from_buds_launching_tts_listening_mode)
            ) {
                // The callback may arrive later. Start is skipped only when an activity exists and
                // is finishing, so a null activity still lets it start.
                if (activity?.isFinishing != true) {
                    viewModel.start { mainViewModel.guestLanguage.value }
                }
            }
        }
    }

    /**
     * Called from onViewCreated after flexLanguageSelector is assigned; languageSelector already
     * exists from onCreateView. Each step returns quietly when its view is missing.
     */
    private fun initView() {
        Log.Interpretation.i(TAG, "initView()")
        initResultView()
        initMicButton()
        initToggleButtons()
        initMainLanguageSelector()
        initSubLanguageSelector()
        subscribe(viewModel.identifiedLocale) {
            mainViewModel.onLanguageIdentified(it)
        }
        // The view model's keep-screen state is forwarded so the main view model can set the
        // window's keep-screen-on flag.
        subscribe(viewModel.keepScreenState) {
            mainViewModel.setKeepScreenOnFlag(it)
        }
    }

    private fun initResultView() {
        val view = view ?: return
        val outputView =
            view.findViewById<LongResultView>(R.id.listening_mode_output_view) ?: return

        outputView.init()

        outputView.setActionTopArea {
            toolbarController?.setExpanded(it)
        }

        // A view model that has started before puts the new output view through start then end at
        // once, so a recreated view begins in the ended state. A never-started view model leaves
        // it untouched.
        if (!viewModel.isNeverStarted().blockingFirst()) {
            outputView.start()
            outputView.end()
        }
        // Mirrors running changes into the output view, but ignores them before the first start
        // and when the view already matches. For example, true while outputView.isRunning is false
        // calls start; true while it is already true does nothing.
        subscribe(viewModel.runningState) {
            if (viewModel.isNeverStarted().blockingFirst()) {
                return@subscribe
            }
            if (outputView.isRunning == it) {
                return@subscribe
            }
            it.invoke({ outputView.start() }, { outputView.end() })
        }

        subscribe(viewModel.resultSet) {
            outputView.setResultSet(it)
        }

        // distinctUntilChanged drops repeated values, so TTS is stopped once per change to
        // disconnected rather than on every emission of false.
        subscribeDistinctUntilChanged(viewModel.isBudsConnected()) {
            it.invoke({ }, { TtsPlayer.getInstance().stop() })
        }

        // Loads the stored results in the background and restores them on the main thread
        disposable.add(
            Single.fromCallable { viewModel.storedData }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { outputView.restore(it) },
                    { logStoredDataError(it) }
                )
        )
    }

    /**
     * Wires the TTS toggle: its image pair, its click behaviour, an accessibility label built from
     * the host language, and visibility that follows the buds connection.
     */
    private fun initToggleButtons() {
        val view = view ?: return
        val ttsButton =
            view.findViewById<ToggleButton>(R.id.listening_mode_tts_setting_button)
                ?: return

        // The delegate reports the checked state from needTtsPlay and reads the host language name
        // plus the sound label, both evaluated each time it is queried.
        ViewCompat.setAccessibilityDelegate(
            ttsButton,
            ButtonAccessibilityDelegateCompat(
                { viewModel.needTtsPlay() },
                {
                    "${viewModel.hostLanguageDisplayName.blockingFirst()}, ${getString(R.string.interpretation_accessibility_sound)}"
                }
            )
        )
        ttsButton.setResources(R.drawable.tts_on, R.drawable.tts_off)
        // Each click sends an analytics event and toggles TTS in the view model. The shown state
        // comes back through setValueSupplier.
        ttsButton.setValueUpdater {
            SaLog.sendEvent("Inter10", "Inter102")
            viewModel.toggleTtsPlay()
        }
        ttsButton.setValueSupplier { viewModel.needTtsPlay() }
        subscribe(viewModel.isBudsConnected()) {
            updateTtsButtonVisibility(ttsButton, it)
        }
        // Keeps needTtsPlay in line with canTtsPlay. For example, canTtsPlay false while
        // needTtsPlay is true toggles once and refreshes the button; equal values are skipped.
        subscribe(viewModel.canTtsPlay()) {
            if (it == viewModel.needTtsPlay()) {
                Log.Interpretation.i(TAG, "canTtsPlay(SKIP)")
                return@subscribe
            }
            Log.Interpretation.i(TAG, "canTtsPlay(toggle)")
            viewModel.toggleTtsPlay()
            ttsButton.update()
        }
    }

    /**
     * Only the header selector is registered with the main view model; onViewCreated registers it
     * again on every resume.
     */
    private fun initMainLanguageSelector() {
        Log.Interpretation.i(TAG, "initMainLanguageSelector()")
        languageSelector?.let { languageSelector ->
            initLanguageSelector(languageSelector)
            mainViewModel.setHeader(languageSelector)
        }
    }

    /**
     * The sub selector is set up like the header one but is never sent to the main view model.
     */
    private fun initSubLanguageSelector() {
        Log.Interpretation.i(TAG, "initSubLanguageSelector()")
        flexLanguageSelector?.let {
            Log.Interpretation.i(TAG, "initSubLanguageSelector() : $it")
            initLanguageSelector(it)
        }
    }

    /**
     * Runs once per selector, so each stream below ends up with one subscription per selector. The
     * host button opens the language dialog with true, the guest button with false.
     */
    private fun initLanguageSelector(target: ListeningModeLanguageSelector) {
        target.setOnHostButtonClickAction {
            SaLog.sendEvent("Inter10", "Inter105")
            mainViewModel.showLanguageSelectionDialog(true)
        }
        target.setOnGuestButtonClickAction {
            SaLog.sendEvent("Inter10", "Inter104")
            mainViewModel.showLanguageSelectionDialog(false)
        }

        // Running locks the selector. Each change also re-sends the current guest locale to the
        // view model.
        subscribe(viewModel.runningState) {
            onSelectorRunningStateChanged(target, it)
        }

        subscribe(viewModel.guestLanguageDisplayName) {
            onGuestLanguageNameChanged(target, it)
        }

        subscribe(viewModel.hostLanguageDisplayName) {
            onHostLanguageNameChanged(target, it)
        }

        // Writes the guest button too, so whichever of the guest name or the identified name emits
        // last sets the label.
        subscribe(viewModel.identifiedLanguageDisplayName) {
            onIdentifiedLanguageNameChanged(target, it)
        }

        // Acts only on true: it shows a short toast (when a context exists) and re-enables the mic
        // button that a press had dimmed.
        subscribe(viewModel.isDuringCall()) {
            if (it) {
                Log.Interpretation.i(TAG, "isDuringCall()")

                this.context?.let { context ->
                    Toast.makeText(
                        context,
                        getString(R.string.interpretation_in_call_toast_message_text),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                micButtonSupplier()?.let {
                    enableComponent(it, true)
                }
            }
        }
    }

    /**
     * Disables the selector while interpreting, e.g. isRunning true leaves it not enabled.
     */
    fun onSelectorRunningStateChanged(target: ListeningModeLanguageSelector, isRunning: Boolean) {
        target.isEnabled = !isRunning
        viewModel.setGuestLocale(mainViewModel.guestLanguage.value)
    }

    fun onGuestLanguageNameChanged(target: ListeningModeLanguageSelector, displayName: String) {
        // The second argument is the guest flag of the main view model's selection state, read at
        // call time.
        target.setLanguageToGuestButton(displayName, mainViewModel.isSelectLanguageState.value.guest)
    }

    fun onHostLanguageNameChanged(target: ListeningModeLanguageSelector, displayName: String) {
        target.setLanguageToHostButton(displayName, mainViewModel.isSelectLanguageState.value.host)
    }

    /**
     * The identified language is wrapped in the "detected" string before it replaces the guest
     * label.
     */
    fun onIdentifiedLanguageNameChanged(target: ListeningModeLanguageSelector, displayName: String) {
        target.setLanguageToGuestButton(
            getString(R.string.interpretation_language_detection_detected, displayName),
            mainViewModel.isSelectLanguageState.value.guest
        )
    }

    /**
     * Sets up the mic button's accessibility text, its press action and three streams that switch
     * its look and enabled state.
     */
    private fun initMicButton() {
        Log.Interpretation.i(TAG, "initMicButton()")
        val micButton = micButtonSupplier() ?: return

        // The lambdas in order give the checked state, the label, the action description and the
        // announcement after activation. Each one reads runningState when queried, so the text
        // flips between start and stop wording.
        micButton.setAccessibilityDelegate(
            ButtonAccessibilityDelegateCompat(
                { viewModel.runningState.blockingFirst() },
                {
                    "${viewModel.guestLanguageDisplayName.blockingFirst()}, ${getString(R.string.interpretation_accessibility_mic)}"
                },
                {
                    if (viewModel.runningState.blockingFirst()) {
                        getString(R.string.interpretation_accessibility_stop_translation)
                    } else {
                        getString(R.string.interpretation_accessibility_start_translation)
                    }
                },
                {
                    if (viewModel.runningState.blockingFirst()) {
                        getString(R.string.interpretation_accessibility_translation_stopped)
                    } else {
                        getString(R.string.interpretation_accessibility_translation_started)
                    }
                }
            )
        )
        // A press logs the pair as "host:guest" and dims and disables the button, then stops if
        // running or starts otherwise. The button comes back through recording start,
        // ASR_RECEIVE_START, INTERPRET_END or the in-call handler.
        micButton.setAction {
            val language = "${mainViewModel.hostLanguage.value}:${mainViewModel.guestLanguage.value}"
            SaLog.sendEvent("Inter10", "Inter101", mapOf("Language" to language))
            enableComponent(micButton, false)
            viewModel.runningState.blockingFirst().invoke(
                { viewModel.stop() },
                { viewModel.start { mainViewModel.guestLanguage.value } }
            )
        }

        subscribe(viewModel.isBudsConnected()) {
            onBudsConnectionChanged(micButton, it)
        }

        subscribe(viewModel.state) {
            onInterpretStateChanged(micButton, it)
        }

        subscribe(viewModel.recordingState) {
            onRecordingStateChanged(micButton, it)
        }
    }

    /**
     * The buds look is used only when the debug preference allows the buds mic and buds are
     * connected. The last-connected flag is stored from isConnected alone.
     */
    fun onBudsConnectionChanged(micButton: MicButton, isConnected: Boolean) {
        (DebugPreference.useBudsMic(micButton.context) && isConnected).invoke(
            { micButton.setBuds() },
            { micButton.setPhone() }
        )
        mainViewModel.setLastConnectedDeviceIsBuds(isConnected)
    }

    /**
     * Runs in lifecycleScope, which dispatches on the main thread and is cancelled with the
     * fragment. ASR_RECEIVE_START enables only a disabled button, INTERPRET_END enables
     * unconditionally, and all other states are ignored.
     */
    fun onInterpretStateChanged(micButton: MicButton, state: InterpretState) {
        when (state) {
            InterpretState.ASR_RECEIVE_START -> lifecycleScope.launch {
                if (!micButton.isEnabled) {
                    enableComponent(micButton, true)
                }
            }

            InterpretState.INTERPRET_END -> lifecycleScope.launch {
                enableComponent(micButton, true)
            }

            else -> {}
        }
    }

    /**
     * Recording true starts the button and re-enables it. False only stops it and leaves the
     * enabled state unchanged.
     */
    fun onRecordingStateChanged(micButton: MicButton, isRecording: Boolean) {
        isRecording.invoke({ micButton.start() }, { micButton.stop() })
        isRecording.invoke({ enableMicButton(micButton) })
    }

    /** onRecordingStateChanged's re-enable step; DebugDelegateSupplier calls it too. */
    fun enableMicButton(micButton: MicButton) {
        enableComponent(micButton, true)
    }

    /**
     * A missing extras bundle makes both checks false, so the TTS announcement is then required.
     */
    private fun isNoNeedTts(intent: Intent) =
        intent.extras?.getBoolean("fromLocked") == true ||
                intent.extras?.getBoolean("isTtsPlayed") == true

    /**
     * Observes on the main thread so body can touch views. Subscriptions added here are released
     * only by onDestroy.
     */
    internal fun <T : Any> subscribe(source: Observable<T>, body: (T) -> Unit) {
        disposable.add(source
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { body(it) })
    }

    /**
     * Same as subscribe, but equal consecutive values are dropped after the hop to the main
     * thread.
     */
    private fun <T : Any> subscribeDistinctUntilChanged(source: Observable<T>, body: (T) -> Unit) {
        disposable.add(source
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe { body(it) })
    }

    /**
     * While interpreting, back only stops and the event is consumed; otherwise the base class
     * decides.
     */
    override fun backKeyPressed(): Boolean {
        if (viewModel.runningState.blockingFirst()) {
            viewModel.stop()
            return true
        }

        return super.backKeyPressed()
    }

    override fun cancelMic() {
        viewModel.stop()
    }

    /**
     * The header selector is created here with the inflater's context and given a fixed id. It
     * stays outside the inflated layout until the main view model places it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.Interpretation.i(TAG, "onCreateView()")
        languageSelector = ListeningModeLanguageSelector(inflater.context).apply {
            id = R.id.listening_mode_header_view
        }
        return inflater.inflate(
            R.layout.layout_listening_mode_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        Log.Interpretation.i(TAG, "onViewCreated()")

        // Must be assigned before initView, which reads it in initSubLanguageSelector.
        flexLanguageSelector = view.findViewById(R.id.listening_mode_sub_language_selector)
        // The enter transition resumes when the container is about to draw for the first time.
        view.findViewById<RelativeLayout?>(R.id.listening_mode_fragment_container)?.doOnPreDraw {
            startPostponedEnterTransition()
        }

        // The 300 ms timeout starts the transition anyway if the pre-draw callback is late.
        postponeEnterTransition(300, TimeUnit.MILLISECONDS)

        mainViewModel.setTitles(
            resources.getString(com.samsung.android.app.interpreter.common.R.string.interpreter_app_name),
            resources.getString(R.string.interpretation_listening_mode_title)
        )

        // One menu item opens history. The mode and whether listening is running are read at click
        // time and passed as extras.
        val menuList = listOf(
            InterpretationMenuItem(requireContext()).apply {
                AppCompatResources.getDrawable(requireContext(), R.drawable.drawer_history_icon)?.let {
                    setIcon(it, getString(R.string.history_tooltip))
                }
                setOnSingleClickListener {
                    val intent = Intent(requireContext(), HistoryActivity::class.java)
                    intent.putExtra("interpretation_mode", CommonContract.InterpretationMode.LISTENING_MODE)
                    intent.putExtra("is_listening_mode_running", viewModel.runningState.blockingFirst())
                    intent.launchSafely(requireContext())
                    SaLog.sendEvent("Inter10", "Inter103")
                }
            }
        )

        mainViewModel.setToolbarMenus(menuList)

        initView()

        // On each change of selection state, both selectors are relabelled with the current
        // language names and their per-side flags. Selectors that are null are skipped.
        lifecycleScope.launch {
            mainViewModel.isSelectLanguageState.collect { state ->
                listOfNotNull(languageSelector, flexLanguageSelector).forEach { selector ->
                    selector.setLanguageToGuestButton(
                        viewModel.guestLanguageDisplayName.blockingFirst(),
                        state.guest
                    )
                    selector.setLanguageToHostButton(
                        viewModel.hostLanguageDisplayName.blockingFirst(),
                        state.host
                    )
                }
            }
        }

        // Bound to the view's lifecycle, and window layout is collected only while resumed.
        // Collection restarts on every resume and stops on pause, so the fold posture is checked
        // again after each return.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                WindowInfoTracker.getOrCreate(requireActivity())
                    .windowLayoutInfo(requireActivity())
                    .collect { onNewLayoutInfo(it) }
            }
        }

        // Hands the header selector back to the main view model on every resume.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                languageSelector?.let { mainViewModel.setHeader(it) }
            }
        }
    }

    /**
     * Resets the container's bottom padding from resources and picks the guide margin for
     * multi-window or not. The flex/normal layout is left to onNewLayoutInfo.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        Log.Interpretation.i(TAG, "onConfigurationChanged()")
        super.onConfigurationChanged(newConfig)

        val rootView: RelativeLayout =
            view?.findViewById(R.id.listening_mode_fragment_container) ?: return
        val outputView: LongResultView =
            view?.findViewById(R.id.listening_mode_output_view) ?: return

        val bottomMargin =
            resources.getDimension(R.dimen.interpretation_listening_mode_bottom_margin)
                .toInt()

        rootView.setPaddingRelative(
            rootView.paddingStart,
            rootView.paddingTop,
            rootView.paddingEnd,
            bottomMargin
        )
        outputView.adjustGuideTopMargin(activity?.isInMultiWindowMode == true)
    }

    override fun onChangeActiveState(isActive: Boolean) {
        super.onChangeActiveState(isActive)
        viewModel.setActive(isActive)
    }

    /**
     * Multi-window and layouts without display features always give the normal view. Only the
     * first feature is checked: half-opened with a horizontal fold (the tabletop posture) gives
     * the flex view, anything else the normal one.
     */
    fun onNewLayoutInfo(newLayoutInfo: WindowLayoutInfo) {
        Log.Interpretation.i(TAG, "onNewLayoutInfo ${newLayoutInfo.displayFeatures.isEmpty()}")

        if (requireActivity().isInMultiWindowMode) {
            setNormalView()
            return
        }

        if (newLayoutInfo.displayFeatures.isEmpty()) {
            setNormalView()
            return
        }

        val foldingFeature = newLayoutInfo.displayFeatures[0] as FoldingFeature
        if (foldingFeature.state != FoldingFeature.State.HALF_OPENED ||
            foldingFeature.orientation != FoldingFeature.Orientation.HORIZONTAL
        ) {
            setNormalView()
            return
        }

        setFlexView(foldingFeature)
    }

    /**
     * Opening or closing the drawer restores the list position. Sliding records the last visible
     * item, except at offsets 0 and 1, so the saved position is not overwritten when the drawer is
     * at rest.
     */
    override fun getDrawerListener(): DrawerListener {
        return object : DrawerListener {
            override fun onDrawerClosed() {
                view?.findViewById<LongResultView>(R.id.listening_mode_output_view)?.restoreItemPosition()
            }

            override fun onDrawerOpened() {
                view?.findViewById<LongResultView>(R.id.listening_mode_output_view)?.restoreItemPosition()
            }

            override fun onDrawerSlide(slideOffset: Float) {
                if (slideOffset == 0.0f || slideOffset == 1.0f) return
                view?.findViewById<LongResultView>(R.id.listening_mode_output_view)?.setLastVisibleItemPosition()
            }
        }
    }

    /**
     * Returns early when the flex selector is already VISIBLE, so repeated layout emissions don't
     * redo the work. It also returns silently when any selector or view is missing.
     */
    private fun setFlexView(foldingFeature: FoldingFeature) {
        Log.Interpretation.i(TAG, "setFlexView()")

        (languageSelector ?: return).let { languageSelector ->
            (flexLanguageSelector ?: return).let { flexLanguageSelector ->
                if (flexLanguageSelector.visibility == View.VISIBLE) return
                val mainHeaderContainer: View =
                    view?.findViewById(R.id.listening_mode_button_container) ?: return
                val flexModeView: RelativeLayout =
                    view?.findViewById(R.id.listening_mode_flex_mode_view) ?: return
                val rootView: RelativeLayout =
                    view?.findViewById(R.id.listening_mode_fragment_container) ?: return
                val outputView: LongResultView =
                    view?.findViewById(R.id.listening_mode_output_view) ?: return
                val normalBackground: View =
                    view?.findViewById(R.id.listening_mode_normal_bg) ?: return
                val flexBackground: View =
                    view?.findViewById(R.id.listening_mode_flex_bg) ?: return
                // The header container and flex area are hidden while the flex area is resized,
                // and the header selector leaves the screen.
                mainHeaderContainer.visibility = View.GONE
                flexModeView.visibility = View.INVISIBLE
                languageSelector.visibility = View.GONE

                activity?.let { activity ->
                    val lp = flexModeView.layoutParams as RelativeLayout.LayoutParams
                    val windowMetrics =
                        WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity)
                    val insets = windowMetrics.getWindowInsets().getInsets(
                        WindowInsetsCompat.Type.navigationBars()
                    )

                    // Measuring with zero specs (size 0, mode UNSPECIFIED) gives the header
                    // container its natural height before layout.
                    mainHeaderContainer.measure(0, 0)
                    // The fold's top edge is the boundary with the upper half. For example, a
                    // bottom of 2200 with a 100 px navigation inset, a 300 px header and a fold
                    // top of 1100 gives a flex height of 700.
                    val foldingFeatureBottom = foldingFeature.bounds.top

                    // Flex area height: window bottom above the navigation bar, minus the buttons and the upper half
                    lp.height = (windowMetrics.bounds.bottom - insets.bottom) - mainHeaderContainer.measuredHeight - foldingFeatureBottom
                    flexModeView.layoutParams = lp
                }

                // Posted so the views are revealed after the new layout params are applied. The
                // backgrounds are swapped and the root is reset to full height.
                languageSelector.post {
                    mainHeaderContainer.visibility = View.VISIBLE
                    flexModeView.visibility = View.VISIBLE
                    flexLanguageSelector.visibility = View.VISIBLE

                    normalBackground.visibility = View.INVISIBLE
                    flexBackground.visibility = View.VISIBLE

                    UiUtils.updateLayoutHeight(rootView, WindowManager.LayoutParams.MATCH_PARENT)
                }

                // The flex layout uses a 26 dp bottom padding, against 20 dp in setNormalView.
                outputView.adjustGuideTopMargin(true)

                outputView.setPaddingRelative(
                    outputView.paddingStart,
                    outputView.paddingTop,
                    outputView.paddingEnd,
                    26.dpToPx()
                )
            }
        }
    }

    /**
     * Returns early when the flex selector is INVISIBLE, which marks the normal layout as already
     * active. Missing views abort silently, as in setFlexView.
     */
    private fun setNormalView() {
        Log.Interpretation.i(TAG, "setNormalView()")

        (languageSelector ?: return).let { languageSelector ->
            (flexLanguageSelector ?: return).let { flexLanguageSelector ->

                if (flexLanguageSelector.visibility == View.INVISIBLE) return

                val mainHeaderContainer: View =
                    view?.findViewById(R.id.listening_mode_button_container) ?: return
                val flexModeView: RelativeLayout =
                    view?.findViewById(R.id.listening_mode_flex_mode_view) ?: return
                val rootView: RelativeLayout =
                    view?.findViewById(R.id.listening_mode_fragment_container) ?: return
                val outputView: LongResultView =
                    view?.findViewById(R.id.listening_mode_output_view) ?: return
                val normalBackground: View =
                    view?.findViewById(R.id.listening_mode_normal_bg) ?: return
                val flexBackground: View =
                    view?.findViewById(R.id.listening_mode_flex_bg) ?: return

                mainHeaderContainer.visibility = View.GONE

                // The flex area collapses to zero height, and the header selector returns in place
                // of the sub selector.
                UiUtils.updateLayoutHeight(flexModeView, 0)
                languageSelector.visibility = View.VISIBLE
                flexLanguageSelector.visibility = View.INVISIBLE

                // Posted so the header and normal background appear after the resize is applied.
                languageSelector.post {
                    mainHeaderContainer.visibility = View.VISIBLE

                    normalBackground.visibility = View.VISIBLE
                    flexBackground.visibility = View.INVISIBLE
                    UiUtils.updateLayoutHeight(rootView, WindowManager.LayoutParams.MATCH_PARENT)

                }
                outputView.adjustGuideTopMargin(false)
                outputView.setPaddingRelative(
                    outputView.paddingStart,
                    outputView.paddingTop,
                    outputView.paddingEnd,
                    20.dpToPx()
                )
            }
        }
    }

    /**
     * A disabled view is shown at 0.4 alpha and enabled at full alpha, so the look always matches
     * isEnabled.
     */
    internal fun enableComponent(view: View, isEnabled: Boolean) {
        Log.Interpretation.i(TAG, "enableComponent : $isEnabled")
        view.alpha = isEnabled.then(1.0f) ?: 0.4f
        view.isEnabled = isEnabled
    }

    override fun onResume() {
        super.onResume()
        Log.Interpretation.i(TAG, "onResume() : $this")
        // Foreground state is true only between onResume and onPause.
        viewModel.setForegroundState(true)
        SaLog.sendPage("Inter10")
    }

    override fun onPause() {
        super.onPause()
        Log.Interpretation.i(TAG, "onPause() : $this")
        viewModel.setForegroundState(false)
    }

    override fun onDestroyView() {
        // The header selector was created by this fragment in onCreateView, so it is destroyed
        // with the view.
        languageSelector?.destroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Ends every Rx subscription made by this fragment. TTS is stopped only when
        // interpretation is not running, so running playback is left alone.
        disposable.dispose()
        if (!viewModel.runningState.blockingFirst()) {
            TtsPlayer.getInstance().stop()
        }
    }

    /**
     * Accept the request that language pack of result view is downloaded
     */
    override fun onLangPackUpdated() {
        super.onLangPackUpdated()
        // Forwards the pack update to the view model after the base class handles it.
        viewModel.onLangPackUpdated()
    }
}
