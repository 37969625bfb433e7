package com.samsung.android.app.interpreter.common.repository

import P6.a_2
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage

interface TranslationLanguageRepository {

    fun getTranslationLanguages(): List<TranslationLanguage>

    /**
     * allowUsingStoredData permits answering from stored data; caller names the requesting
     * CommonContract.App.
     */
    fun refreshTranslationLanguages(
        allowUsingStoredData: Boolean,
        caller: CommonContract.App
    ): a_2
}
