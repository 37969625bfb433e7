/*
 * Drives the history screen in two modes, conversation and listening, chosen by historyModeState.
 * Repository flows are mapped to rows and held as StateFlows that stay active 2000 ms after the
 * last subscriber leaves; conversation rows get Date dividers at local-day boundaries. Delete mode
 * keeps checked rows as a set of timestamps and mirrors its size and all-checked status in
 * deleteModeState. executeDelete removes those rows through the repository and resets both. TTS
 * goes through the shared TtsPlayer, with ttsPlayData marking the playing row and side and errors
 * sent as single events. Construction first prunes old conversations or empty listening sessions.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import com.samsung.android.app.interpreter.common.repository.vo.ConversationHistory
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.HistoryRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.repository.vo.ListeningSession
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.interpretation.data.SingleEvent
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManager
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManagerImpl
import com.samsung.android.app.interpreter.interpretation.util.DateUtil
import com.samsung.android.app.interpreter.interpretation.util.ListeningModeUtils
import com.samsung.android.app.interpreter.voiceframework.audio.TtsPlayer
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Copies a stored conversation field for field into a Conversation row, keeping its timestamp as
 * the row key.
 */
internal fun ConversationHistory.mapToViewModel(): Conversation {
    return Conversation(
        timestamp, participant, inputText, inputLanguageCode, translatedText,
        translatedLanguageCode, isFavorite
    )
}

/**
 * mode picks the starting page and the startup cleanup. isListeningModeRunning is used only by
 * that cleanup. The default voiceStyleManager loads its data as soon as it is created.
 */
