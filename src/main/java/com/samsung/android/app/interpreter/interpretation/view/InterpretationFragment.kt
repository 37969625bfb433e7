/*
 * Runs one interpretation session as an abstract base fragment: it subscribes to the view model's
 * state stream and hands every state to three use cases (auto mic-on, take-mic, keep-screen-on)
 * before deciding whether to play TTS. Subclasses supply the UI reactions through onState and the
 * abstract setters. handleMic either cancels a running recognition, queuing a take-mic retry when
 * the other side pressed, or starts recording for host, guest or language identification.
 * Lifecycle hooks register the new-intent listener, wire subscriptions in onViewCreated and stop
 * TTS or cancel on pause, destroy and back press.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.interpretation.data.CancelReason
import com.samsung.android.app.interpreter.interpretation.data.TtsStopReason
import com.samsung.android.app.interpreter.interpretation.domain.AutoMicOnUseCase
import com.samsung.android.app.interpreter.interpretation.domain.KeepScreenOnUseCase
import com.samsung.android.app.interpreter.interpretation.domain.TakeMicUseCase
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState
import com.samsung.android.app.interpreter.interpretation.view.base.InterpretationBaseFragment
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationViewModel
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationViewModelFactory
import app.scheduler.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import rx.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

abstract class InterpretationFragment : InterpretationBaseFragment() {
    val activityViewModel: InterpretationMainViewModel by activityViewModels()
    /**
     * The factory calls requireContext, so this lazy delegate may only be touched while the
     * fragment is attached.
     */
    val viewModel: InterpretationViewModel by viewModels { createViewModelFactory() }

    fun createViewModelFactory() = InterpretationViewModelFactory(requireContext())
    val animator = InterpretationAnimator()
    private var currentState = InterpretState.EMPTY
    private var _disposable = CompositeDisposable()

    /**
     * Both lambdas read viewModel lazily, so the use case sees the current speaker side each time
     * it fires.
     */
    private var autoMicOnUseCase = AutoMicOnUseCase().apply {
        setSourceChecker { viewModel.isFromHost }
        setAction { autoStartMic() }
    }

    /**
     * The auto mic-on action (also run by InterpretationFragmentRunnable).
     */
    fun autoStartMic() {
        // Opens the mic for the side opposite the last speaker; passing true keeps handleMic from
        // releasing the auto mic-on use case it was triggered by.
        handleMic(!viewModel.isFromHost, true)
    }

    private var takeMicUseCase = TakeMicUseCase()

    private var keepScreenOnUseCase = KeepScreenOnUseCase()

    override fun onDetach() {
        super.onDetach()
        // Removal works because onNewIntentListener is a single stored lambda, the same instance
        // added in onAttach.
        activity?.removeOnNewIntentListener(onNewIntentListener)
    }

    abstract fun onState(state: InterpretState)

    /**
     * Use cases and the when block see every emitted state, repeats included; only onState is
     * deduplicated below.
     */
    fun handleStateChange(state: InterpretState) {
        Log.Interpretation.i(TAG, "getState as $state")
        autoMicOnUseCase.onStateChanged(state)
        takeMicUseCase.onStateChanged(state)
        keepScreenOnUseCase.onStateChanged(state)

        when (state) {
            InterpretState.INTERPRET_START -> {
                if (!viewModel.isFromAutoMicOn) {
                    viewModel.ttsInit()
                }
            }

            InterpretState.TTS_START -> {
                // The action is subscribed on the main thread, so the UI change runs there
                // whatever thread delivered the state.
                Completable.fromAction { setLanguageSelectionEnabled(false) }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            }

            InterpretState.TTS_END -> {
                Completable.fromAction { setLanguageSelectionEnabled(true) }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            }

            InterpretState.RESULT_RECEIVED -> {
                // A pending take-mic action means the mic is about to be handed over, so no TTS is
                // started or reported as skipped.
                if (takeMicUseCase.hasAction()) return
                val isFromHost = viewModel.isFromHost
                // Plays the translation to the listener: if the host spoke and guest TTS is
                // enabled, playTts(false, false) plays it for the guest.
                if (((isFromHost && Repository.preferences.needsGuestTtsPlay()) || (!isFromHost && Repository.preferences.needsHostTtsPlay()))) {
                    playTts(!isFromHost, false)
                } else {
                    viewModel.onTtsNotPlayed()
                }
            }

            else -> {}
        }
        // Consecutive identical states still reach the use cases above but trigger onState only
        // once.
        if (currentState == state) return
        currentState = state

        onState(state)
    }

    abstract fun setIdleAnimation()

    abstract fun setMicInputButtonEnabled(enabled: Boolean)

    abstract fun setLanguageSelectionEnabled(enabled: Boolean)

    fun playTts(isHost: Boolean, fromButton: Boolean) {
        // Outside RESUMED the request is dropped, not deferred.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            Log.Interpretation.i(TAG, "ignore playTts in ${lifecycle.currentState}")
            return
        } else {
            Log.Interpretation.i(TAG, "playTts $isHost")
        }
        viewModel.playTts(isHost, fromButton)
    }

    fun stopTts(reason: TtsStopReason) {
        Log.Interpretation.i(TAG, "stopTts")

        viewModel.stopTts(reason)
    }

    open fun handleMic(isHost: Boolean, isAutoMicOn: Boolean = false) {
        Log.Interpretation.i(TAG, "handleMic() +")

        // A manual press ends any pending automatic mic start.
        if (!isAutoMicOn) {
            autoMicOnUseCase.release()
        }

        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            Log.Interpretation.i(TAG, "ignore handleMic in ${lifecycle.currentState}")
            return
        }
        Log.Interpretation.i(TAG, "handleMic : isHost=$isHost : isAutoMicOn=$isAutoMicOn")

        viewModel.onHandleMic(isAutoMicOn)
        stopTts(TtsStopReason.NEW_REQUEST)

        // A press during recognition acts as cancel, not as a new start.
        if (viewModel.isRunning) {
            viewModel.cancel(CancelReason.CANCELED_BY_USER, isHost)
            AndroidSchedulers.mainThread().scheduleDirect {
                setIdleAnimation()
            }

            // When the other side pressed, an action is stored that re-enters handleMic for that
            // side as a manual press.
            if (isHost != viewModel.isFromHost) {
                Log.Interpretation.i(TAG, "takeMic needed")
                autoMicOnUseCase.isTakeMicCase(true)
                takeMicUseCase.setAction {
                    handleMic(isHost, false)
                }
            }
        } else {
            autoMicOnUseCase.onMicStart(isHost)

            if (isHost) {
                // Host recording is given the guest language last saved in preferences.
                viewModel.startRecordingFromHost(Repository.preferences.interpretationLastGuestLanguageCode)
            } else if (activityViewModel.languageSet.value.guestLangCode == "auto") {
                // Language identification over the available and recent guest languages, without "auto"
                viewModel.startRecordingLid(activityViewModel.availableGuestLanguages.value.plus(activityViewModel.recentGuestLanguages.value).map { item -> Locale.forLanguageTag(item.languageCode) }
                    .filter { it.language != "auto" })
            } else {
                // Guest with a fixed language, as opposed to "auto", which runs language
                // identification.
                viewModel.startRecordingFromGuest()
            }
        }
        Log.Interpretation.i(TAG, "handleMic() -")
    }

    override fun onPause() {
        super.onPause()
        // Pausing drops any queued auto mic start, stops playback and cancels a running
        // recognition.
        autoMicOnUseCase.release()
        viewModel.stopTts(TtsStopReason.ACTIVITY_ON_PAUSE)
        if (viewModel.isRunning) {
            viewModel.cancel(CancelReason.ACTIVITY_ON_PAUSE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.Interpretation.i(TAG, "onViewCreated()")

        // A recreated view would otherwise leave the previous view's subscriptions running
        // alongside the new ones.
        _disposable.clear()
        _disposable = CompositeDisposable()

        _disposable.add(keepScreenOnUseCase.flag.subscribe { activityViewModel.setKeepScreenOnFlag(it) })
        // Every state from the view model flows into handleStateChange, driving the whole session.
        _disposable.add(viewModel.state.subscribeOn(Schedulers.io()).subscribe { state -> handleStateChange(state) })
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTts(TtsStopReason.ACTIVITY_ON_DESTROY)
        // Subscriptions live until the fragment itself is destroyed, not just its view.
        _disposable.dispose()
    }

    /**
     * Kept as one stored instance so onDetach can remove exactly what onAttach added.
     */
    private val onNewIntentListener: (Intent) -> Unit = { onNewIntent(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
        if (activity != null) {
            activity.addOnNewIntentListener(onNewIntentListener)
        }
    }

    override fun onLangPackUpdated() {
        viewModel.loadVoiceStyles()
    }

    /**
     * Returns true when the press was consumed: first by cancelling recognition, otherwise by
     * stopping host or guest TTS; false leaves back handling to the caller.
     */
    override fun backKeyPressed(): Boolean {
        if (viewModel.isRunning) {
            viewModel.cancel(CancelReason.BACK_PRESSED)
            return true
        }
        viewModel.isPlayingHostTts
        if (viewModel.isPlayingHostTts || viewModel.isPlayingGuestTts) {
            stopTts(TtsStopReason.BACK_PRESSED)
            autoMicOnUseCase.release()
            return true
        }
        return false
    }

    companion object {
        /**
         * Log tag for this fragment's messages.
         */
        private const val TAG = "InterpretationFragment"
    }
}
