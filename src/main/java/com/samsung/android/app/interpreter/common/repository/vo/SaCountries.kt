/*
 * Wraps a string-keyed map of SaCountry entries; the whole map may be null.
 */
package com.samsung.android.app.interpreter.common.repository.vo

data class SaCountries(
    val countries: Map<String, SaCountry>?,
)
