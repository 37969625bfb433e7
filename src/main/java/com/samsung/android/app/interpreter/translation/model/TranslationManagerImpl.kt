/*
 * Turns a translation request into an Observable by resolving display language codes against a
 * lazily loaded language list and then routing by mode: server only, on-device only, or on-device
 * with server fallback. Each route checks support flags, per-backend language codes and language
 * pack availability in a fixed order, and it reports problems as Observable.error rather than
 * throwing. detectLanguage runs the on-device detector and maps its result back to a display code
 * through the same list. The list is loaded once and shared by translate, detectLanguage and
 * isOnDeviceSupportedLanguage.
 */
package com.samsung.android.app.interpreter.translation.model

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.TranslationLanguageRepository
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage
import com.samsung.android.app.interpreter.common.translator.CloudTranslator
import com.samsung.android.app.interpreter.common.translator.OnDeviceTranslator
import com.samsung.android.app.interpreter.common.utils.Extensions.maskString
import com.samsung.android.app.interpreter.common.utils.TranslationLanguageUtils

class TranslationManagerImpl(
    private val onDeviceTranslator: OnDeviceTranslator,
    private val cloudTranslator: CloudTranslator,
    private val translationLanguageRepository: TranslationLanguageRepository
) : TranslationManager {
    companion object {
        private const val TAG = "TranslationManagerImpl"
    }

    /**
     * The repository is queried only on first access, and that list is reused for the lifetime of
     * this instance.
     */
    private val translationLanguages by lazy { translationLanguageRepository.getTranslationLanguages() }

    /**
     * Returns a flow that translates text to target language on the server.
     */
    private fun translateInCloud(
        text: String,
        sourceLanguage: TranslationLanguage,
        targetLanguage: TranslationLanguage
    ): Observable<String> {
        // only server translation is supported.
        val sourceServerLangCode = sourceLanguage.serverLanguageCode

        // A missing server code fails with a plain Exception, so subscribers get no
        // erroneousLanguages list, unlike the TranslationException paths.
        if (sourceServerLangCode.isNullOrEmpty()) {
            return Observable.error(Exception("Empty serverLanguageCode for ${sourceLanguage.displayLanguageCode}"))
        }

        val targetServerLangCode = targetLanguage.serverLanguageCode
        if (targetServerLangCode.isNullOrEmpty()) {
            return Observable.error(Exception("Empty serverLanguageCode for ${targetLanguage.displayLanguageCode}"))
        }

        return cloudTranslator.getTranslatedText(
            text,
            sourceServerLangCode,
            targetServerLangCode,
            CommonContract.App.TRANSLATOR
        )
    }

    /**
     * Returns a flow that translates text to target language on the device.
     */
    private fun translateOnDevice(
        text: String,
        sourceLanguage: TranslationLanguage,
        targetLanguage: TranslationLanguage
    ): Observable<String> {
        // Support is checked before anything else. The error lists every failing display code,
        // source first, so a case where only the target fails yields a one-element list holding
        // the target's code.
        if (!sourceLanguage.isOnDeviceSupported || !targetLanguage.isOnDeviceSupported) {
            val errorLanguages = arrayListOf<String>()
            if (!sourceLanguage.isOnDeviceSupported) {
                errorLanguages.add(sourceLanguage.displayLanguageCode!!)
            }
            if (!targetLanguage.isOnDeviceSupported) {
                errorLanguages.add(targetLanguage.displayLanguageCode!!)
            }
            return Observable.error(TranslationManager.TranslationException(TranslationManager.Error.UNSUPPORTED_ONDEVICE_LANGUAGE.name, errorLanguages))
        }

        // This only runs once both languages pass the support check, so a supported language with
        // an empty on-device code gives a plain Exception rather than
        // UNSUPPORTED_ONDEVICE_LANGUAGE.
        val sourceOnDeviceLangCode = sourceLanguage.onDeviceLanguageCode
        if (sourceOnDeviceLangCode.isNullOrEmpty()) {
            return Observable.error(Exception("Empty onDeviceLanguageCode for ${sourceLanguage.displayLanguageCode}"))
        }

        val targetOnDeviceLangCode = targetLanguage.onDeviceLanguageCode
        if (targetOnDeviceLangCode.isNullOrEmpty()) {
            return Observable.error(Exception("Empty onDeviceLanguageCode for ${targetLanguage.displayLanguageCode}"))
        }

        // Pack availability is checked last, after both on-device codes are known to be present.
        val sourceLangpackAvailable = TranslationLanguageUtils.isTranslationLangPackAvailable(sourceLanguage)
        val targetLangpackAvailable = TranslationLanguageUtils.isTranslationLangPackAvailable(targetLanguage)
        if (!sourceLangpackAvailable || !targetLangpackAvailable) {
            val unavailableLanguages = arrayListOf<String>()
            if (!sourceLangpackAvailable) {
                unavailableLanguages.add(sourceLanguage.displayLanguageCode!!)
            }
            if (!targetLangpackAvailable) {
                unavailableLanguages.add(targetLanguage.displayLanguageCode!!)
            }
            // The list holds only the display codes whose packs are missing, in source-then-target
            // order.
            return Observable.error(TranslationManager.TranslationException(TranslationManager.Error.LANGPACK_UNAVAILABLE.name, unavailableLanguages))
        }

        return onDeviceTranslator.getTranslatedText(
            text,
            sourceOnDeviceLangCode,
            targetOnDeviceLangCode,
            CommonContract.App.TRANSLATOR
        )
    }

    /**
     * Returns a flow that translates text to target language on the device,
     * falling back to the server when on-device translation is not possible.
     */
    private fun translateOnDeviceWithCloudFallback(
        text: String,
        sourceLanguage: TranslationLanguage,
        targetLanguage: TranslationLanguage
    ): Observable<String> {
        //check if on device translation feasible
        if (!sourceLanguage.isOnDeviceSupported || !targetLanguage.isOnDeviceSupported) {
            // Unlike translateOnDevice, unsupported languages do not fail here; they go to the
            // server path, which can still fail if a server code is empty.
            return translateInCloud(text, sourceLanguage, targetLanguage)
        }

        val sourceOnDeviceLangCode = sourceLanguage.onDeviceLanguageCode
        // An empty on-device code on supported languages is an error, not a reason to fall back to
        // the server.
        if (sourceOnDeviceLangCode.isNullOrEmpty()) {
            return Observable.error(Exception("Empty onDeviceLanguageCode for ${sourceLanguage.displayLanguageCode}"))
        }

        val targetOnDeviceLangCode = targetLanguage.onDeviceLanguageCode
        if (targetOnDeviceLangCode.isNullOrEmpty()) {
            return Observable.error(Exception("Empty onDeviceLanguageCode for ${targetLanguage.displayLanguageCode}"))
        }

        //check if langpacks are not available
        if (!TranslationLanguageUtils.isTranslationLangPackAvailable(sourceLanguage)
            || !TranslationLanguageUtils.isTranslationLangPackAvailable(targetLanguage)
            ) {
            // Missing language packs on either side send the whole request to the server.
            return translateInCloud(text, sourceLanguage, targetLanguage)
        }

        return onDeviceTranslator.getTranslatedText(
            text,
            sourceOnDeviceLangCode,
            targetOnDeviceLangCode,
            CommonContract.App.TRANSLATOR
        )
    }

    override fun detectLanguage(text: String): Single<String> {
        Log.Translation.i(TAG, "detectLanguage from text: ${text.maskString()}")
        val detection = onDeviceTranslator.detectLanguage(text)
        // The detector yields an on-device code. A null onDeviceLanguageCode is compared as an
        // empty string, and the first entry with a matching code supplies the display code.
        return detection.map { code: String ->
            // Match on device code and find corresponding display language code
            translationLanguages.firstOrNull { (it.onDeviceLanguageCode ?: "") == code }
                ?.displayLanguageCode ?: code.also {
                Log.Translation.i(TAG, "$code is not found in supported languages.")
            }
        }
    }

    /**
     * Returns true if any entry with this display code is flagged on-device supported, even when
     * other entries share the code.
     */
    override fun isOnDeviceSupportedLanguage(displayLanguageCode: String): Boolean =
        translationLanguages.any { it.isOnDeviceSupported && it.displayLanguageCode == displayLanguageCode }

    override fun refresh() = onDeviceTranslator.refresh()

    /**
     * Only the on-device translator is closed; the cloud translator is left open.
     */
    override fun close() {
        Log.Translation.i(TAG, "close.")
        onDeviceTranslator.close()
    }

    override fun translate(
        sourceLanguageCode: String,
        targetLanguageCode: String,
        text: String,
        translationMode: CommonContract.TranslationMode
    ): Observable<String> {
        Log.Translation.i(TAG, "translate $sourceLanguageCode -> $targetLanguageCode in $translationMode mode.")
        Log.Translation.i(TAG, "translate ${text.maskString()}")
        // Identical codes return the input text before any lookup, so even an unknown code pair
        // succeeds here.
        if (sourceLanguageCode == targetLanguageCode) {
            return Observable.just(text)
        }

        // Only the first entry per display code is used, and its codes decide every later routing
        // step.
        val sourceLang = translationLanguages.firstOrNull { it.displayLanguageCode == sourceLanguageCode }
        val targetLang = translationLanguages.firstOrNull { it.displayLanguageCode == targetLanguageCode }
        Log.Translation.i(TAG, "TranslationLanguages $sourceLang -> $targetLang")
        // The error reports the requested codes, source first, for every one that has no entry in
        // the list.
        if (sourceLang == null || targetLang == null) {
            val errLangs = arrayListOf<String>()
            if (sourceLang == null) {
                errLangs.add(sourceLanguageCode)
            }
            if (targetLang == null) {
                errLangs.add(targetLanguageCode)
            }
            return Observable.error(TranslationManager.TranslationException(TranslationManager.Error.UNSUPPORTED_LANGUAGE.name, errLangs))
        }

        Log.Translation.i(TAG, "translationMode: $translationMode")
        // The when is exhaustive over the three modes, so no else branch is needed. For example,
        // SERVER_OR_ONDEVICE with an unsupported target language goes to the server.
        return when (translationMode) {
            CommonContract.TranslationMode.SERVER_ONLY -> translateInCloud(text, sourceLang, targetLang)
            CommonContract.TranslationMode.SERVER_OR_ONDEVICE -> translateOnDeviceWithCloudFallback(text, sourceLang, targetLang)
            CommonContract.TranslationMode.ONDEVICE_ONLY -> translateOnDevice(text, sourceLang, targetLang)
        }
    }
}
