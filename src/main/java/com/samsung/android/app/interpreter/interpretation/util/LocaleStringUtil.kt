/*
 * Produces human-readable language names for language tags, and maps the tag 'auto' in any letter
 * case to a localized 'auto detected' string. One overload names the language in the default
 * locale, and the other names it in a given target locale. OnDeviceLangPackUtils decides whether
 * the region is included in the name.
 */
package com.samsung.android.app.interpreter.interpretation.util

import android.content.res.Configuration
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.ResourceIds
import com.samsung.android.app.interpreter.common.utils.Extensions.getDisplayLanguageWithRegion
import com.samsung.android.app.interpreter.common.utils.OnDeviceLangPackUtils
import com.samsung.android.app.interpreter.interpretation.AppResources
import java.util.Locale

object LocaleStringUtil {
    @JvmStatic
    fun getDisplayName(languageCode: String): String {
        return if ("auto".equals(languageCode, ignoreCase = true)) {
            CommonContextHolder.applicationContext.getString(ResourceIds.string.auto_detected)
        } else {
            // When this returns false, only the language part is named, so 'en-US' and 'en-GB'
            // both read 'English'.
            if (OnDeviceLangPackUtils.isNeedToShowDisplayName(languageCode)) {
                val locale = Locale.forLanguageTag(languageCode)
                locale.getDisplayLanguageWithRegion()
            } else {
                Locale.forLanguageTag(languageCode).displayLanguage
            }
        }
    }

    @JvmStatic
    fun getDisplayName(languageCode: String, targetLocale: Locale): String {
        return if ("auto".equals(languageCode, ignoreCase = true)) {
            val context = CommonContextHolder.applicationContext
            // Copies the app configuration with the target locale, so the string resource resolves
            // in that language rather than the device language.
            val configuration = Configuration(context.resources.configuration).apply {
                setLocale(targetLocale)
            }
            context.createConfigurationContext(configuration)
                .resources
                .getString(ResourceIds.string.auto_detected)
        } else {
            if (OnDeviceLangPackUtils.isNeedToShowDisplayName(languageCode)) {
                val locale = Locale.forLanguageTag(languageCode)
                locale.getDisplayLanguageWithRegion(targetLocale)
            } else {
                Locale.forLanguageTag(languageCode).getDisplayLanguage(targetLocale)
            }
        }
    }

    @JvmStatic
    fun getSubDisplayName(languageCode: String, isFolded: Boolean): String {
        if (isFolded) {
            return CommonContextHolder.applicationContext.getString(AppResources.string.my_language)
        } else {
            // Passing the language's own locale names the language in itself, e.g. 'de' gives
            // 'Deutsch' rather than 'German'.
            val locale = Locale.forLanguageTag(languageCode)
            return getDisplayName(languageCode, locale)
        }
    }
}
