/*
 * Reacts to interpretation state changes: a start clears the current ASR text through the injected
 * setter, and an end saves the finished exchange as conversation history. The ASR and TTS text,
 * start time, speaking participant and both language codes all come from the shared
 * InterpretationManager. The history write runs on the I/O dispatcher inside the caller's scope,
 * so invoke returns at once, and any other state is ignored.
 */
package com.samsung.android.app.interpreter.interpretation.domain

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.HistoryRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.repository.vo.ConversationHistory
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState
import com.samsung.android.app.interpreter.interpretation.model.InterpretationManager
import com.samsung.android.app.interpreter.interpretation.model.Participant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HandleInterpretStateChangeUseCase(
    private val interpretationManager: InterpretationManager,
    private val currentAsrSetter: (String) -> Unit,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val historyRepository: HistoryRepository = Repository.history
){
    /**
     * The scope passed in owns the history write, so cancelling it before the launched coroutine
     * starts means the entry is never written.
     */
    operator fun invoke(coroutineScope: CoroutineScope, state: InterpretState) {
        when (state) {
            InterpretState.INTERPRET_START -> currentAsrSetter("")
            InterpretState.INTERPRET_END -> {
                val asr = interpretationManager.asr
                val tts = interpretationManager.tts

                // Logs only whether each text is present, never the text itself.
                Log.Interpretation.i(TAG, "addInterpretationHistory " + (asr.isNotEmpty()) + " " + (tts.isNotEmpty()))
                // An exchange is saved only when both sides have text, so an ASR result with an
                // empty TTS is not recorded.
                if (asr.isNotEmpty() && tts.isNotEmpty()) {
                    // The asr and tts values are captured before launching, but the start time,
                    // participant and language codes are read from the manager only when this
                    // coroutine runs.
                    coroutineScope.launch(ioDispatcher) {
                        historyRepository.addConversationHistory(
                            ConversationHistory(
                                interpretationManager.startTime,
                                if (getSourceParticipant() == Participant.HOST) CommonContract.InterpretationParticipant.HOST else CommonContract.InterpretationParticipant.GUEST,
                                asr,
                                getSourceLanguageCode(),
                                tts,
                                getTargetLanguageCode(),
                                false,
                            )
                        )
                    }
                }
            }
            else -> { /* no-op */ }
        }
    }

    /**
     * The source language is the opposite side of the target: a GUEST target gives the host code
     * here and the guest code in getTargetLanguageCode, and a HOST target gives the reverse, so
     * both saved codes never come from the same side.
     */
    private fun getSourceLanguageCode(): String {
        return if (interpretationManager.targetViewSet.participant != Participant.HOST) {
            interpretationManager.hostLanguageCode
        } else {
            interpretationManager.guestLanguageCode
        }
    }

    private fun getSourceParticipant(): Participant {
        return interpretationManager.sourceViewSet.participant
    }

    private fun getTargetLanguageCode(): String {
        return if (interpretationManager.targetViewSet.participant == Participant.HOST) {
            interpretationManager.hostLanguageCode
        } else {
            interpretationManager.guestLanguageCode
        }
    }

    private companion object {
        private const val TAG = "HandleInterpretStateChangeUseCase"
    }
}
