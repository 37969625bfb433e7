/*
 * Builds, from on-device language pack configs, a map from language pack code to the TTS voice
 * style variants that language offers, and resolves which variant the user currently has. loadData
 * must run first; until then the map is empty and validity checks rely only on package install and
 * preload state. getCurrentVoiceStyleVariant reads the stored choice from preferences and keeps it
 * if still usable. Otherwise it picks the default profile or the first usable variant and writes
 * that back. getLocaleWithCurrentProfile turns the chosen variant into a Locale whose variant
 * field carries the profile.
 */
package com.samsung.android.app.interpreter.interpretation.model

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.repository.vo.LangPackConfig
import com.samsung.android.app.interpreter.common.repository.vo.TtsPackage
import com.samsung.android.app.interpreter.common.repository.vo.TtsVariant
import com.samsung.android.app.interpreter.common.repository.vo.VoiceStyle
import com.samsung.android.app.interpreter.common.repository.vo.VoiceStyleVariant
import com.samsung.android.app.interpreter.common.utils.OnDeviceLangPackUtils
import com.samsung.android.app.interpreter.common.utils.PackageUtils
import com.samsung.android.app.interpreter.common.utils.SamsungTts
import com.samsung.android.app.interpreter.common.utils.SamsungTtsUtil
import java.util.Locale

