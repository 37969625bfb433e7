/*
 * Describes one translation language, parsed by Gson from short JSON keys into display,
 * language-pack, on-device and server codes plus an on-device support flag.
 */
package com.samsung.android.app.interpreter.common.repository.vo

import com.google.gson.annotations.SerializedName

data class TranslationLanguage(
    @SerializedName("displayLangCode") val displayLanguageCode: String?,
    @SerializedName("langpackCode") val representativeLangPackCode: String?,
    @SerializedName("ondeviceLangCode") val onDeviceLanguageCode: String?,
    @SerializedName("serverLangCode") val serverLanguageCode: String?,
    @SerializedName("supportOndevice") val isOnDeviceSupported: Boolean,
    val packageName: String?,
) {
    /**
     * Server support is derived rather than parsed: it is true only when serverLanguageCode is
     * neither null nor empty.
     */
    val isServerSupported: Boolean get() = !serverLanguageCode.isNullOrEmpty()
}
