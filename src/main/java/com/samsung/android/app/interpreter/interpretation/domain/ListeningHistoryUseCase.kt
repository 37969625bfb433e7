/*
 * Records one listening session: construction starts creating the session record in the
 * background, and later calls either append a translated sentence or set the session's file path
 * under the id returned by the repository. All repository work runs on a private scope built from
 * the given dispatcher.
 */
package com.samsung.android.app.interpreter.interpretation.domain

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.HistoryRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.repository.vo.ListeningSession
import com.samsung.android.app.interpreter.common.utils.Extensions.maskString
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListeningHistoryUseCase @JvmOverloads constructor(
    currentTime: Long,
    private val inputLanguage: String,
    private val translatedLanguage: String,
    private val repository: HistoryRepository = Repository.history,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private val scope = CoroutineScope(dispatcher)
    /**
     * Zero means the session id has not arrived yet; it is written on the dispatcher's thread and
     * read from callers' threads, hence volatile.
     */
    @Volatile
    private var sessionId = 0L

    init {
        scope.launch {
            val session = ListeningSession(
                currentTime,
                inputLanguage,
                translatedLanguage,
            )
            sessionId = repository.createListeningSession(session)
        }
    }

    operator fun invoke(inputText: String, translatedText: String) {
        Log.Interpretation.i(TAG, "id:$sessionId, ${inputText.maskString()} | ${translatedText.maskString()}")

        scope.launch {
            // A sentence that arrives before the session id is stored is logged and dropped, not
            // queued for later.
            if (sessionId == 0L) {
                Log.Interpretation.e(TAG, "Initialized not yet!")
                return@launch
            }
            repository.addListeningSentence(sessionId, inputText, translatedText)
        }
    }

    fun updateFilePath(path: String) {
        Log.Interpretation.i(TAG, "id:${sessionId}, updateFilePath : $path")
        // Unlike invoke, this fails at once in the caller's thread when the id is still zero.
        if (sessionId == 0L) throw IllegalStateException("Initialized not yet!")
        scope.launch {
            repository.updateListeningHistoryFilePath(sessionId, path)
        }
    }

    companion object {
        private const val TAG = "ListeningHistoryUseCase"
    }
}
