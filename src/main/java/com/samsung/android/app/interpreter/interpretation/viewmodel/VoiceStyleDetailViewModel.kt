/*
 * Backs a voice-style detail screen for one language by loading variants through
 * VoiceStyleManager, publishing them sorted in a StateFlow, reading and setting the current
 * variant, and playing sample speech. installedVoiceStyleVariants stays null until loadData runs,
 * so observers can tell "not loaded" from "no variants". Sample playback uses the shared TtsPlayer
 * instance. Each new sample first stops the current playback, then sets the speech rate, then
 * plays.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.vo.VoiceStyleVariant
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManager
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManagerImpl
import com.samsung.android.app.interpreter.voiceframework.audio.TtsPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.util.Locale

class VoiceStyleDetailViewModel(
    private val voiceStyleManager: VoiceStyleManager = VoiceStyleManagerImpl()
) : ViewModel() {
    companion object {
        private const val TAG = "VoiceStyleDetailViewModel"
    }

    /**
     * Null means loadData has not run yet, while an empty list means the language has no variants.
     */
    private val _installedVoiceStyleVariants = MutableStateFlow<List<VoiceStyleVariant>?>(null)

    val installedVoiceStyleVariants: StateFlow<List<VoiceStyleVariant>?> =
        _installedVoiceStyleVariants.asStateFlow()

    /**
     * Reloads the manager's data before querying, so the variant list reflects the current state.
     * Returns true only when at least one variant exists for languageCode, and the flow is updated
     * even when the list is empty.
     */
    fun loadData(languageCode: String): Boolean {
        Log.Interpretation.i(TAG, "loadData() +")

        voiceStyleManager.loadData()

        // Refresh available voice-variants
        val availableVoiceStyleVariants = voiceStyleManager.getAvailableVoiceStyleVariants(
            languageCode
        ).sortedBy {
            // Plain string ordering, so uppercase names sort before lowercase ones.
            it.displayName
        }
        _installedVoiceStyleVariants.update {
            availableVoiceStyleVariants
        }
        Log.Interpretation.i(TAG, "loadData() - availableVoiceStyleVariant: $availableVoiceStyleVariants")

        return availableVoiceStyleVariants.isNotEmpty()
    }

    fun getCurrentVoiceStyleVariant(languageCode: String): VoiceStyleVariant? =
        voiceStyleManager.getCurrentVoiceStyleVariant(
            languageCode
        )

    fun isMoreVoiceVariantsAvailable(langPackLanguageCode: String): Boolean =
        voiceStyleManager.isMoreVoiceVariantAvailable(
            langPackLanguageCode
        )

    fun setCurrentVoiceStyleVariant(
        languageCode: String,
        voiceStyleVariant: VoiceStyleVariant
    ) {
        voiceStyleManager.setCurrentVoiceStyleVariant(
            languageCode, voiceStyleVariant
        )
    }

    /**
     * onStartAction and onDoneAction are forwarded to the player as its start and done callbacks.
     * Both default to doing nothing.
     */
    fun playSampleTts(
        context: Context,
        text: String,
        voiceStyleVariant: VoiceStyleVariant,
        onStartAction: () -> Unit = {},
        onDoneAction: () -> Unit = {}
    ) {
        TtsPlayer.getInstance().stop()
        // Only language and country are kept from the variant's tag. The profile goes into the
        // Locale variant field, so "en-US" with profile p becomes Locale("en", "US", p).
        val locale = Locale.forLanguageTag(voiceStyleVariant.langPackLanguageCode)
        // Set before play so the sample uses this variant's rate.
        TtsPlayer.getInstance().setSpeechRate(voiceStyleVariant.speechRate)
        TtsPlayer.getInstance().play(
            context,
            text,
            Locale(locale.language, locale.country, voiceStyleVariant.profile),
            null,
            { onStartAction() },
            { onDoneAction() }
        )
    }

    fun stopSampleTts() {
        TtsPlayer.getInstance().stop()
    }
}
