/*
 * Holds one lazily created instance of each repository for the app to share. Each property calls
 * its matching factory only on first access, and Kotlin's default lazy is synchronized, so
 * concurrent first reads still get a single instance. The factories are public and marked
 * @VisibleForTesting so tests can build fresh instances directly.
 */
package com.samsung.android.app.interpreter.common.repository

import androidx.annotation.VisibleForTesting

/**
 * Create each repository here. DO NOT directly initialize in each class.
 */
object Repository {
    val preferences: PreferencesRepository by lazy {
        getPreferencesImpl()
    }

    val encryptedPreferences: EncryptedPreferencesRepository by lazy {
        getEncryptedPreferencesImpl()
    }

    val translationLanguage: TranslationLanguageRepository by lazy {
        getTranslationLanguageImpl()
    }

    val langPackConfig: LangPackConfigRepository by lazy {
        getLangPackConfigImpl()
    }

    val history: HistoryRepository by lazy {
        getHistoryImpl()
    }

    val saCountries: SaCountriesRepository by lazy {
        getSaCountriesImpl()
    }

    @VisibleForTesting
    fun getSaCountriesImpl(): SaCountriesRepositoryImpl {
        // Reading preferences here creates that repository first if needed, so the countries
        // repository gets the shared instance instead of a new one.
        return SaCountriesRepositoryImpl(preferences)
    }

    @VisibleForTesting
    fun getEncryptedPreferencesImpl(): EncryptedPreferencesRepositoryImpl {
        return EncryptedPreferencesRepositoryImpl()
    }

    @VisibleForTesting
    fun getPreferencesImpl(): PreferencesRepositoryImpl {
        return PreferencesRepositoryImpl()
    }

    @VisibleForTesting
    fun getHistoryImpl(): HistoryRepositoryImpl {
        return HistoryRepositoryImpl()
    }

    @VisibleForTesting
    fun getLangPackConfigImpl(): LangPackConfigRepositoryImpl {
        return LangPackConfigRepositoryImpl()
    }

    @VisibleForTesting
    fun getTranslationLanguageImpl(): TranslationLanguageRepositoryImpl {
        return TranslationLanguageRepositoryImpl()
    }
}
