/*
 * Describes one selectable voice for a language pack, with its install state, a speech rate
 * defaulting to 1, and a country-qualified label.
 */
package com.samsung.android.app.interpreter.common.repository.vo

import java.util.Locale

data class VoiceStyleVariant(
    val profile: String,
    val langPackLanguageCode: String, // ex) "en-US", "fr-FR"
    val displayName: String,
    val packageName: String?,
    val isInstalled: Boolean,
    val isPreloaded: Boolean,
    val speechRate: Float = 1f,
) {
    val displayNameWithDisplayCountry: String
        get() {
            // displayCountry is rendered in the device's default display locale, so the label text
            // changes with the system language.
            return Locale.forLanguageTag(langPackLanguageCode).displayCountry + "($displayName)" // ex) "미국(floating)"
        }
}