class HistoryViewModel(
    mode: Int,
    private val isListeningModeRunning: Boolean,
    private val voiceStyleManager: VoiceStyleManager = VoiceStyleManagerImpl().also { it.loadData() },
    private val historyRepository: HistoryRepository = Repository.history,
    private val dateUtil: DateUtil = DateUtil,
    private val listeningModeUtils: ListeningModeUtils = ListeningModeUtils,
) : ViewModel() {
    // Written only by setMode. historyMode and historyModeState are two read-only views of this
    // same flow.
    private val _historyModeState = MutableStateFlow(mode)

    private val historyMode = _historyModeState.asStateFlow()

    val historyModeState = _historyModeState.asStateFlow()

    // Switches to the current mode's list on every mode change. It starts false, but because both
    // lists start empty it can turn true before the repository's first emission.
    @OptIn(ExperimentalCoroutinesApi::class)
    val isHistoryEmpty: StateFlow<Boolean> =
        historyModeState.flatMapLatest {
            if (it == CONVERSATION_MODE) historyList else listeningSessionList
        }.map {
            it.isEmpty()
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000L), false)

    private val _deleteModeState = MutableStateFlow(DeleteModeState())
    internal val deleteModeState = _deleteModeState.asStateFlow()

    // An empty list maps straight to emptyList because getHistoryWithDate calls last() and needs
    // at least one row.
    val historyList =
        historyRepository.getConversationHistories()
            .map { list ->
                if (list.isEmpty()) {
                    emptyList()
                } else {
                    getHistoryWithDate(list.map { it.mapToViewModel() })
                }
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(2000L),
                emptyList(),
            )

    // Each session is mapped by a suspend call that loads its sentences, so every emission queries
    // the repository once per session.
    val listeningSessionList =
        historyRepository.getListeningSessions()
            .map { sessions ->
                Log.Interpretation.i(TAG, "session size : ${sessions.size}")

                val listenings = sessions.map { it.mapToViewModel() }
                // Checked on every emission through listeningModeUtils, not through the
                // constructor flag, so it follows the current running state.
                val isRunning =
                    listeningModeUtils.isListeningModeRunning(CommonContextHolder.applicationContext)
                // While listening mode is running, the first session is left out
                val result =
                    listenings.drop(if (isRunning) 1 else 0)
                        .filter { it.translatedText.isNotEmpty() }
                // Sessions whose first sentence has no translation are hidden.
                result
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(2000L),
                emptyList(),
            )

    // Keys are row timestamps in both modes, and the same values go to the repository's remove
    // calls.
    private val _checkedList = MutableStateFlow<Set<Long>>(mutableSetOf())

    val checkedList = _checkedList.asStateFlow()

    // The default value means nothing is playing. playTts sets an index and side, and ttsOnStart
    // then marks it started.
    val ttsPlayData = MutableStateFlow(TtsPlayData())

    // The first event is consumed at creation, so an observer does not open a delete dialog on
    // startup.
    val showDeleteDialog = MutableStateFlow(SingleEvent(0).also { it.getContentIfNotHandled() })

    val showTtsErrorToast = MutableStateFlow(SingleEvent(TtsError.NO_ERROR))

    // Cleanup depends only on the starting mode and does not run again after setMode.
    init {
        Log.Interpretation.i(TAG, "init: $mode, $isListeningModeRunning")
        if (mode == CONVERSATION_MODE) {
            deleteConversationsOver24Hours()
        } else {
            deleteEmptyListeningHistory()
        }
    }

    private fun getCurrentList() = if (historyMode.value == CONVERSATION_MODE) historyList else listeningSessionList

    // Walks rows in the given order and appends a Date after the last row of each local day. That
    // Date is stamped one millisecond after the row and labelled with the row's day. For example,
    // Mon t1, Mon t2, Sun t3 gives t1, t2, Date(t2+1, Mon), t3, Date(t3+1, Sun). A prevTimestamp
    // of 0 marks the first row.
    private fun getHistoryWithDate(list: List<History>): List<History> {
        val withDate = mutableListOf<History>()
        var prevTimestamp = 0L
        list.forEach {
            val timestamp = it.timestamp
            if (prevTimestamp != 0L &&
                !Instant.ofEpochMilli(prevTimestamp).atZone(ZoneId.systemDefault()).toLocalDate()
                    .isEqual(Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDate())
            ) {
                withDate.add(
                    Date(
                        prevTimestamp + 1,
                        dateUtil.getConversationFormatDate(prevTimestamp),
                    ),
                )
            }
            withDate.add(it)
            prevTimestamp = timestamp
        }
        // The last group always gets a divider. This needs a non-empty list, or last() throws.
        withDate.add(
            Date(
                withDate.last().timestamp + 1,
                dateUtil.getConversationFormatDate(withDate.last().timestamp),
            ),
        )

        return withDate
    }

    private fun deleteConversationsOver24Hours() {
        viewModelScope.launch {
            historyRepository.removeConversationHistoriesOver24Hours()
        }
    }

    // Takes one snapshot of the sessions and collects the timestamps of those with no sentences.
    // While listening mode is running, the first of these is kept and the rest are removed.
    private fun deleteEmptyListeningHistory() {
        viewModelScope.launch {
            val sessions = historyRepository.getListeningSessions().first()
            sessions.filter {
                historyRepository.getListeningSentence(it.id).isEmpty()
            }.map {
                it.timestamp
            }.drop(if (isListeningModeRunning) 1 else 0)
                .also {
                    Log.Interpretation.i(TAG, "deleteEmptyListeningHistory : ${it.size}")
                }
                .let {
                    historyRepository.removeListeningHistories(it)
                }
        }
    }

    // Builds the row from the first sentence's texts and the last path segment of the recording
    // file. The Boolean after id is true when the session has more than one sentence.
    private suspend fun ListeningSession.mapToViewModel(): Listening {
        val allSentences = historyRepository.getListeningSentence(id)

        return Listening(
            timestamp,
            allSentences.firstOrNull()?.inputText.orEmpty(),
            inputLanguageCode,
            allSentences.firstOrNull()?.translatedText.orEmpty(),
            translatedLanguageCode,
            try {
                recordingFilePath.split("/").last()
            } catch (e: NoSuchElementException) {
                Log.Interpretation.e("ListeningHistory", e.message)
                ""
            },
            isFavorite,
            id,
            allSentences.size > 1,
            dateUtil.getListeningFormatDate(timestamp),
        )
    }

    // Resets ttsPlayData whether or not the player is still playing, so isTtsPlaying becomes false
    // for every row.
    fun ttsOnEnd() {
        if (!TtsPlayer.getInstance().isPlaying) {
            Log.Interpretation.i(TAG, "ttsOnEnd")
        } else {
            Log.Interpretation.i(TAG, "ttsOnEnd: another tts is playing")
        }
        ttsPlayData.value = TtsPlayData()
    }

    private fun ttsOnStart(data: TtsPlayData) {
        Log.Interpretation.i(TAG, "ttsOnStart")
        // Uses the data captured when playback was requested, so it marks the row and side passed
        // to playTts.
        ttsPlayData.value = data.copy(isStarted = true)
    }

    fun changeDeleteMode(isDeleteMode: Boolean) {
        Log.Interpretation.i(TAG, "changeDeleteMode : $isDeleteMode")
        // Entering or leaving resets count and isAllChecked. Only leaving clears the checked set.
        _deleteModeState.update {
            DeleteModeState(isDeleteMode = isDeleteMode)
        }
        if (!isDeleteMode) {
            _checkedList.update {
                mutableSetOf()
            }
        }
    }

    fun checkAllItems(isChecked: Boolean) {
        Log.Interpretation.i(TAG, "checkAllItems : $isChecked")
        // Checks every non-Date row of the current mode by timestamp, so Date dividers are never
        // counted or deleted.
        if (isChecked) {
            _checkedList.update {
                getCurrentList().value.filterNot {
                    it is Date
                }.map {
                    it.timestamp
                }.toMutableSet()
            }
        } else {
            _checkedList.update {
                mutableSetOf()
            }
        }
        // Reads checkedList after the update above. For example, 3 conversation rows plus 2 Dates
        // with all checked gives count=3 and isAllChecked=true.
        _deleteModeState.update { deleteModeData ->
            val deleteListSize = checkedList.value.size
            val currentListSize = getCurrentList().value.filterNot { it is Date }.size
            deleteModeData.copy(
                count = deleteListSize,
                isAllChecked = deleteListSize == currentListSize,
            )
        }
    }

    fun checkItem(
        timestamp: Long,
        isChecked: Boolean,
    ) {
        // Set semantics make checking an already checked item, or unchecking an unchecked one, a
        // no-op.
        if (isChecked) {
            _checkedList.update {
                it + timestamp
            }
        } else {
            _checkedList.update {
                it - timestamp
            }
        }
        Log.Interpretation.i(TAG, "checked Item : ${checkedList.value.joinToString()}")
        // Compares only sizes, so unchecking one of 3 rows gives count=2 and isAllChecked=false.
        _deleteModeState.update { deleteModeData ->
            val deleteListSize = checkedList.value.size
            val currentListSize = getCurrentList().value.filterNot { it is Date }.size
            deleteModeData.copy(
                count = deleteListSize,
                isAllChecked = deleteListSize == currentListSize,
            )
        }
    }

    fun clearAll() {
        Log.Interpretation.i(TAG, "clearAll")
        viewModelScope.launch {
            // Uses the current historyList snapshot and always works on the conversation history,
            // whatever the mode.
            val ids = historyList.value.map { it.timestamp }
            historyRepository.removeConversationHistories(ids)
        }
    }

    fun copyText(text: String) {
        val clipboard =
            CommonContextHolder.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the text as a plain-text clip with an empty label, then sends the analytics
        // event.
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
        SaLog.sendEvent("Inter07", "Inter071")
    }

    fun executeDelete() {
        viewModelScope.launch {
            // Snapshots the set before the suspend call, so changes made during deletion are not
            // deleted. Both sets are then reset to empty.
            val deletedList = _checkedList.value
            Log.Interpretation.i(TAG, "size : ${deletedList.size}, deleted : ${deletedList.joinToString()}")
            if (historyMode.value == CONVERSATION_MODE) {
                historyRepository.removeConversationHistories(deletedList.toList())
            } else {
                historyRepository.removeListeningHistories(deletedList.toList())
            }
            Log.Interpretation.i(TAG, "current size : ${getCurrentList().value.size}")
            _checkedList.update { mutableSetOf() }
            _deleteModeState.update { DeleteModeState() }
        }
    }

    override fun onCleared() {
        // TtsPlayer.getInstance() is shared, so this stops whatever it is playing.
        TtsPlayer.getInstance().stop()
        super.onCleared()
    }

    // index is a position in the current list, Date dividers included. An index outside that list
    // throws.
    fun playTts(
        index: Int,
        isInput: Boolean,
    ) {
        val ttsPlayData =
            TtsPlayData(
                index = index,
                isInput = isInput,
                isStarted = false,
            )
        Log.Interpretation.i(TAG, "playTts: $ttsPlayData")

        val item = getCurrentList().value[index]
        Log.Interpretation.i(TAG, "$item")
        val languageCode: String = if (isInput) item.inputLanguageCode else item.translatedLanguageCode

        val ttsPlayer = TtsPlayer.getInstance()
        // Any playback in progress is stopped before the new one starts.
        if (ttsPlayer.isPlaying) {
            ttsPlayer.stop()
        }
        // Uses the language's voice-style speech rate, or 1 when there is none.
        val speed = voiceStyleManager.getCurrentVoiceStyleVariant(languageCode)?.speechRate ?: 1f

        // The start and end callbacks capture ttsPlayData with isStarted=false. Errors are mapped
        // and sent as a new toast event.
        ttsPlayer.play(
            CommonContextHolder.applicationContext,
            if (isInput) item.inputText else item.translatedText,
            voiceStyleManager.getLocaleWithCurrentProfile(languageCode),
            speed,
            null,
            { ttsOnStart(ttsPlayData) },
            { ttsOnEnd() },
        ) { errorCode: TtsPlayer.ErrorCode ->
            Log.Interpretation.e(TAG, "Error ${errorCode.name}")
            val error = mapToTtsError(errorCode)
            showTtsErrorToast.update { SingleEvent(error) }
        }
        SaLog.sendEvent("Inter07", "Inter072", mapOf("PlayStop" to "1"))
    }

    // LOCALE_NOT_SUPPORTED is reported as TTS_NOT_AVAILABLE. The when covers both codes, so it
    // needs no else branch.
    private fun mapToTtsError(code: TtsPlayer.ErrorCode): TtsError {
        return when (code) {
            TtsPlayer.ErrorCode.NOT_DEFINED -> TtsError.NOT_DEFINED
            TtsPlayer.ErrorCode.LOCALE_NOT_SUPPORTED -> TtsError.TTS_NOT_AVAILABLE
        }
    }

    enum class TtsError {
        NO_ERROR,
        NOT_DEFINED,
        TTS_NOT_AVAILABLE,
    }

    // Counts only Conversation rows, skipping Date dividers, and sends that count as a dialog
    // event.
    fun requestClearAll() {
        val itemCount = historyList.value.count { it is Conversation }
        showDeleteDialog.update { SingleEvent(itemCount) }
    }

    // Changes the list that isHistoryEmpty, delete mode and playTts use, but keeps the checked
    // set.
    fun setMode(page: Int) {
        Log.Interpretation.i(TAG, "setMode : $page")
        _historyModeState.update { page }
    }

    // True while the TTS of this position and side has started and not yet ended.
    fun isTtsPlaying(index: Int, isInput: Boolean): StateFlow<Boolean> =
        ttsPlayData.map { it.equals(index, isInput) && it.isStarted }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // Stops the shared player without resetting ttsPlayData directly, then logs the stop for
    // analytics.
    fun stopTts() {
        Log.Interpretation.i(TAG, "stopTts: ${ttsPlayData.value}")
        val ttsPlayer = TtsPlayer.getInstance()
        ttsPlayer.stop()
        SaLog.sendEvent("Inter07", "Inter072", mapOf("PlayStop" to "0"))
    }

    companion object {
        private const val TAG = "HistoryViewModel"

        /**
         * Values expected for mode and for setMode's page.
         */
        const val CONVERSATION_MODE = 0
        const val LISTENING_MODE = 1
    }
}
