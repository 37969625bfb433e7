/*
 * Fetches the language-pack configuration JSON from the speech Environment, parses it with Gson
 * into LangPackConfig objects, and keeps only entries whose on-device translation type is NONE or
 * PIVOT. The JSON is requested only when SettingsHolder.checkFeature reports 0 for speech
 * recognition, and it goes through DeviceConsumer.expiringData.getOrRefresh. Every exception is
 * logged and turned into an empty list, so callers never receive a throw. The last JSON string is
 * remembered only to decide whether to log it again.
 */
package com.samsung.android.app.interpreter.common.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.vo.LangPackConfig
import settings.SettingsHolder
import speech.DeviceConsumer
import speech.Environment

open class LangPackConfigRepositoryImpl : LangPackConfigRepository {
    /**
     * Holds the last fetched JSON string and is used solely to suppress repeated logging of an
     * unchanged value.
     */
    private var langPackConfigInfoJsonString: String? = ""

    override fun getLangPackConfigs(): List<LangPackConfig> {
        try {
            val applicationContext = CommonContextHolder.applicationContext
            val langPackConfigInfoId =
                try {
                    // Any result other than 0 skips the fetch and yields null.
                    if (SettingsHolder.checkFeature(applicationContext, "FEATURE_SPEECH_RECOGNITION") == 0) {
                        // If the cached value is not a String, the cast throws and the inner catch
                        // turns that into null.
                        DeviceConsumer.expiringData.getOrRefresh {
                            Environment.getLangpackConfigInfo(applicationContext)
                        } as String?
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            // Logs when the value is null, empty or different from the last one; for example, the
            // same non-empty string on the next call is not logged.
            if (langPackConfigInfoId.isNullOrEmpty() || langPackConfigInfoId != langPackConfigInfoJsonString) {
                langPackConfigInfoJsonString = langPackConfigInfoId
                Log.Common.i(TAG, "Environment.getLangpackConfigInfo from SCS sdk : $langPackConfigInfoId")
            }
            // For a null or empty string, Gson returns null, which throws NullPointerException
            // inside this try. The outer catch then returns an empty list.
            val parsedConfigs: List<LangPackConfig> =
                Gson().fromJson(langPackConfigInfoId, object : TypeToken<List<LangPackConfig>>() {}.type)
            val langPackConfigs =
                parsedConfigs.filter {
                    // keep only configs whose on-device translation type is NONE or PIVOT
                    it.onDeviceTranslationType == CommonContract.OnDeviceTranslationType.NONE.value ||
                        it.onDeviceTranslationType == CommonContract.OnDeviceTranslationType.PIVOT.value
                }

            // An empty result after filtering is logged as an error but is still returned as is.
            if (langPackConfigs.isEmpty()) {
                Log.Common.e(TAG, "getLangPackConfigs returns empty from json: $langPackConfigInfoId")
            }

            return langPackConfigs
        } catch (e: Exception) {
            Log.Common.e(TAG, "failed to get language pack config from scs, error : $e")
            return emptyList()
        }
    }

    companion object {
        private const val TAG = "LangPackConfigRepositoryImpl"
    }
}
