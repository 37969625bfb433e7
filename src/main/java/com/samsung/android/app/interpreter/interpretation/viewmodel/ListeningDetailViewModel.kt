/*
 * View model for the detail screen of a saved listening session. It loads the session and its
 * sentences from the history repository into a state flow, builds note text from the loaded
 * sentences, and plays translated sentences through the shared TTS player. playTts and
 * addToSamsungNotes read the current listeningDetail value, so they act on whatever
 * loadListeningDetail last stored. ttsPlayIndex follows playback: the player's start callback sets
 * it and its end callback resets it.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.debug.DebugPreference
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.HistoryRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.common.utils.PackageUtils
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManager
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManagerImpl
import com.samsung.android.app.interpreter.voiceframework.audio.TtsPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ListeningDetailViewModel(
    private val voiceStyleManager: VoiceStyleManager = VoiceStyleManagerImpl(),
    private val historyRepository: HistoryRepository = Repository.history,
    private val packageUtils: PackageUtils = PackageUtils
) : ViewModel() {

    private val _listeningDetail = MutableStateFlow(ListeningDetail())
    val listeningDetail: StateFlow<ListeningDetail> = _listeningDetail

    /**
     * Index of the translated sentence being spoken, or -1 when none is playing.
     */
    private val _ttsPlayIndex = MutableStateFlow(-1)
    val ttsPlayIndex: StateFlow<Int> = _ttsPlayIndex

    init {
        viewModelScope.launch {
            // Voice style data is loaded on the Default dispatcher, keeping the main thread free.
            // playTts later reads speech rate and locale from the same manager.
            launch(Dispatchers.Default) {
                voiceStyleManager.loadData()
            }
        }
    }

    /**
     * Each source line is followed by its translation when translatedList is given, so
     * translatedList must have at least as many entries as list. For example, ["a","b"] with
     * ["x","y"] yields "a\nx\nb\ny\n".
     */
    private fun makeCopyString(list: List<String>, translatedList: List<String>? = null): String {
        val sb = StringBuilder()
        list.forEachIndexed { index, string ->
            sb.appendLine(string)
            if(translatedList!=null) {
                sb.appendLine(translatedList[index])
            }
        }
        return sb.toString()
    }

    private fun ttsOnStart(index: Int) {
        Log.Interpretation.i(TAG, "ttsOnStart : $index")
        _ttsPlayIndex.update { index }
    }

    fun ttsOnEnd() {
        if (TtsPlayer.getInstance().isPlaying.not()) {
            Log.Interpretation.i(TAG, "ttsOnEnd")
        } else {
            Log.Interpretation.i(TAG, "ttsOnEnd: another tts is playing")
        }
        // The index is reset in both branches; the check only changes the log message.
        _ttsPlayIndex.update { -1 }
    }

    /**
     * The caller's launch receives the composed text. BOTH interleaves the original and translated
     * sentences line by line.
     */
    fun addToSamsungNotes(option: AddToNoteOption, launch: (String) -> Unit) {
        val detail = listeningDetail.value
        val optionString = when(option) {
            AddToNoteOption.ORIGINAL -> makeCopyString(detail.inputTexts)
            AddToNoteOption.TRANSLATED -> makeCopyString(detail.translatedTexts)
            AddToNoteOption.BOTH -> makeCopyString(detail.inputTexts, detail.translatedTexts)
        }
        launch(optionString)
    }

    /**
     * The option is shown only when the notes package is installed and the debug preference allows
     * listening history.
     */
    fun isSamsungNoteVisible(): Boolean = (packageUtils.isInstalled(PACKAGE_NAME_SAMSUNG_NOTE) &&
            DebugPreference.shouldShowListeningHistory(CommonContextHolder.applicationContext))

    fun loadListeningDetail(sessionId: Long) {
        viewModelScope.launch {
            // Both queries run concurrently and are awaited inside update. Each Deferred returns
            // the same result however often it is awaited, so the two sentence lists come from a
            // single query.
            val sessionDetailAsync =
                async { historyRepository.getListeningSession(sessionId) }
            val sentenceDetailAsync =
                async { historyRepository.getListeningSentence(sessionId) }

            _listeningDetail.update {
                val session = sessionDetailAsync.await()
                ListeningDetail(
                    session.inputLanguageCode,
                    session.translatedLanguageCode,
                    session.recordingFilePath,
                    session.isFavorite,
                    sentenceDetailAsync.await().map { it.inputText },
                    sentenceDetailAsync.await().map { it.translatedText },
                    session.timestamp
                )
            }
        }
    }

    /**
     * Stops the shared player so playback does not continue after this screen's view model is
     * gone.
     */
    override fun onCleared() {
        TtsPlayer.getInstance().stop()
        super.onCleared()
    }

    fun playTts(languageCode: String, index: Int) {
        Log.Interpretation.i(TAG, "playTts: $languageCode, $index")
        // index must be valid for translatedTexts, or the lookup throws.
        val text = listeningDetail.value.translatedTexts[index].apply {
            Log.Interpretation.i(TAG, this.toString())
        }
        val ttsPlayer = TtsPlayer.getInstance()
        // TtsPlayer.getInstance() is shared, so any running playback is stopped before the new sentence
        // starts.
        if (ttsPlayer.isPlaying) {
            ttsPlayer.stop()
        }
        val voiceStyleVariant = voiceStyleManager.getCurrentVoiceStyleVariant(languageCode)
        // Falls back to a rate of 1.0 when no voice style variant exists for the language.
        val speechRate = voiceStyleVariant?.speechRate ?: 1.0f
        ttsPlayer.setSpeechRate(speechRate)
        ttsPlayer.play(
            CommonContextHolder.applicationContext,
            text,
            voiceStyleManager.getLocaleWithCurrentProfile(languageCode),
            null, {
                // Start and end callbacks keep ttsPlayIndex in step with what the player is
                // actually speaking.
                ttsOnStart(index)
            }, {
                ttsOnEnd()
            })
        // The same analytics event is sent with PlayStop set to "1" for play and "0" in stopTts.
        SaLog.sendEvent(
            "Inter07",
            "Inter072",
            mapOf("PlayStop" to "1")
        )
    }

    fun stopTts() {
        Log.Interpretation.i(TAG, "stopTts: ${ttsPlayIndex.value}")
        // The index is not reset here; only ttsOnEnd clears it.
        TtsPlayer.getInstance().stop()
        SaLog.sendEvent(
            "Inter07",
            "Inter072",
            mapOf("PlayStop" to "0")
        )
    }

    companion object {
        private const val TAG = "ListeningDetailViewModel"
        private const val PACKAGE_NAME_SAMSUNG_NOTE = "com.samsung.android.app.notes"
    }

    enum class AddToNoteOption {
        ORIGINAL,
        TRANSLATED,
        BOTH
    }
}
