/*
 * Loads language-pack configs from a bundled sample JSON asset instead of any remote source. The
 * configs are parsed with Gson. Only entries whose on-device translation type is NONE or PIVOT are
 * kept. Any failure along the way is logged and turned into an empty list.
 */
package com.samsung.android.app.interpreter.common.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.vo.LangPackConfig

class MockedLangPackConfigRepositoryImpl : LangPackConfigRepositoryImpl() {
    companion object {
        private const val TAG = "MockedLangPackConfigRepositoryImpl"
    }
    override fun getLangPackConfigs(): List<LangPackConfig> {
        return try {
            val gson = Gson()
            val inputStream = CommonContextHolder.applicationContext
                .resources.assets.open("lang_pack_config_sample.json")
            val reader = inputStream.bufferedReader()
            // use closes the reader even when parsing throws. The TypeToken keeps the List element
            // type, which the generic call would otherwise lose at runtime.
            return reader.use { gson.fromJson<List<LangPackConfig>>(
                reader,
                object : TypeToken<List<LangPackConfig>>() {}.type
            ) }
                .filter {
                    // Entries with any other on-device translation type value are dropped.
                    it.onDeviceTranslationType == CommonContract.OnDeviceTranslationType.NONE.value
                            || it.onDeviceTranslationType == CommonContract.OnDeviceTranslationType.PIVOT.value
                }
        } catch (e: Exception) {
            // Catching Exception covers a missing asset, malformed JSON and a null parse result
            // reaching filter.
            Log.Common.e(TAG, "failed to get language pack config, error : $e")
            emptyList()
        }
    }
}
