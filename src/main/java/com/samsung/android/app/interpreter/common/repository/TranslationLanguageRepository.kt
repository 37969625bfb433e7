/*
 * Declares access to the translation language list and a refresh returned as an RxJava
 * Completable, taking allowUsingStoredData and the calling app.
 */
package com.samsung.android.app.interpreter.common.repository

import io.reactivex.rxjava3.core.Completable
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage

interface TranslationLanguageRepository {

    fun getTranslationLanguages(): List<TranslationLanguage>

    fun refreshTranslationLanguages(
        allowUsingStoredData: Boolean,
        caller: CommonContract.App
    ): Completable
}
