/*
 * Exposes the account country list as a map from String to SaCountry.
 */
package com.samsung.android.app.interpreter.common.repository

import com.samsung.android.app.interpreter.common.repository.vo.SaCountry

interface SaCountriesRepository {

    fun getSaCountries(): Map<String, SaCountry>
}
