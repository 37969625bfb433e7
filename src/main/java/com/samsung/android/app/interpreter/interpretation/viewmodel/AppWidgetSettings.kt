/*
 * Holds a widget's interpretation mode and its two language codes, and turns them into the
 * drawables, strings and language labels the widget shows. Each mode-dependent getter compares
 * widgetMode with the conversation code, so any other value, including an unknown one, gets the
 * listening variant. The display-locale builders parse each code with Locale.forLanguageTag and
 * cut the region out of the language-with-region text with a regex chosen by One UI version.
 * getLocalesPair then orders the two results by mode.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import android.content.Context
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.common.utils.Extensions
import com.samsung.android.app.interpreter.common.utils.OnDeviceLangPackUtils
import com.samsung.android.app.interpreter.interpretation.R
import widget.WidgetStyle
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

data class AppWidgetSettings(
    var syncLastLanguage: Boolean = false,
    var widgetMode: Int,
    var myLanguageCode: String,
    var otherLanguageCode: String,
) {
    fun isConversationMode(): Boolean = widgetMode == CommonContract.InterpretationMode.CONVERSATION_MODE.code
    fun getInterpretationMode(): CommonContract.InterpretationMode =
        if (widgetMode == CommonContract.InterpretationMode.CONVERSATION_MODE.code) {
            CommonContract.InterpretationMode.CONVERSATION_MODE
        } else {
            CommonContract.InterpretationMode.LISTENING_MODE
        }

    /**
     * Only a style equal to WidgetStyle(1), which is also the default, selects the non-monotone
     * drawables; every other style gets the monotone pair.
     */
    fun getWidgetIconRes(widgetStyle: WidgetStyle = WidgetStyle(1)): Int {
        return if (widgetStyle == WidgetStyle(1)) {
            if (widgetMode == CommonContract.InterpretationMode.CONVERSATION_MODE.code) {
                R.drawable.widget_mode_conversation_icon
            } else {
                R.drawable.widget_mode_listening_icon
            }
        } else {
            if (widgetMode == CommonContract.InterpretationMode.CONVERSATION_MODE.code) {
                R.drawable.widget_mode_conversation_monotone_icon
            } else {
                R.drawable.widget_mode_listening_monotone_icon
            }
        }
    }

    fun getWidgetModeTitleStringId(): Int = if (widgetMode == CommonContract.InterpretationMode.CONVERSATION_MODE.code) {
        R.string.interpretation_conversation_mode_title
    } else {
        R.string.interpretation_listening_mode_title
    }

    fun getWidgetModeStringId(): Int = if (widgetMode == CommonContract.InterpretationMode.CONVERSATION_MODE.code) {
        R.string.interpretation_widget_mode_conversation
    } else {
        R.string.interpretation_widget_mode_listening
    }

    fun getMonotoneTinyWidgetIconRes(): Int = if (widgetMode == CommonContract.InterpretationMode.CONVERSATION_MODE.code) {
        R.drawable.widget_mode_conversation_transparent_icon
    } else {
        R.drawable.widget_mode_listening_transparent_icon
    }

    // Older One UI versions match the region including its parentheses
    private fun getDefaultRegion(): String {
        // This is used only when the regex finds nothing, so the fallback has the same shape as a
        // match on this version: empty parentheses on the old path, empty text on the new one.
        return if (DeviceInfoUtils.getOneUiVersion() <= 60101) {
            "()"
        } else {
            ""
        }
    }

    private fun getRegex(): String {
        // Up to version 60101 the region is taken with its parentheses, e.g. "(United States)"
        // from "English (United States)"; later versions use lookarounds, so the same text yields
        // "United States".
        return if (DeviceInfoUtils.getOneUiVersion() <= 60101) {
            "\\([^)]+\\)"
        } else {
            "(?<=\\().*?(?=\\))"
        }
    }

    fun getMyDisplayName(context: Context): String {
        // When syncLastLanguage is set, the code is ignored and a fixed resource string is shown
        // instead.
        return if (syncLastLanguage) {
            context.getString(R.string.interpretation_widget_last_used_language)
        } else {
            val locale = Locale.forLanguageTag(myLanguageCode)
            with(Extensions) { locale.getDisplayLanguageWithRegion() }
        }
    }

    private fun getMyDisplayLocale(): WidgetLanguage {
        val locale = Locale.forLanguageTag(myLanguageCode)
        // displayLanguage is the language name alone, in the default locale, while region comes
        // separately from the regex match below, so both parts reach WidgetLanguage apart.
        val displayLanguage = locale.displayLanguage

        val regionDisplayLanguagePatternOneUi = getRegex()
        val regexPattern = Pattern.compile(regionDisplayLanguagePatternOneUi)

        val displayLanguageWithRegion = with(Extensions) { locale.getDisplayLanguageWithRegion() }

        val matcher: Matcher = regexPattern.matcher(displayLanguageWithRegion)
        // find() takes only the first match, so when the text has several parenthesized parts only
        // the first is kept.
        val region = if (matcher.find()) {
            matcher.group()
        } else {
            getDefaultRegion()
        }

        val needsRegion = OnDeviceLangPackUtils.isLocaleNeedsCountry(locale)

        return WidgetLanguage(displayLanguage, region, needsRegion)
    }

    fun getOtherDisplayName(context: Context): String {
        // This mirrors getMyDisplayName for otherLanguageCode.
        return if (syncLastLanguage) {
            context.getString(R.string.interpretation_widget_last_used_language)
        } else {
            val locale = Locale.forLanguageTag(otherLanguageCode)
            with(Extensions) { locale.getDisplayLanguageWithRegion() }
        }
    }

    /**
     * It runs the same steps as getMyDisplayLocale on otherLanguageCode, but is public.
     */
    fun getOtherDisplayLocale(): WidgetLanguage {
        val locale = Locale.forLanguageTag(otherLanguageCode)
        val displayLanguage = locale.displayLanguage

        val regionDisplayLanguagePatternOneUi = getRegex()
        val regexPattern = Pattern.compile(regionDisplayLanguagePatternOneUi)

        val displayLanguageWithRegion = with(Extensions) { locale.getDisplayLanguageWithRegion() }

        val matcher: Matcher = regexPattern.matcher(displayLanguageWithRegion)
        val region = if (matcher.find()) {
            matcher.group()
        } else {
            getDefaultRegion()
        }

        val needsRegion = OnDeviceLangPackUtils.isLocaleNeedsCountry(locale)

        return WidgetLanguage(displayLanguage, region, needsRegion)
    }

    fun getLocalesPair(): Pair<WidgetLanguage, WidgetLanguage> {
        // Conversation mode puts my language first; any other mode puts the other language first.
        return if (widgetMode == CommonContract.InterpretationMode.CONVERSATION_MODE.code) {
            Pair(getMyDisplayLocale(), getOtherDisplayLocale())
        } else {
            Pair(getOtherDisplayLocale(), getMyDisplayLocale())
        }
    }

    /**
     * It is true if either code is empty; AppWidgetState.isEnableToShowAsWidget is its exact
     * negation.
     */
    fun anyEmpty(): Boolean {
        return myLanguageCode.isEmpty() || otherLanguageCode.isEmpty()
    }

    /**
     * Example: conversation mode, not synced, with codes en-US and ko-KR gives Mode=Conver, Last
     * lang=0 and Lang=en-US:ko-KR.
     */
    fun getSaLogMap(): Map<String, String> {
        return mapOf(
            "Mode" to if (isConversationMode()) "Conver" else "Listening",
            "Last lang" to if (syncLastLanguage) "1" else "0",
            "Lang" to "$myLanguageCode:$otherLanguageCode",
        )
    }

    /**
     * These are the display pieces for one language; needsRegion is passed through from
     * OnDeviceLangPackUtils.isLocaleNeedsCountry and is not derived here.
     */
    data class WidgetLanguage(
        val displayLanguage: String,
        val region: String,
        val needsRegion: Boolean,
    )
}
