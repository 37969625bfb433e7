/*
 * Gives the translation domain one access point to two repositories. Reads of translation
 * languages and language pack configs, and the refresh request, pass straight through unchanged.
 * LanguageCodeUseCase relies on getTranslationLanguages for every list it checks.
 */
package com.samsung.android.app.interpreter.translation.domain

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.repository.LangPackConfigRepository
import com.samsung.android.app.interpreter.common.repository.TranslationLanguageRepository
import com.samsung.android.app.interpreter.common.repository.vo.LangPackConfig
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage

import io.reactivex.rxjava3.core.Completable

class RepositoryUseCase(private val translationLanguageRepository: TranslationLanguageRepository,
                        private val langPackConfigRepository: LangPackConfigRepository) {
    /**
     * Each call asks the repository again. Callers that call it twice, as
     * getSystemLocaleTargetLanguage does, make two separate reads.
     */
    fun getTranslationLanguages(): List<TranslationLanguage> =
        translationLanguageRepository.getTranslationLanguages()

    fun getLangPackConfigs(): List<LangPackConfig> =
        langPackConfigRepository.getLangPackConfigs()

    /**
     * allowUsingStoredData and caller are forwarded as given. The returned Completable is the
     * repository's own, so whether stored data is used is decided there.
     */
    fun refreshTranslationLanguages(allowUsingStoredData: Boolean, caller: CommonContract.App): Completable =
        translationLanguageRepository.refreshTranslationLanguages(allowUsingStoredData, caller)
}
