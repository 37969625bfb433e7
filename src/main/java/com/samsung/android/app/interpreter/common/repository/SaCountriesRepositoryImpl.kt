/*
 * Builds the country map from JSON: the countryPolicy preference when it is non-empty, otherwise
 * the bundled sa_policy_countries.json asset, both parsed with Gson into SaCountries.
 */
package com.samsung.android.app.interpreter.common.repository

import com.google.gson.Gson
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.vo.SaCountries
import com.samsung.android.app.interpreter.common.repository.vo.SaCountry
import java.io.Reader

class SaCountriesRepositoryImpl(
    val preference: PreferencesRepository
) : SaCountriesRepository {

    /**
     * Any exception, such as a missing asset or malformed JSON, is logged and turned into an empty
     * map, so callers get an empty result instead of an exception.
     */
    override fun getSaCountries(): Map<String, SaCountry> {
        try {
            val countryPolicy = preference.countryPolicy
            if (countryPolicy.isEmpty()) {
                Log.Common.e(TAG, "countryPolicy is EMPTY")
                return CommonContextHolder.applicationContext.resources
                        .assets
                        .open("sa_policy_countries.json")
                        .bufferedReader()
                        .use { returnMap(it) }
            }
            return returnMap(countryPolicy)
        } catch (e: Exception) {
            Log.Common.e(TAG, "failed to get SaCountries, error : $e")
        }
        return emptyMap()
    }

    private fun returnMap(string: String): Map<String, SaCountry> {
        // A null countries field becomes an empty map.
        return Gson().fromJson(string, SaCountries::class.java).countries ?: emptyMap()
    }

    private fun returnMap(json: Reader): Map<String, SaCountry> {
        // Reader overload for the asset stream, parsing the same way as the String version.
        return Gson().fromJson(json, SaCountries::class.java).countries ?: emptyMap()
    }

    companion object {
        private const val TAG = "SaCountriesRepositoryImpl"
    }
}
