/*
 * Creates the translation view model when a ViewModelProvider asks for one. create hands off to
 * createTranslationViewModel. That method builds a TranslationManagerImpl from an on-device
 * translator, a cloud translator and Repository.translationLanguage, then passes it to the view
 * model with the four use cases.
 */
package com.samsung.android.app.interpreter.translation.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.translator.CloudTranslator
import com.samsung.android.app.interpreter.common.translator.OnDeviceTranslator
import com.samsung.android.app.interpreter.translation.domain.LanguageCodeUseCase
import com.samsung.android.app.interpreter.translation.domain.LanguageDialogUseCase
import com.samsung.android.app.interpreter.translation.domain.PreferenceUseCase
import com.samsung.android.app.interpreter.translation.domain.RepositoryUseCase
import com.samsung.android.app.interpreter.translation.model.TranslationManagerImpl

/**
 * Builds TranslationViewModel with its manager and use cases. modelClass is ignored, so this
 * factory only serves TranslationViewModel.
 */
class TranslationViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return createTranslationViewModel(context) as T
    }

    /**
     * Each call builds new translators, a new manager and new use cases around the given context.
     * The Repository properties are read again on each call.
     */
    private fun createTranslationViewModel(context: Context): TranslationViewModel {
        // This RepositoryUseCase instance is shared: it goes straight to the view model and also
        // into LanguageCodeUseCase, so both use the same object.
        val repositoryUseCase = RepositoryUseCase(Repository.translationLanguage, Repository.langPackConfig)
        return TranslationViewModel(
            TranslationManagerImpl(
                OnDeviceTranslator(context),
                CloudTranslator(context),
                Repository.translationLanguage
            ),
            PreferenceUseCase(Repository.preferences),
            repositoryUseCase,
            LanguageDialogUseCase(),
            LanguageCodeUseCase(repositoryUseCase)
        )
    }
}
