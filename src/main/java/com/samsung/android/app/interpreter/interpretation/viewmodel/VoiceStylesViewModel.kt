/*
 * Backs the voice-styles list screen. loadData refreshes VoiceStyleManager and publishes the
 * language codes of the downloaded language packs through downloadedLanguageCodes, which stays
 * null until the first load. The display-name and supported-language queries are read directly
 * from the manager and OnDeviceLangPackUtils and hold no state of their own.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import androidx.lifecycle.ViewModel
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.OnDeviceLangPackUtils
import com.samsung.android.app.interpreter.common.utils.SamsungTts
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManager
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManagerImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class VoiceStylesViewModel(
    private val voiceStyleManager: VoiceStyleManager = VoiceStyleManagerImpl()
) : ViewModel() {
    companion object {
        private const val TAG = "VoiceStylesViewModel"
    }

    private val _downloadedLanguageCodes = MutableStateFlow<List<String>?>(null)

    val downloadedLanguageCodes: StateFlow<List<String>?> = _downloadedLanguageCodes.asStateFlow()

    /**
     * Returns true only when at least one language-pack code is found. The flow is updated even
     * when the list comes back empty.
     */
    fun loadData(): Boolean {
        Log.Interpretation.i(TAG, "loadData() +")

        voiceStyleManager.loadData()

        val langPackLanguageCodes = voiceStyleManager.getLangPackLanguageCodes()
        _downloadedLanguageCodes.update {
            langPackLanguageCodes
        }
        Log.Interpretation.i(TAG, "loadData() -")

        return langPackLanguageCodes.isNotEmpty()
    }

    /**
     * Gives null when the manager finds no current variant for languageCode among the given
     * SamsungTts list.
     */
    fun getCurrentVoiceStyleVariantDisplayName(
        languageCode: String,
        samsungTtsList: List<SamsungTts>
    ): String? =
        voiceStyleManager.getCurrentVoiceStyleVariant(
            languageCode,
            samsungTtsList
        )?.displayName

    fun getInterpretationSupportedLanguageCodes(): List<String> =
        OnDeviceLangPackUtils.getInterpretationSupportedLanguageCodes()
}
