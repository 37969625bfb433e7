package com.samsung.android.app.interpreter.translation.model

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import com.samsung.android.app.interpreter.common.CommonContract

import java.io.Closeable

/**
 * Interface for translation manager.
 */
interface TranslationManager : Closeable {
    /**
     * The message holds the name of one Error value, and erroneousLanguages lists the language
     * codes that caused the failure.
     */
    class TranslationException(message: String, val erroneousLanguages: List<String> = emptyList()) : Exception(message)

    /**
     * The names of these values are used as TranslationException messages, so renaming a value
     * changes the message callers receive.
     */
    enum class Error {
        UNSUPPORTED_LANGUAGE,
        UNSUPPORTED_ONDEVICE_LANGUAGE,
        UNSUPPORTED_ONDEVICE_LANGUAGE_SWAP,
        LANGPACK_UNAVAILABLE,
    }

    /**
     * Translate text with CloudTranslator or OnDeviceTranslator.
     * @param sourceLanguageCode source language defined in TranslationLanguages
     * @param targetLanguageCode target language defined in TranslationLanguages
     * @param text input string to translate
     * @param translationMode defined in Translation Mode Enum
     * @return flow of translated text string.
     */
    fun translate(sourceLanguageCode: String, targetLanguageCode: String, text: String, translationMode: CommonContract.TranslationMode): Observable<String>
    /**
     * Returns detected language code in display language code.
     * @param text input text string
     * @return flow of the detected language in display language code.
     */
    fun detectLanguage(text: String): Single<String>
    /**
     * @return true for supported display language code
     */
    fun isOnDeviceSupportedLanguage(displayLanguageCode: String): Boolean

    /**
     * Refresh the on-device Translator.
     */
    fun refresh(): Completable
}
