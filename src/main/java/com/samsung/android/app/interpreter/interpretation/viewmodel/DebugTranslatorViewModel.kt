/*
 * Holds a source text and its line-by-line translation as two StateFlows, and lets a caller pick
 * either one by side. The translator is created with the application context and must be given a
 * locale pair through initTranslator. translate runs on its own IO scope, separate from
 * viewModelScope. onCleared cancels that scope and then closes the translator.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import androidx.lifecycle.ViewModel

import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.interpretation.engine.DebugTranslator

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class DebugTranslatorViewModel : ViewModel() {
    private val translator = DebugTranslator(
            CommonContextHolder.applicationContext
    )
    /**
     * SupervisorJob keeps one failed translate job from cancelling the scope's other jobs, and
     * Dispatchers.IO lets the blocking calls below run off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val _originalText = MutableStateFlow("")
    val originalText = _originalText.asStateFlow()
    private val _translatedText = MutableStateFlow("")
    val translatedText = _translatedText.asStateFlow()

    /**
     * The host side shows the original text and any other side shows the translation. Both flows
     * start as empty strings.
     */
    fun getText(isHost: Boolean): StateFlow<String> {
        return if (isHost) {
            originalText
        } else {
            translatedText
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling first makes running translate jobs stop at their next ensureActive check.
        scope.cancel()
        translator.close()
    }

    fun setOriginalText(text: String) {
        _originalText.update { text }
    }

    fun initTranslator(sourceLocale: Locale, targetLocale: Locale) {
        translator.init(
                source = sourceLocale,
                target = targetLocale
        )
    }

    /**
     * Each call launches a separate job, so overlapping calls can finish in any order and
     * whichever finishes last sets the translated text.
     */
    fun translate(text: String) {
        scope.launch {
            // Translate line by line, skipping empty input lines and empty results
            val lines = text.split("\n")
                    .filter { it.isNotEmpty() }
                    .mapNotNull {
                        // Waits for each result; a failed translation gives null and is
                        // dropped. For example, "a\n\nb" translates only "a" and "b".
                        ensureActive()
                        translator.translate(it).onErrorComplete().blockingGet()
                    }
                    .filter {
                        // A translation that returns an empty string is dropped too, so the output
                        // can have fewer lines than the input.
                        it.isNotEmpty()
                    }
            // If every line fails or comes back empty, the translated text becomes an empty string
            // and replaces the previous result.
            _translatedText.update {
                lines.joinToString(separator = "\n")
            }
        }
    }

    fun setTranslatedText(text: String) {
        _translatedText.update { text }
    }
}
