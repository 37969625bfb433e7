/*
 * Reads and writes the source and target language codes and their recent lists held in
 * PreferencesRepository, with each accessor passing straight through to the repository property.
 */
package com.samsung.android.app.interpreter.translation.domain

import com.samsung.android.app.interpreter.common.repository.PreferencesRepository

class PreferenceUseCase(private val repository: PreferencesRepository) {
    /**
     * Builds a new list on each call, keeping the stored order and dropping empty strings, so
     * callers like getSelectedLanguageCode never try an empty recent code.
     */
    fun getRecentTargetLanguageCodes(): List<String> = mutableListOf<String>().apply {
        repository.translationRecentTargetLanguageCodes.forEach {
            if (it.isNotEmpty()) add(it)
        }
    }

    fun getRecentSourceLanguageCodes(): List<String> = mutableListOf<String>().apply {
        repository.translationRecentSourceLanguageCodes.forEach {
            if (it.isNotEmpty()) add(it)
        }
    }

    fun getSourceLanguageCode(): String = repository.translationSourceLanguageCode

    fun setSourceLanguageCode(selected: String) {
        repository.translationSourceLanguageCode = selected
    }

    fun getTargetLanguageCode(): String = repository.translationTargetLanguageCode

    fun setTargetLanguageCode(selected: String) {
        repository.translationTargetLanguageCode = selected
    }
}