class VoiceStyleManagerImpl(
    private val preferencesRepository: PreferencesRepository = Repository.preferences
) : VoiceStyleManager {
    companion object {
        private const val TAG = "VoiceStyleManagerImpl"
    }

    /**
     * Keyed by language pack code and replaced as a whole by loadData; empty before the first
     * load, which several methods treat as "no catalogue yet".
     */
    private var voiceStyles = mapOf<String, VoiceStyle>()

    private fun isCurrentVoiceStyleVariantValid(
        langPackLanguageCode: String,
        currentVoiceStyleVariant: VoiceStyleVariant?
    ): Boolean {
        // Once the catalogue is loaded, a stored variant whose package is not listed for this
        // language, or a language missing from the map, is rejected. With an empty catalogue this
        // membership check is skipped.
        if (voiceStyles.isNotEmpty() &&
            voiceStyles[langPackLanguageCode]?.variants?.firstOrNull { it.packageName == currentVoiceStyleVariant?.packageName } == null
        ) {
            return false
        }

        // A null stored variant is never valid; otherwise its package must be installed now or the
        // variant must be preloaded.
        return currentVoiceStyleVariant?.let {
            PackageUtils.isInstalled(it.packageName) || it.isPreloaded
        } ?: false
    }

    // Collects the unique voice style variants offered by the bixby TTS packages.
    private fun refineTtsVariants(
        langPackLanguageCode: String,
        ttsPackages: List<TtsPackage>,
        ttsVariants: Map<String, TtsVariant>
    ): List<VoiceStyleVariant> {
        // Only packages targeting "bixby" contribute; profiles with no name in ttsVariants are
        // skipped.
        val variants = mutableListOf<VoiceStyleVariant>()

        val bixbyTtsPackages = ttsPackages.filter { it.target == "bixby" }
        for (ttsPackage in bixbyTtsPackages) {
            ttsPackage.variants?.forEach { profile ->
                ttsVariants[profile]?.name?.let { name ->
                    if (variants.firstOrNull { it.profile == profile } == null) {
                        variants += VoiceStyleVariant(
                            profile,
                            langPackLanguageCode,
                            name,
                            ttsPackage.name,
                            PackageUtils.isInstalled(ttsPackage.name),
                            isPreloaded = false
                        )
                    }
                }
            }
        }
        // The list is already unique by profile; converting through a set keeps first-seen order.
        return variants.toSet().toList()
    }

    private fun toVoiceStyle(langPackConfig: LangPackConfig): VoiceStyle? {
        val languageDisplayName = langPackConfig.languageDisplayName
        val languageCode = langPackConfig.languageCode
        val ttsPackages = langPackConfig.ttsPackages
        val ttsVariants = langPackConfig.ttsVariant
        val defaultTtsVariant = langPackConfig.defaultTtsVariant

        // All five fields must be present, though the display name is only checked and not used. A
        // config with any of them missing, or with no usable variants, yields null and is dropped
        // by mapNotNull in loadData.
        return if (languageDisplayName != null && languageCode != null &&
            ttsPackages != null && ttsVariants != null && defaultTtsVariant != null
        ) {
            val variants = refineTtsVariants(languageCode, ttsPackages, ttsVariants)
            if (variants.isEmpty()) {
                null
            } else {
                VoiceStyle(languageCode, defaultTtsVariant, variants)
            }
        } else {
            null
        }
    }

    // Takes display name and preload state from the matching Samsung TTS voice, if any.
    private fun updateVoiceStyleWithSamsungTtsInfo(voiceStyle: VoiceStyle, samsungTtsList: List<SamsungTts>): VoiceStyle {
        // Samsung TTS voices are matched by ISO-3 tags, so "en-US" becomes "eng-USA" here.
        val locale = Locale.forLanguageTag(voiceStyle.langPackLanguageCode)
        val iso3LanguageTag = "${locale.isO3Language}-${locale.isO3Country}"

        return voiceStyle.copy(
            variants = voiceStyle.variants.map { voiceStyleVariant ->
                val profile = voiceStyleVariant.profile
                samsungTtsList.firstOrNull {
                    // Inside run, this is the SamsungTts, so this.profile is its profile, compared
                    // against the variant's profile captured above.
                    it.run { iso3LanguageTag == it.iso3LanguageTag && this.profile == profile }
                }?.let { match ->
                    voiceStyleVariant.copy(displayName = match.name, isPreloaded = match.isPreloaded)
                } ?: voiceStyleVariant
            }
        )
    }

    override fun loadData() {
        Log.Interpretation.i(TAG, "loadData() +")
        val startTime = System.currentTimeMillis()

        val samsungTtsList = SamsungTtsUtil.getAvailableVoices()
        val allInstalledLangPackTranslationLanguages = Repository.translationLanguage.getTranslationLanguages()
        // Keeps only languages whose translation package and ASR package are both installed.
        val voiceStyles = OnDeviceLangPackUtils.getInterpretationSupportedLangPackConfigs().filter {
            OnDeviceLangPackUtils.isTranslationPackageInstalled(allInstalledLangPackTranslationLanguages, it) &&
                PackageUtils.isInstalled(it.asrPackageName)
        }.mapNotNull {
            toVoiceStyle(it)
        }.map {
            updateVoiceStyleWithSamsungTtsInfo(it, samsungTtsList)
        }.associateBy { it.langPackLanguageCode }

        val endTime = System.currentTimeMillis()
        Log.Interpretation.i(TAG, "loadData() - ${endTime - startTime}")

        // The new map is published only after it has been fully built.
        this.voiceStyles = voiceStyles
    }

    override fun getAvailableVoiceStyleVariants(langPackLanguageCode: String): List<VoiceStyleVariant> {
        return voiceStyles[langPackLanguageCode]?.let { voiceStyle ->
            voiceStyle.variants.filter {
                // Variants that are neither installed nor preloaded are hidden; an unknown
                // language code gives an empty list.
                it.isInstalled || it.isPreloaded
            }
        } ?: listOf()
    }

    // 1. User VoiceStyleVariant if exists and valid. (check case that VoiceStyleVariant's package was uninstalled after selected by the user)
    // 2. If current VoiceStyleVariant is not valid anymore, get the available VoiceStyleVariant with the default profile.
    // 3. If there is none, get first available VoiceStyleVariant. If not, then return null.
    override fun getCurrentVoiceStyleVariant(
        langPackLanguageCode: String,
        samsungTtsList: List<SamsungTts>
    ): VoiceStyleVariant? {
        val currentVoiceStyleVariant = preferencesRepository.getInterpretationCurrentVoiceStyleVariant(
            langPackLanguageCode
        )

        if (isCurrentVoiceStyleVariantValid(
                langPackLanguageCode,
                currentVoiceStyleVariant
            )
        ) {
            // Only the display name is refreshed from the live Samsung TTS list, falling back to
            // the stored name; other stored fields are returned unchanged.
            return currentVoiceStyleVariant?.let { voiceStyleVariant ->
                val locale = Locale.forLanguageTag(voiceStyleVariant.langPackLanguageCode)
                val iso3LanguageTag = "${locale.isO3Language}-${locale.isO3Country}"
                val match = samsungTtsList.firstOrNull {
                    iso3LanguageTag == it.iso3LanguageTag && voiceStyleVariant.profile == it.profile
                }
                voiceStyleVariant.copy(displayName = match?.name ?: voiceStyleVariant.displayName)
            }
        } else {
            // Without a catalogue there is nothing to fall back on.
            if (voiceStyles.isEmpty()) {
                return null
            }

            // Fallback order: the usable variant with the language's default profile, else the
            // first usable variant whose package is installed now or that is preloaded. The
            // isInstalled flag dates from loadData, so the package is checked again here.
            return (voiceStyles[langPackLanguageCode]?.let { voiceStyleList ->
                voiceStyleList.copy(variants = voiceStyleList.variants.filter { it.isInstalled || it.isPreloaded })
            })?.let { voiceStyleList ->
                val defaultProfile = voiceStyleList.defaultProfile
                (voiceStyleList.variants.firstOrNull { it.profile == defaultProfile }
                    ?: voiceStyleList.variants.firstOrNull {
                        PackageUtils.isInstalled(it.packageName) || it.isPreloaded
                    })?.also {
                    // Persisting the fallback lets the next call take the stored-variant path.
                    setCurrentVoiceStyleVariant(langPackLanguageCode, it)
                }
            }
        }
    }

    override fun getLangPackLanguageCodes(): List<String> {
        return voiceStyles.keys.toList()
    }

    override fun isMoreVoiceVariantAvailable(langPackLanguageCode: String): Boolean {
        // True when at least one known variant is neither installed nor preloaded, i.e. could
        // still be added.
        return voiceStyles[langPackLanguageCode]?.variants?.firstOrNull { !it.isInstalled && !it.isPreloaded } != null
    }

    override fun getLocaleWithCurrentProfile(langPackLanguageCode: String): Locale {
        // A variant for "en-US" with profile P gives Locale("en", "US", P); with no resolvable
        // variant the plain locale of the code is used.
        return getCurrentVoiceStyleVariant(langPackLanguageCode)?.let {
            Locale.forLanguageTag(it.langPackLanguageCode).let { locale ->
                Locale(locale.language, locale.country, it.profile)
            }
        } ?: Locale.forLanguageTag(langPackLanguageCode)
    }

    override fun setCurrentVoiceStyleVariant(langPackLanguageCode: String, voiceStyleVariant: VoiceStyleVariant) {
        // Stored as given, without checking it against the catalogue; validity is checked only
        // when read back.
        preferencesRepository.setInterpretationCurrentVoiceStyleVariant(langPackLanguageCode, voiceStyleVariant)
    }
}
