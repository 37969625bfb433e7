/*
 * Reads supported translation languages from a bundled sample JSON asset parsed with Gson. It
 * returns the languages of the first config whose model type is OPEN_API and whose domain is
 * TRANSLATION. A failure to open or parse the asset is logged and returns an empty list.
 */
package com.samsung.android.app.interpreter.common.repository

import com.google.gson.Gson
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguagesResponse

class MockedTranslationLanguageRepositoryImpl : TranslationLanguageRepositoryImpl() {
    companion object {
        private const val TAG = "MockedOnDeviceRepositoryImpl"
    }

    override fun getTranslationLanguages(): List<TranslationLanguage> {
        try {
            val gson = Gson()
            val inputStream = CommonContextHolder.applicationContext
                .resources.assets.open("translation_supported_languages_sample.json")
            // use closes the stream whether or not fromJson succeeds.
            val supportedLanguagesResponse = inputStream.bufferedReader().use { reader ->
                gson.fromJson(reader, TranslationLanguagesResponse::class.java)
            }

            // A null config list, no matching config, or a match with null supportedLanguages all
            // fall through to an empty list. When several configs match, only the first is used.
            return (supportedLanguagesResponse.translationLanguageConfigs?.firstOrNull {
                it.modelType == CommonContract.ModelType.OPEN_API.value && it.domain == CommonContract.Domain.TRANSLATION.value
            }?.supportedLanguages) ?: emptyList()

        } catch (e: Exception) {
            // An empty asset can make fromJson return null, which then throws here as well and is
            // logged the same way.
            Log.Common.e(TAG, "failed to get translation supported languages from scs, error : $e")
            return emptyList()
        }
    }
}
