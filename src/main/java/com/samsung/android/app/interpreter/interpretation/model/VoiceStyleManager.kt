/*
 * Declares the operations for voice style variants, each keyed by a language pack language code.
 * Implementations load data, list the variants available for a code, read and set the current
 * variant, and give the locale for the current profile.
 */
package com.samsung.android.app.interpreter.interpretation.model

import com.samsung.android.app.interpreter.common.repository.vo.VoiceStyleVariant
import com.samsung.android.app.interpreter.common.utils.SamsungTts
import com.samsung.android.app.interpreter.common.utils.SamsungTtsUtil
import java.util.Locale

interface VoiceStyleManager {
    fun loadData()

    fun getAvailableVoiceStyleVariants(langPackLanguageCode: String): List<VoiceStyleVariant>

    /**
     * By default the current variant is chosen against the voice list from SamsungTtsUtil, and
     * callers can pass another list; the result is null when no variant applies.
     */
    fun getCurrentVoiceStyleVariant(langPackLanguageCode: String, samsungTtsList: List<SamsungTts> = SamsungTtsUtil.getAvailableVoices()): VoiceStyleVariant?

    fun setCurrentVoiceStyleVariant(langPackLanguageCode: String, voiceStyleVariant: VoiceStyleVariant)

    fun getLocaleWithCurrentProfile(langPackLanguageCode: String): Locale

    fun isMoreVoiceVariantAvailable(langPackLanguageCode: String): Boolean

    fun getLangPackLanguageCodes(): List<String>
}
