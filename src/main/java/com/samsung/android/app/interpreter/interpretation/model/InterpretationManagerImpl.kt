/*
 * Connects one DefaultInterpreter to two InterpretViewSets, one for the host and one for the
 * guest, and routes the interpreter's streams into them. Recognised speech goes to sourceViewSet,
 * translated results go to targetViewSet, and every state change goes to both. start and
 * startWithLid pick the direction by assigning source and target, then pass those view sets'
 * locales to the interpreter. isStarted is set by either start method and cleared only when the
 * state stream reports IDLE or ERROR, and it decides whether cancel stops the interpreter. destroy
 * ends the three subscriptions made in init.
 */
package com.samsung.android.app.interpreter.interpretation.model

import android.content.Context
import android.content.res.Configuration
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.data.CancelReason
import com.samsung.android.app.interpreter.interpretation.data.ConnectedDevice
import com.samsung.android.app.interpreter.interpretation.engine.data.MediaEvent
import com.samsung.android.app.interpreter.interpretation.engine.conversation.DefaultInterpreter
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState
import com.samsung.android.app.interpreter.voiceframework.audio.TtsPlayer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

class InterpretationManagerImpl(
    private val context: Context,
    private val defaultInterpreter: DefaultInterpreter,
) : InterpretationManager {

    /**
     * Records the direction of the latest start call; startWithLid always sets it to false.
     */
    override var isFromHost: Boolean = true
        private set

    /**
     * Both view sets begin with Locale.ROOT, and each start call reads the locale again from the
     * current source and target.
     */
    override val hostViewSet = InterpretViewSet(Participant.HOST, Locale.ROOT)
    override val guestViewSet = InterpretViewSet(Participant.GUEST, Locale.ROOT)

    private val compositeDisposable = CompositeDisposable()

    /**
     * The source is the speaking side and the target is the listening side; each start call
     * reassigns both.
     */
    override var sourceViewSet: InterpretViewSet = hostViewSet
        private set
    override var targetViewSet: InterpretViewSet = guestViewSet
        private set
    /**
     * Stays true from a start call until handleStateUpdate sees IDLE or ERROR, so cancel does not
     * reset it.
     */
    private var isStarted = false

    init {
        val resultObservable = defaultInterpreter.resultObservable
        val resultObserver = resultObservable.subscribe(
            ::handleResult,
            { t -> logResultError(t) },
        )
        compositeDisposable.add(resultObserver)

        val asrObservable = defaultInterpreter.asrObservable
        val asrObserver = asrObservable.subscribe(
            ::handleAsrUpdate,
            { t -> logResultError(t) },
        )
        compositeDisposable.add(asrObserver)

        // Only the state stream is moved to the io scheduler, so handleStateUpdate and its write
        // to isStarted run there, while the result and ASR handlers run on whatever thread the
        // interpreter emits on.
        val stateObservable = defaultInterpreter.stateObservable
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        val stateObserver = stateObservable.subscribe(
            ::handleStateUpdate,
        )
        compositeDisposable.add(stateObserver)
    }

    /**
     * Stops the interpreter only while a session is marked started; BACK_PRESSED and
     * ACTIVITY_ON_PAUSE pass true to stop, and every other reason calls stop with no argument. TTS
     * playback is stopped in all cases.
     */
    override fun cancel(reason: CancelReason) {
        if (isStarted) {
            Log.Interpretation.i(TAG, "cancel() : $reason")
            when (reason) {
                CancelReason.BACK_PRESSED, CancelReason.ACTIVITY_ON_PAUSE -> {
                    defaultInterpreter.stop(true)
                }

                else -> {
                    defaultInterpreter.stop()
                }
            }
        }

        TtsPlayer.getInstance().stop()
    }

    /**
     * Unlike destroy, this keeps the subscriptions, so the view sets still receive updates
     * afterwards.
     */
    override fun close() {
        defaultInterpreter.clear()
    }

    override fun destroy() {
        compositeDisposable.clear()
        defaultInterpreter.release()
    }

    override val asr: String
        get() = defaultInterpreter.asr

    override fun getAudioDeviceConnectedObservable(): Observable<ConnectedDevice> = defaultInterpreter.audioDeviceConnectedStateObservable

    override val guestLanguageCode: String
        get() = Repository.preferences.getInterpretationGuestLanguageCode()

    override val hostLanguageCode: String
        get() = Repository.preferences.getInterpretationHostLanguageCode()

    override val identifiedLanguage: Observable<Locale>
        get() = defaultInterpreter.lidObservable

    override val mediaButtonPressedObservable: Observable<MediaEvent>
        get() = defaultInterpreter.mediaButtonPressedObservable

    override val rms: Float
        get() = defaultInterpreter.rms

    override val startTime: Long
        get() = defaultInterpreter.startTime

    /**
     * Copies the current configuration with only the locale changed, so a French locale looks up
     * the French guide string through a context built for that configuration, and the empty case
     * uses the app's own locale instead.
     */
    override fun getStartingGuideWithLocale(locale: Locale): String {
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        val contextLocalized = context.createConfigurationContext(config)
        var string = contextLocalized.resources.getString(R.string.interpretation_start_conversation_guide)

        if (string.isEmpty()) {
            // Fallback.
            string = context.getString(R.string.interpretation_start_conversation_guide)
        }

        return string
    }

    override val tts: String
        get() = defaultInterpreter.tts

    override val isRunning: Boolean
        get() = defaultInterpreter.isRunning

    override fun onLangPackUpdated() {
        defaultInterpreter.setNeedLoadModel()
    }

    override fun setSessionId(hostId: Long, guestId: Long) {
        defaultInterpreter.setSessionId(hostId, guestId)
    }

    /**
     * When a session is already marked started, the caller's cancelAction gets NEW_REQUEST, and
     * then the direction is set and the interpreter is started anyway. For example, fromHost false
     * makes the guest the source, so guest ASR and host-side translations follow.
     */
    override fun start(fromHost: Boolean, cancelAction: ((CancelReason) -> Unit)?) {
        Log.Interpretation.i(TAG, "start() - $fromHost")

        TtsPlayer.getInstance().stop()

        if (isStarted) {
            Log.Interpretation.i(TAG, "start() - skip")
            cancelAction?.invoke(CancelReason.NEW_REQUEST)
        }

        isStarted = true
        this.isFromHost = fromHost

        if (fromHost) {
            sourceViewSet = hostViewSet
            targetViewSet = guestViewSet
        } else {
            sourceViewSet = guestViewSet
            targetViewSet = hostViewSet
        }

        defaultInterpreter.start(sourceViewSet.locale, targetViewSet.locale, fromHost)
    }

    /**
     * The guest is always the source here, and the interpreter gets the candidate locales for
     * identification together with the host locale as the target. A running session goes through
     * cancel(NEW_REQUEST), which calls stop with no argument before the restart.
     */
    override fun startWithLid(candidateLocales: List<Locale>) {
        Log.Interpretation.i(TAG, "startWithLid()")

        TtsPlayer.getInstance().stop()

        if (isStarted) {
            Log.Interpretation.i(TAG, "start() - skip")
            cancel(CancelReason.NEW_REQUEST)
        }

        isStarted = true
        isFromHost = false

        sourceViewSet = guestViewSet
        targetViewSet = hostViewSet

        defaultInterpreter.startWithLid(
            candidateLocales,
            targetViewSet.locale,
            false,
        )
    }

    override fun windowFocusChanged(hasFocus: Boolean) {
        defaultInterpreter.setActive(hasFocus)
    }

    companion object {
        private const val TAG = "InterpretationManagerImpl"

        /** The error callback of the result and ASR subscriptions in init; FunctionDispatcher calls it too. */
        @JvmStatic
        fun logResultError(t: Throwable) {
            Log.Interpretation.e(TAG, "result - error", t)
        }
    }

    /**
     * The three onNext callbacks init subscribes (result, ASR, state); interpreter.InterpretationDispatcher
     * calls them too.
     */
    fun handleResult(result: String) {
        Log.Interpretation.i(TAG, "result() +")
        // Translated output belongs to the listening side, while ASR text goes to the speaking side.
        targetViewSet.setTts(result)
        Log.Interpretation.i(TAG, "result() -")
    }

    fun handleAsrUpdate(result: String) {
        sourceViewSet.setAsr(result)
    }

    /**
     * Both view sets get every state regardless of direction; clearing isStarted on IDLE or ERROR
     * is what lets a later cancel skip stopping the interpreter.
     */
    fun handleStateUpdate(state: InterpretState) {
        Log.Interpretation.i(TAG, "updateState + : $state")
        if (InterpretState.IDLE == state || InterpretState.ERROR == state) {
            isStarted = false
        }
        hostViewSet.setState(state)
        guestViewSet.setState(state)
        Log.Interpretation.i(TAG, "updateState -")
    }
}
