/*
 * Moves a step index through ordered states as mic, recognition, translation and TTS callbacks
 * arrive. It sends one low-level event for each accepted step, and a high-level event with method,
 * status and duration when a session is cancelled or ends. Each callback checks the next order
 * through validateNextState, so a callback that arrives out of order is logged and ignored. Flags
 * for a cancelled mic and a stopped TTS carry over between callbacks to suppress the session end
 * that would follow. The background-collected tap-to-talk setting picks the event ids and status
 * tags.
 */
package com.samsung.android.app.interpreter.interpretation.util

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.common.utils.Extensions
import com.samsung.android.app.interpreter.interpretation.data.CancelReason
import com.samsung.android.app.interpreter.interpretation.data.TtsStopReason
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

// Tracks the steps of each interpretation session and sends them to Samsung Analytics.
class UserMetricManager(
    private val repositoryImpl: PreferencesRepository,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    companion object {
        private const val TAG = "UserMetricManager"

        /** sendHighLevelLog's text of one parameter; FunctionDispatcher calls it too. */
        @JvmStatic
        fun formatEntry(it: Map.Entry<String, String>) = "[${it.key}=${it.value}]"

        /** sendLowLevelLog's text of one state; FunctionDispatcher calls it too. */
        @JvmStatic
        fun stateTag(it: State) = it.tag
    }

    /**
     * Parent of the tap-to-talk collector's coroutine, and release cancels it to stop collection.
     */
    private val job = Job()
    private var currentIndex = 0
    private var isTapToTalkOn = false
    private var isHostMicOn = false
    /**
     * Set only when onMicOn restarts at index 0, so a session continued by an automatic mic keeps
     * its first start time for the reported duration.
     */
    private var sessionStartTimestamp = 0L
    private var sessionEndTimestamp = 0L

    private var states: MutableList<State> = mutableListOf()

    private var isTtsStopped = false
    private var isMicCanceled = false

    init {
        CoroutineScope(coroutineDispatcher + job).launch {
            repositoryImpl.tapToTalkState.collect { isTapToTalkOn ->
                Log.Interpretation.i(TAG, "isTapToTalkOn: $isTapToTalkOn")
                this@UserMetricManager.isTapToTalkOn = isTapToTalkOn
            }
        }
    }

    private fun isMicCanceledOnAsrByUser(cancelReason: CancelReason): Boolean {
        return (currentIndex == State.ASR.order || currentIndex == State.OTHERS_ASR.order) &&
                cancelReason == CancelReason.CANCELED_BY_USER
    }

    /**
     * Returns false only for a user cancel while the index is at either ASR step, and
     * onMicCanceled then ignores that cancel without logging or setting isMicCanceled.
     */
    private fun isCancelCase(cancelReason: CancelReason): Boolean {
        return !isMicCanceledOnAsrByUser(cancelReason)
    }

    /**
     * A stop while nothing plays is skipped, unless the index sits at a translation step, where it
     * is still reported.
     */
    private fun shouldSkipTtsStop(isTtsPlaying: Boolean): Boolean = !isTtsPlaying
            && currentIndex != State.TRANSLATION.order
            && currentIndex != State.OTHERS_TRANSLATION.order

    /**
     * True for an empty recognition result right after a mic step, and onSessionEnd drops it only
     * when the mic was cancelled.
     */
    private fun shouldSkipSessionEnd(sessionEndReason: SessionEndReason): Boolean {
        return (currentIndex == State.MIC.order || currentIndex == State.OTHERS_MIC.order) &&
                sessionEndReason == SessionEndReason.EMPTY_ASR
    }

    /**
     * The other side's end always sends the summary. The own side's end sends it only with
     * tap-to-talk on and no mic cancel, because a cancel has already sent one.
     */
    private fun shouldSendHighLevelLogOnSessionEnd(nextStateIndex: Int) =
        (nextStateIndex == State.SESSION_END.order && isTapToTalkOn && !isMicCanceled)
                || nextStateIndex == State.OTHERS_SESSION_END.order

    /**
     * Compares the order after currentState, wrapped modulo 10, with the expected orders; for
     * example, a state of order 9 is checked against order 0.
     */
    private fun validateNextState(currentState: State, vararg expectedStates: State): Boolean =
        if (expectedStates.map { it.order }.contains((currentState.order + 1) % 10)) {
            Log.Interpretation.i(TAG, "validateNextState success $currentState -> ${expectedStates.joinToString(",")}")
            true
        } else {
            Log.Interpretation.w(TAG, "validateNextState failed $currentState -> ${expectedStates.joinToString(",")}")
            false
        }


    private fun getStatusTag(status: String) = if (isTapToTalkOn) "on_$status" else "off_$status"
    /**
     * For example, order 3 gives "Dev013" with tap-to-talk off and "Dev023" with it on.
     */
    private fun getEventId(order: Int) = "${if (isTapToTalkOn) "Dev02" else "Dev01"}${order}"

    /**
     * The index is stored first, so the chain, the event id and the next validation all use the
     * new step.
     */
    private fun sendLowLevelLog(nextIndex: Int) {
        currentIndex = nextIndex

        if (nextIndex == State.MIC.order) states.clear()

        states.add(State.fromOrder(currentIndex))
        Log.Interpretation.d(TAG, "sendLowLevelLog ${states.joinToString(" -> ") { stateTag(it) }}")

        // Runs after the debug line, so the finished chain is logged once before being emptied.
        if (currentIndex == State.OTHERS_SESSION_END.order) states.clear()

        SaLog.sendEvent("Inter01", getEventId(currentIndex))
    }

    private fun sendHighLevelLog(cancelReason: SessionCancelReason) {
        val fromState = State.fromOrder(currentIndex)
        // Seconds between the last start and end stamps, so 2400 ms becomes "2" after rounding.
        val elapsedTime = (sessionEndTimestamp - sessionStartTimestamp) / 1000F
        val params = mapOf(
            "method" to cancelReason.name,
            "status" to getStatusTag(fromState.tag),
            "duration" to elapsedTime.roundToInt().toString(),
            "method_status" to "${cancelReason.name}_${getStatusTag(fromState.tag)}"
        )

        Log.Interpretation.d(TAG, "sendHighLevelLog ${params.map { formatEntry(it) }.joinToString(", ")}")

        SaLog.sendEvent("Inter01", "Dev003", params)
    }

    private fun onSessionEnd(sessionEndReason: SessionEndReason) {
        Log.Interpretation.i(TAG, "onSessionEnd")
        // Stamped before the skip check, so a later high-level log still carries this end time.
        sessionEndTimestamp = System.currentTimeMillis()

        // Skip the empty ASR result of a canceled mic
        if (isMicCanceled && shouldSkipSessionEnd(sessionEndReason)) return

        // The state is shifted so that its +1 check lands on the target runSessionEnd will use:
        // from index k, EMPTY_ASR checks (k+3+1)%10, which matches (k+4)%10, and TTS_SKIPPED
        // checks (k+2)%10. Extensions' invoke on the resulting Boolean is given runSessionEnd as
        // the step.
        with(Extensions) {
            validateNextState(
                when (sessionEndReason) {
                    SessionEndReason.EMPTY_ASR -> State.fromOrder(currentIndex + 3)
                    SessionEndReason.TTS_SKIPPED -> State.fromOrder(currentIndex + 1)
                    else -> State.fromOrder(currentIndex)
                },
                State.SESSION_END, State.OTHERS_SESSION_END
            ).invoke({ runSessionEnd(sessionEndReason) })
        }

        // Reached only past the skip check, so a skipped empty result leaves isMicCanceled set
        // until the next onMicOn.
        isMicCanceled = false
    }

    fun onEmptyAsrReceived() {
        Log.Interpretation.i(TAG, "onEmptyAsrReceived")
        onSessionEnd(SessionEndReason.EMPTY_ASR)
    }

    fun onAsr() {
        Log.Interpretation.i(TAG, "onAsr")
        with(Extensions) {
            validateNextState(State.fromOrder(currentIndex), State.ASR, State.OTHERS_ASR).invoke({
                sendLowLevelLog(currentIndex + 1)
            })
        }
    }

    fun onMicOn(isFromAutoMicOn: Boolean, fromHost: Boolean) {
        Log.Interpretation.i(TAG, "onMicOn")
        isMicCanceled = false

        when {
            // An automatic mic right after the own side's end continues the same session as the
            // other side's mic, and keeps the start time and the host flag.
            currentIndex == State.SESSION_END.order && isFromAutoMicOn -> {
                sendLowLevelLog(State.OTHERS_MIC.order)
            }
            else -> {
                isHostMicOn = fromHost
                sessionStartTimestamp = System.currentTimeMillis()
                sendLowLevelLog(0)
            }
        }
    }

    // 1. Press mic by myself
    // 2. Others press mic
    // 3. Home, back, recent
    fun onMicCanceled(reason: CancelReason, isHost: Boolean) {
        Log.Interpretation.i(TAG, "onMicCanceled: $reason")
        sessionEndTimestamp = System.currentTimeMillis()

        if (!isCancelCase(reason)) return
        // Suppresses both the session end from the empty result that follows and the summary at
        // SESSION_END.
        isMicCanceled = true

        sendHighLevelLog(
            when (reason) {
                CancelReason.ACTIVITY_ON_PAUSE -> SessionCancelReason.HOME_OR_RECENT_KEY
                CancelReason.BACK_PRESSED -> SessionCancelReason.BACK_KEY
                CancelReason.DOUBLE_PRESS_AND_HOLD_BUDS -> SessionCancelReason.BUDS
                CancelReason.PLAY_TTS -> SessionCancelReason.PLAY_TTS
                // TAP_MY_MIC when isHost equals isHostMicOn, meaning the cancelling side started
                // the session, and otherwise TAP_OTHERS_MIC.
                CancelReason.CANCELED_BY_USER, CancelReason.NEW_REQUEST ->
                    when {
                        isHost && isHostMicOn -> SessionCancelReason.TAP_MY_MIC
                        !isHost && !isHostMicOn -> SessionCancelReason.TAP_MY_MIC
                        else -> SessionCancelReason.TAP_OTHERS_MIC
                    }
            }
        )
    }

    fun onTtsStart() {
        Log.Interpretation.i(TAG, "onTts")
        with(Extensions) {
            validateNextState(State.fromOrder(currentIndex), State.TTS_START, State.OTHERS_TTS_START).invoke({
                sendLowLevelLog(currentIndex + 1)
            })
        }
    }

    fun onTtsStop(reason: TtsStopReason, isTtsPlaying: Boolean) {
        Log.Interpretation.i(TAG, "onTtsStop: $reason | $isTtsPlaying")
        sessionEndTimestamp = System.currentTimeMillis()

        if (shouldSkipTtsStop(isTtsPlaying)) return

        val cancelReason = when (reason) {
            // These two send no event and leave isTtsStopped unchanged.
            TtsStopReason.ACTIVITY_ON_DESTROY, TtsStopReason.NONE -> SessionCancelReason.NONE
            TtsStopReason.ACTIVITY_ON_PAUSE -> SessionCancelReason.HOME_OR_RECENT_KEY
            TtsStopReason.BACK_PRESSED -> SessionCancelReason.BACK_KEY
            TtsStopReason.NEW_REQUEST -> SessionCancelReason.NEW_REQUEST
        }

        if (cancelReason != SessionCancelReason.NONE) {
            // Makes the next onTtsEnd return without ending the session, because this stop has
            // already sent the summary.
            isTtsStopped = true
            sendHighLevelLog(cancelReason)
        }
    }

    fun onTtsEnd() {
        Log.Interpretation.i(TAG, "onTtsEnd. isTtsStopped: $isTtsStopped")

        // The flag is cleared on every call, so one stop suppresses only one onTtsEnd.
        val isLastTtsStopped = isTtsStopped
        isTtsStopped = false
        if (isLastTtsStopped) return

        onSessionEnd(SessionEndReason.TTS_DONE)
    }

    fun onTtsNotPlayed() {
        Log.Interpretation.i(TAG, "onTtsNotPlayed")
        onSessionEnd(SessionEndReason.TTS_SKIPPED)
    }

    fun onTranslation() {
        Log.Interpretation.i(TAG, "onTranslation")
        with(Extensions) {
            validateNextState(State.fromOrder(currentIndex), State.TRANSLATION, State.OTHERS_TRANSLATION).invoke({
                sendLowLevelLog(currentIndex + 1)
            })
        }
    }

    fun release() {
        job.cancel()
    }

    /**
     * The validated step of onAsr, onTtsStart and onTranslation (each `{ sendLowLevelLog(currentIndex + 1) }`),
     * named for UserMetricInvoker.
     */
    fun logNextStep() {
        sendLowLevelLog(currentIndex + 1)
    }

    /** onSessionEnd's validated step; DebugDelegateSupplier calls it too. */
    fun runSessionEnd(sessionEndReason: SessionEndReason) {
        val nextStateIndex = when (sessionEndReason) {
            // Wraps modulo 10; for example, EMPTY_ASR at index 7 gives (7+4)%10 = 1, and
            // TTS_SKIPPED at 8 gives 0.
            SessionEndReason.EMPTY_ASR -> (currentIndex + 4) % 10
            SessionEndReason.TTS_SKIPPED -> (currentIndex + 2) % 10
            else -> (currentIndex + 1) % 10
        }
        sendLowLevelLog(nextStateIndex)
        when {
            shouldSendHighLevelLogOnSessionEnd(nextStateIndex) -> {
                sendHighLevelLog(SessionCancelReason.NONE)
            }
        }
    }
}
