/*
 * Connects a two-sided (host and guest) speech interpreter to its screen. Rx subscriptions made in
 * init send each side's recognized (ASR) and translated (TTS) text into four text state flows, and
 * also pass it to the TTS use case as the next utterance. The manager's state stream is handled on
 * the main thread and goes through updateState. That method sets showTts and playingTts on the
 * host and guest PersonalView flows and then republishes the state on a BehaviorSubject. Recording
 * starts through one of three start methods and playback through playTts. Both paths read shared
 * mutable fields (isFromButton, isFromAutoMicOn, connectedDevice, currentAsrText), and onCleared
 * tears everything down.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.utils.Extensions.maskString
import com.samsung.android.app.interpreter.interpretation.data.CancelReason
import com.samsung.android.app.interpreter.interpretation.data.ConnectedDevice
import com.samsung.android.app.interpreter.interpretation.data.SpeechSpeedModel
import com.samsung.android.app.interpreter.interpretation.data.TtsStopReason
import com.samsung.android.app.interpreter.interpretation.domain.HandleInterpretStateChangeUseCase
import com.samsung.android.app.interpreter.interpretation.domain.TtsUseCase
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState
import com.samsung.android.app.interpreter.interpretation.model.InterpretationManager
import com.samsung.android.app.interpreter.interpretation.model.Participant
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManager
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManagerImpl
import com.samsung.android.app.interpreter.interpretation.util.LocaleStringUtil
import com.samsung.android.app.interpreter.interpretation.util.UsageTimer
import com.samsung.android.app.interpreter.interpretation.util.UserMetricManager
import com.samsung.android.app.interpreter.interpretation.view.widget.TextStreamer
import com.samsung.android.app.interpreter.voiceframework.audio.TtsPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * The default for userMetricManager can use preferencesRepository because Kotlin evaluates default
 * arguments in parameter order, so the earlier parameter is already set.
 */
