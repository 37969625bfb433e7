/*
 * Describes one language pack entry read through Gson: its order, code, display name, on-device
 * translation type, ASR, translation and TTS packages, TTS variants with a default, and a
 * locale-display flag.
 */
package com.samsung.android.app.interpreter.common.repository.vo

import com.google.gson.annotations.SerializedName

/**
 * SerializedName ties six properties to shorter JSON keys, so those properties can be renamed
 * without changing parsing.
 */
data class LangPackConfig(val order: Int,
                          val languageCode: String?,
                          val languageDisplayName: String?,
                          @SerializedName("ondeviceTransType") val onDeviceTranslationType: String?,
                          @SerializedName("ondevicePkgName") val asrPackageName: String?,
                          @SerializedName("transPkgName") val translationPackageName: String?,
                          val ttsVariant: Map<String, TtsVariant>?,
                          @SerializedName("defaultTtsVar") val defaultTtsVariant: String?,
                          val showLocale: Boolean = false,
                          @SerializedName("ttsPkgs") val ttsPackages: List<TtsPackage>?)
