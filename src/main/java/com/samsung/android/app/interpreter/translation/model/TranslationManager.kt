package com.samsung.android.app.interpreter.translation.model

import P6.a_2
import P6.h_2
import P6.q_2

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
    fun translate(sourceLanguageCode: String, targetLanguageCode: String, text: String, translationMode: CommonContract.TranslationMode): h_2<String>
    /**
     * Returns detected language code in display language code.
     * @param text input text string
     * @return flow of the detected language in display language code.
     */
    fun detectLanguage(text: String): q_2<String>
    /**
     * @return true for supported display language code
     */
    fun isOnDeviceSupportedLanguage(displayLanguageCode: String): Boolean

    /**
     * Refresh the on-device Translator.
     */
    fun refresh(): a_2
}