class InterpretationViewModel(
    private val ttsUseCase: TtsUseCase,
    internal val interpretationManager: InterpretationManager,

    private val preferencesRepository: PreferencesRepository = Repository.preferences,
    private val voiceStyleManager: VoiceStyleManager = VoiceStyleManagerImpl(),
    private val ttsStreamingService: TextStreamer = TextStreamer(),
    private val userMetricManager: UserMetricManager = UserMetricManager(preferencesRepository)
) : ViewModel() {

    /**
     * Set only by onHandleMic. onRecordingStart reads it to choose whether the speaking side keeps
     * showTts on, and passes it to the mic-on metric.
     */
    var isFromAutoMicOn = false
        private set
    /**
     * Holds the fromButton flag of the latest playTts call until the next one. While it is true,
     * onTtsStart and onTtsEnd skip their metric calls.
     */
    private var isFromButton = false

    /**
     * The only polling job that cancelRmsCollecting can reach. Jobs started by earlier reads of
     * rmsFlow are cancelled when a newer one is launched.
     */
    private var lastRmsCollectingJob: Job? = null
    /**
     * Kept so a repeated startRecordingLid can remove the previous language-identification
     * subscription from compositeDisposable before adding a new one.
     */
    private var lastIdentifiedObserver: Disposable? = null
    /**
     * This scope is separate from viewModelScope, so its polling job stops only through
     * cancelRmsCollecting, which onCleared calls.
     */
    private val rmsScope = CoroutineScope(Dispatchers.IO)

    private val _guestViewData = MutableStateFlow(PersonalView(false))
    private val _hostViewData = MutableStateFlow(PersonalView(true))
    private val _detectedLanguageCode = MutableStateFlow("")
    /**
     * Updated by onAsr and by the callback given to HandleInterpretStateChangeUseCase, whichever
     * runs last. getCurrentAsrString returns it.
     */
    private var currentAsrText: String = ""
    private var currentTtsText: String = ""

    /**
     * Starts as NONE, for which needToUseBuiltInSpeakerForGuestTts returns false until
     * setConnectedDevice is called.
     */
    private var connectedDevice: ConnectedDevice = ConnectedDevice.NONE

    /**
     * Holds every subscription made in init and the latest identified-language subscription. All
     * are disposed together in onCleared.
     */
    val compositeDisposable = CompositeDisposable()

    private val usageTimer = UsageTimer(CommonContract.InterpretationMode.CONVERSATION_MODE)

    val guestViewData = _guestViewData.asStateFlow()
    val hostViewData = _hostViewData.asStateFlow()
    val detectedLanguageCode = _detectedLanguageCode.asStateFlow()
    /**
     * A BehaviorSubject replays the latest state to new subscribers. It receives every value
     * passed to updateState, including CREATED from init, after the view data for that value has
     * been updated.
     */
    val state: Subject<InterpretState> = BehaviorSubject.create()
    val hostAsr = MutableStateFlow("")
    val guestAsr = MutableStateFlow("")
    val hostTts = MutableStateFlow("")
    val guestTts = MutableStateFlow("")

    init {
        // Both ASR and TTS text for a side go to the use case as that side's utterance, so the
        // latest emission wins. For example, ASR "hello" followed by TTS "hola" calls setHost
        // twice and leaves "hola".
        val hostResults = Observable.merge(
            interpretationManager.hostViewSet.ttsObservable,
            interpretationManager.hostViewSet.asrObservable
        )
        val hostResultsObserver = hostResults.subscribe(::speakHost)
        compositeDisposable.add(hostResultsObserver)

        val guestResults = Observable.merge(
            interpretationManager.guestViewSet.ttsObservable,
            interpretationManager.guestViewSet.asrObservable
        )
        val guestResultsObserver = guestResults.subscribe(::speakGuest)
        compositeDisposable.add(guestResultsObserver)

        // Separate subscriptions to the same observables feed the display flows. An ASR emission
        // clears that side's TTS text, and a TTS emission clears that side's ASR text.
        val hostViewSet = interpretationManager.hostViewSet
        val hostAsrObservable = hostViewSet.asrObservable
        val hostAsrObserver = hostAsrObservable.subscribe(::onHostAsr)
        compositeDisposable.add(hostAsrObserver)

        val hostTtsObservable = hostViewSet.ttsObservable
        val hostTtsObserver = hostTtsObservable.subscribe(::onHostTts)
        compositeDisposable.add(hostTtsObserver)

        val guestViewSet = interpretationManager.guestViewSet
        val guestAsrObservable = guestViewSet.asrObservable
        val guestAsrObserver = guestAsrObservable.subscribe(::onGuestAsr)
        compositeDisposable.add(guestAsrObserver)

        val guestTtsObservable = guestViewSet.ttsObservable
        val guestTtsObserver = guestTtsObservable.subscribe(::onGuestTts)
        compositeDisposable.add(guestTtsObserver)

        // CREATED is applied before the manager's state stream is subscribed, so both views start
        // with showTts false and the subject already holds a value.
        updateState(InterpretState.CREATED)
        // observeOn moves state handling to the main thread, because onStateChanged updates the
        // view flows and runs the use case in viewModelScope.
        val stateChanges = interpretationManager.hostViewSet.stateObservable
            .observeOn(AndroidSchedulers.mainThread())
        val stateObserver = stateChanges.subscribe(::onStateChanged)
        compositeDisposable.add(stateObserver)

        ttsInit()
        // Routing the use case's start and end callbacks through updateState updates the views and
        // also publishes TTS_START and TTS_END on state.
        ttsUseCase.setActions(
            { updateState(InterpretState.TTS_START) },
            { updateState(InterpretState.TTS_END) }
        )
    }

    fun startRecordingFromHost(lastGuestLanguage: String) {
        Log.Interpretation.i(TAG, "startRecordingFromHost() lastGuest: $lastGuestLanguage")
        // A target locale of "auto" cannot be used directly, so it is replaced from the given tag.
        // For example, "ko-KR" becomes Locale.forLanguageTag("ko-KR") before the manager starts.
        if (interpretationManager.targetViewSet.locale.language == "auto") {
            interpretationManager.targetViewSet.locale = Locale.forLanguageTag(lastGuestLanguage)
        }
        // The cancel callback passes isHost true, so the mic-cancel metric is counted for the
        // host.
        interpretationManager.start(true) { reason -> cancel(reason, true) }
        // Runs after start, emptying all four text flows so no text from the previous turn stays
        // on screen.
        clearAllAsrAndTts()
    }

    fun startRecordingFromGuest() {
        Log.Interpretation.i(TAG, "startRecordingFromGuest()")
        interpretationManager.start(false) { reason -> cancel(reason, false) }
        clearAllAsrAndTts()
    }

    fun startRecordingLid(candidateLocales: List<Locale>) {
        Log.Interpretation.i(TAG, "startRecordingLid()")
        interpretationManager.startWithLid(candidateLocales)
        clearAllAsrAndTts()
        // CompositeDisposable.remove also disposes the removed subscription, so only one
        // identified-language listener is active.
        lastIdentifiedObserver?.let { compositeDisposable.remove(it) }
        val identifiedLanguage = interpretationManager.identifiedLanguage
        val identifiedObserver = identifiedLanguage.subscribe({ locale: Locale ->
            Log.Interpretation.i(TAG, "identified : $locale")
            // Stored so that speakGuest can use this language later when the guest language is
            // "auto".
            preferencesRepository.interpretationLastGuestLanguageCode = locale.toLanguageTag()
            _detectedLanguageCode.update { locale.toLanguageTag() }
        })
        compositeDisposable.add(identifiedObserver)
        lastIdentifiedObserver = identifiedObserver
    }

    /**
     * isHost only affects which side the cancel metric is counted for. The manager's cancel does
     * not receive it.
     */
    fun cancel(reason: CancelReason, isHost: Boolean = false) {
        Log.Interpretation.i(TAG, "cancel() : $reason")
        interpretationManager.cancel(reason)
        userMetricManager.onMicCanceled(reason, isHost)
    }

    fun onHandleMic(isAutoMicOn: Boolean) {
        isFromAutoMicOn = isAutoMicOn
    }

    private fun onHostAsr(asr: String) {
        onAsr(hostAsr, asr, hostTts)
    }

    private fun onHostTts(tts: String) {
        onTts(hostTts, tts, hostAsr)
    }

    private fun onGuestTts(tts: String) {
        onTts(guestTts, tts, guestAsr)
    }

    private fun onGuestAsr(asr: String) {
        onAsr(guestAsr, asr, guestTts)
    }

    /**
     * A translation is counted once per turn: only when the side's TTS flow is empty and the new
     * text is not blank. For example, "" then "Hi" counts, but a later streamed "Hi there" does
     * not. Blank text is still stored, and because the flow is then not empty, the next non-blank
     * text is not counted.
     */
    private fun onTts(ttsStream: MutableStateFlow<String>, tts: String, asrStream: MutableStateFlow<String>) {
        Log.Interpretation.i(TAG, "onTts() : ${tts.maskString()}")
        if (ttsStream.value == "" && tts.isNotBlank()) {
            userMetricManager.onTranslation()
            usageTimer.onTranslation()
        }
        currentTtsText = tts
        ttsStream.update { tts }
        asrStream.update { "" }
    }

    /**
     * Works like onTts, but counts the first non-blank recognition of a turn as an ASR metric and
     * clears that side's TTS text.
     */
    private fun onAsr(asrStream: MutableStateFlow<String>, asr: String, ttsStream: MutableStateFlow<String>) {
        Log.Interpretation.i(TAG, "onAsr() : ${asr.maskString()}")
        if (asrStream.value == "" && asr.isNotBlank()) {
            userMetricManager.onAsr()
        }
        currentAsrText = asr
        asrStream.update { asr }
        ttsStream.update { "" }
    }

    private fun clearAllAsrAndTts() {
        hostAsr.update { "" }
        guestAsr.update { "" }
        hostTts.update { "" }
        guestTts.update { "" }
    }

    fun getCurrentAsrString(): String {
        return currentAsrText
    }

    fun getSubDisplayName(languageCode: String, isFolded: Boolean): String {
        return LocaleStringUtil.getSubDisplayName(languageCode, isFolded)
    }

    fun getDisplayName(languageCode: String): String {
        return LocaleStringUtil.getDisplayName(languageCode)
    }

    fun ttsInit() {
        ttsUseCase.init()
    }

    /**
     * Each case adjusts showTts and playingTts on the two view flows or controls the text
     * streamer. States not listed, such as TTS_START_REQUESTED and RESULT_STREAMING_*, are only
     * published on state.
     */
    fun updateState(newState: InterpretState) {
        Log.Interpretation.i(TAG, "updateState as $newState")
        when (newState) {
            InterpretState.CREATED -> {
                _guestViewData.update { it.copy(showTts = false) }
                _hostViewData.update { it.copy(showTts = false) }
            }
            InterpretState.RECORDING_START -> onRecordingStart()
            InterpretState.SPEECH_STARTED -> {
                _guestViewData.update { it.copy(showTts = false) }
                _hostViewData.update { it.copy(showTts = false) }
            }
            // An empty result has no text to stream, so the streamer is stopped instead of ended.
            InterpretState.EMPTY_RESULT_RECEIVED -> ttsStreamingService.stop()
            InterpretState.TTS_START -> {
                onTtsStart()
            }
            InterpretState.TTS_END -> {
                onTtsEnd()
            }
            InterpretState.RECORDING_ERROR -> {
                _guestViewData.update { it.copy(showTts = false) }
                _hostViewData.update { it.copy(showTts = false) }
                ttsStreamingService.stop()
            }
            // Any streamer still running is stopped first. Per-word streaming is then set from the
            // speed model of the target locale.
            InterpretState.INTERPRET_START -> {
                ttsStreamingService.stop()
                ttsStreamingService.setIsStreamingByWord(
                    SpeechSpeedModel.get(interpretationManager.targetViewSet.locale).isWps
                )
            }
            // The listening side shows its result right away only when its TTS will not play
            // automatically. If host spoke and guest TTS is not needed, the guest view shows text
            // with playingTts false. Otherwise TTS_START updates the views later.
            InterpretState.RESULT_RECEIVED -> {
                ttsStreamingService.end()
                when {
                    isFromHost && !Repository.preferences.needsGuestTtsPlay() -> {
                        _guestViewData.update { it.copy(showTts = true, playingTts = false) }
                    }
                    !isFromHost && !Repository.preferences.needsHostTtsPlay() -> {
                        _hostViewData.update { it.copy(showTts = true, playingTts = false) }
                    }
                }
            }
            else -> {
                // Do nothing
            }
        }
        state.onNext(newState)
    }

    /**
     * The use case runs in viewModelScope and may overwrite currentAsrText through its callback
     * before updateState applies the same state to the views.
     */
    private fun onStateChanged(state: InterpretState) {
        Log.Interpretation.i(TAG, "STATE: $state ${currentAsrText.maskString()}, ${currentTtsText.maskString()}")

        HandleInterpretStateChangeUseCase(interpretationManager, { currentAsrText = it })
            .invoke(viewModelScope, state)

        updateState(state)
    }

    /**
     * Starts the usage timer that onStop stops. Only the speaking side can keep showTts, and only
     * when the mic was opened automatically. For example, host speaking with auto mic gives host
     * true and guest false.
     */
    private fun onRecordingStart() {
        Log.Interpretation.i(TAG, "onRecordingStart ${isFromAutoMicOn}")
        userMetricManager.onMicOn(isFromAutoMicOn, isFromHost)

        usageTimer.start()
        if (interpretationManager.isFromHost) {
            _guestViewData.update { it.copy(showTts = false) }
            _hostViewData.update { it.copy(showTts = isFromAutoMicOn) }
        } else {
            _guestViewData.update { it.copy(showTts = isFromAutoMicOn) }
            _hostViewData.update { it.copy(showTts = false) }
        }
    }

    /**
     * If both sides report playing, the host check wins. If neither does, only an error is logged
     * and the views stay as they were.
     */
    private fun onTtsStart() {
        Log.Interpretation.i(TAG, "onTtsStart")
        if (!isFromButton) {
            userMetricManager.onTtsStart()
        }
        when {
            isPlayingHostTts -> {
                _guestViewData.update { it.copy(playingTts = false, showTts = false) }
                _hostViewData.update { it.copy(playingTts = true, showTts = true) }
            }
            isPlayingGuestTts -> {
                _guestViewData.update { it.copy(playingTts = true, showTts = true) }
                _hostViewData.update { it.copy(playingTts = false, showTts = false) }
            }
            else -> Log.Interpretation.e(TAG, "onTtsStart error: no target")
        }
    }

    /**
     * The side that played last stays visible with playingTts false, and the other side is hidden.
     */
    private fun onTtsEnd() {
        Log.Interpretation.i(TAG, "onTtsEnd : $isHostLastPlayed")
        if (!isFromButton) {
            userMetricManager.onTtsEnd()
        }
        if (isHostLastPlayed) {
            _guestViewData.update { it.copy(playingTts = false, showTts = false) }
            _hostViewData.update { it.copy(playingTts = false, showTts = true) }
        } else {
            _guestViewData.update { it.copy(playingTts = false, showTts = true) }
            _hostViewData.update { it.copy(playingTts = false, showTts = false) }
        }
    }

    /**
     * Storing fromButton here also sets whether the TTS_START and TTS_END that follow skip their
     * metric calls.
     */
    fun playTts(isHost: Boolean, fromButton: Boolean) {
        isFromButton = fromButton
        if (isHost) {
            playHostTts(fromButton)
        } else {
            playGuestTts(fromButton)
        }
    }

    /**
     * TTS_START_REQUESTED is published first. When not started from the button, the host utterance
     * is reloaded from the manager's tts text, using the host's profile locale and the voice
     * style's speech rate (1.0 when there is no variant). A button press replays the text that
     * speakHost set last.
     */
    fun playHostTts(fromButton: Boolean) {
        updateState(InterpretState.TTS_START_REQUESTED)
        if (!fromButton) {
            ttsUseCase.setHost(
                interpretationManager.tts,
                voiceStyleManager.getLocaleWithCurrentProfile(interpretationManager.hostLanguageCode),
                voiceStyleManager.getCurrentVoiceStyleVariant(interpretationManager.hostLanguageCode)?.speechRate ?: 1.0f
            )
        }
        ttsUseCase.playHostTts()
    }

    fun playGuestTts(fromButton: Boolean) {
        updateState(InterpretState.TTS_START_REQUESTED)
        if (!fromButton) {
            ttsUseCase.setGuest(
                interpretationManager.tts,
                voiceStyleManager.getLocaleWithCurrentProfile(interpretationManager.guestLanguageCode),
                voiceStyleManager.getCurrentVoiceStyleVariant(interpretationManager.guestLanguageCode)?.speechRate ?: 1.0f
            )
        }
        // Guest playback is sent to the built-in speaker when buds or a wired device is connected.
        ttsUseCase.playGuestTts(needToUseBuiltInSpeakerForGuestTts())
    }

    /**
     * The metric receives whether either side was playing at the moment of the stop. The shared
     * TtsPlayer singleton is then stopped.
     */
    fun stopTts(reason: TtsStopReason) {
        userMetricManager.onTtsStop(reason, isPlayingGuestTts || isPlayingHostTts)
        TtsPlayer.getInstance().stop()
    }

    private fun speakHost(tts: String) {
        val hostLanguageCode = interpretationManager.hostLanguageCode
        ttsUseCase.setHost(
            tts,
            voiceStyleManager.getLocaleWithCurrentProfile(hostLanguageCode),
            voiceStyleManager.getCurrentVoiceStyleVariant(hostLanguageCode)?.speechRate ?: 1.0f
        )
    }

    private fun speakGuest(tts: String) {
        var language = interpretationManager.guestLanguageCode
        // An auto-detected guest falls back to the last identified guest language
        if (language == "auto") {
            language = preferencesRepository.interpretationLastGuestLanguageCode
        }
        ttsUseCase.setGuest(
            tts,
            voiceStyleManager.getLocaleWithCurrentProfile(language),
            voiceStyleManager.getCurrentVoiceStyleVariant(language)?.speechRate ?: 1.0f
        )
    }

    fun windowFocusChanged(hasFocus: Boolean) {
        interpretationManager.windowFocusChanged(hasFocus)
    }

    val sourceParticipant: Participant
        get() = interpretationManager.sourceViewSet.participant

    val targetParticipant: Participant
        get() = interpretationManager.targetViewSet.participant

    /**
     * The !! operator throws NullPointerException if the chosen side's locale is null.
     */
    fun getLocale(isHost: Boolean): Locale {
        return if (isHost) interpretationManager.hostViewSet.locale!! else interpretationManager.guestViewSet.locale!!
    }

    private fun setLocale(locale: Locale, isHost: Boolean) {
        if (isHost) {
            interpretationManager.hostViewSet.locale = locale
        } else {
            interpretationManager.guestViewSet.locale = locale
        }
    }

    /**
     * Only a side whose locale actually changed is updated and has its text hidden. Passing equal
     * locales changes nothing.
     */
    fun onLocaleSetChanged(hostLocale: Locale, guestLocale: Locale) {
        if (interpretationManager.hostViewSet.locale != hostLocale) {
            setLocale(hostLocale, true)
            _hostViewData.update { it.copy(showTts = false) }
        }
        if (interpretationManager.guestViewSet.locale != guestLocale) {
            setLocale(guestLocale, false)
            _guestViewData.update { it.copy(showTts = false) }
        }
    }

    // Polls the recognizer's RMS level every 100 ms until cancelled
    val rmsFlow: MutableStateFlow<Float>
        get() {
            // Every read of this property creates a new flow and starts a new polling job after
            // cancelling the previous one. Only the most recent job is kept in
            // lastRmsCollectingJob, and that is the one cancelRmsCollecting stops.
            val flow = MutableStateFlow(0f)
            lastRmsCollectingJob?.cancel()
            lastRmsCollectingJob = rmsScope.launch {
                while (true) {
                    delay(100)
                    flow.update {
                        interpretationManager.rms
                    }
                }
            }
            return flow
        }

    /**
     * Only the latest polling job is cancelled. Flows returned by earlier reads were already
     * stopped when that job was launched.
     */
    fun cancelRmsCollecting() {
        lastRmsCollectingJob?.cancel()
    }

    fun setConnectedDevice(connectedDevice: ConnectedDevice) {
        Log.Interpretation.i(TAG, "setConnectedDevice = $connectedDevice")
        this.connectedDevice = connectedDevice
    }

    /**
     * True for any buds device or WIRED. NONE and every other device give false.
     */
    fun needToUseBuiltInSpeakerForGuestTts(): Boolean {
        return connectedDevice.isBuds() || connectedDevice == ConnectedDevice.WIRED
    }

    val audioDeviceConnectedObservable get() = interpretationManager.getAudioDeviceConnectedObservable()

    val mediaButtonPressedObservable get() = interpretationManager.mediaButtonPressedObservable

    val isFromHost: Boolean
        get() = interpretationManager.isFromHost

    val isPlayingGuestTts: Boolean
        get() = ttsUseCase.isGuestPlaying()

    val isPlayingHostTts: Boolean
        get() = ttsUseCase.isHostPlaying()

    private val isHostLastPlayed: Boolean
        get() = ttsUseCase.isHostLastPlayed()

    val isRunning: Boolean
        get() = interpretationManager.isRunning

    fun loadVoiceStyles() {
        voiceStyleManager.loadData()
    }

    /**
     * Polling and subscriptions are stopped before the manager is destroyed, so no callbacks reach
     * it afterward. The metrics manager is released last.
     */
    public override fun onCleared() {
        super.onCleared()
        cancelRmsCollecting()
        compositeDisposable.dispose()
        interpretationManager.destroy()
        userMetricManager.release()
    }

    fun onEmptyResultReceived() {
        userMetricManager.onEmptyAsrReceived()
    }

    fun onLangPackUpdated() {
        interpretationManager.onLangPackUpdated()
    }

    /**
     * Stops the usage timer that onRecordingStart started.
     */
    fun onStop() {
        usageTimer.stop()
    }

    /**
     * RESULT_STREAMING_END has no case in updateState, so it is only published on state.
     * onTtsAnimationStart works the same way for RESULT_STREAMING_START.
     */
    fun onTtsAnimationEnd() {
        updateState(InterpretState.RESULT_STREAMING_END)
    }

    fun onTtsAnimationStart() {
        updateState(InterpretState.RESULT_STREAMING_START)
    }

    fun onTtsNotPlayed() {
        userMetricManager.onTtsNotPlayed()
    }

    fun setSessionId(hostId: Long, guestId: Long) {
        interpretationManager.setSessionId(hostId, guestId)
    }

    companion object {
        private const val TAG = "InterpretationViewModel"
    }
}
