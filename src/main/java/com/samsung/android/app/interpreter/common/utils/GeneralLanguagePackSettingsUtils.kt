/*
 * Opens the system language-pack settings through implicit intents. One screen lists several
 * language codes; the other requests download of a single locale. Both intents carry the calling
 * package name, and a failed launch is logged and swallowed, so callers get no signal when the
 * screen is absent. The two public list entry points differ only in the type extra: the
 * translation variant sends none, and the interpretation variant sends the pipe-separated value
 * asr|tts|translation.
 */
package com.samsung.android.app.interpreter.common.utils

import android.content.Context
import android.content.Intent

import com.samsung.android.app.interpreter.common.R
import com.samsung.android.app.interpreter.common.log.Log

object GeneralLanguagePackSettingsUtils {
    private const val TAG = "GeneralLanguagePackSettingsUtils"
    /**
     * These strings are sent verbatim as the intent action and extra keys, so they must match what
     * the receiving settings screen reads.
     */
    private const val LANGUAGE_PACK_SETTINGS_ACTION =
        "com.samsung.android.settings.action.LANGUAGE_PACK_SETTINGS"
    private const val LANGUAGE_PACK_DOWNLOAD_ACTION =
        "com.samsung.android.settings.action.REQUEST_LANGUAGE_PACK_DOWNLOAD"

    private const val EXTRA_KEY_TITLE = "title"
    private const val EXTRA_KEY_LOCALES = "locales"
    private const val EXTRA_KEY_LOCALE = "locale"
    private const val EXTRA_KEY_CALLING_PACKAGE = "package"
    private const val EXTRA_KEY_DESCRIPTION = "description"
    private const val EXTRA_PRIMARY_CATEGORY = "primary_category"
    private const val EXTRA_SECONDARY_CATEGORY = "secondary_category"

    /**
     * The function key is used only by the download path and the type key only by the list path.
     */
    private const val EXTRA_KEY_FUNCTION = "function"
    private const val EXTRA_KEY_TYPE = "type"

    private fun startLanguagePackSettings(
        context: Context,
        languagePackLanguageCodes: List<String>,
        type: String = ""
    ) {
        Log.Common.i(
            TAG,
            "startLanguagePackSettings($languagePackLanguageCodes) with type($type)"
        )
        // No component or package is set, so the intent goes to whichever activity handles this
        // action. Title, description and category labels come from this app's strings in the
        // current locale.
        val intent = Intent(LANGUAGE_PACK_SETTINGS_ACTION).apply {
            putExtra(EXTRA_KEY_CALLING_PACKAGE, context.packageName)
            putExtra(
                EXTRA_KEY_TITLE,
                context.getString(R.string.language_packs)
            )
            // Copied into an ArrayList because putStringArrayListExtra needs that type; an empty
            // list is still sent.
            putStringArrayListExtra(
                EXTRA_KEY_LOCALES,
                ArrayList(languagePackLanguageCodes)
            )
            putExtra(
                EXTRA_KEY_DESCRIPTION,
                context.getString(R.string.interpretation_language_packs_description)
            )
            putExtra(
                EXTRA_PRIMARY_CATEGORY,
                context.getString(R.string.interpretation_language_packs_primary_category_title)
            )
            putExtra(
                EXTRA_SECONDARY_CATEGORY,
                context.getString(R.string.interpretation_language_packs_secondary_category_title)
            )
            // With the default empty type the extra is left out entirely rather than sent as an
            // empty string.
            if (type.isNotEmpty()) putExtra(EXTRA_KEY_TYPE, type)
        }
        // A non-activity context without FLAG_ACTIVITY_NEW_TASK can throw here; like a missing
        // handler, that is caught and only logged.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // Failures log on the Translation channel, while the entry log above uses Common.
            Log.Translation.e(
                TAG,
                "startLanguagePackSettings failed: $e"
            )
        }
    }

    fun startLanguagePackDownload(
        context: Context,
        languagePackLanguageCode: String,
        functionName: String
    ) {
        Log.Common.i(
            TAG,
            "startLanguagePackDownload($languagePackLanguageCode)"
        )
        val intent = Intent(LANGUAGE_PACK_DOWNLOAD_ACTION).apply {
            putExtra(EXTRA_KEY_CALLING_PACKAGE, context.packageName)
            // A single code goes under the singular locale key, unlike the plural list used by the
            // settings screen; functionName is passed through unchanged.
            putExtra(EXTRA_KEY_LOCALE, languagePackLanguageCode)
            putExtra(EXTRA_KEY_FUNCTION, functionName)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.Translation.e(
                TAG,
                "startLanguagePackDownload failed: $e"
            )
        }
    }

    fun startLanguagePackSettingsForTranslation(
        context: Context,
        languagePackLanguageCodes: List<String>
    ) {
        // No type is passed, so this intent carries no type extra.
        startLanguagePackSettings(context, languagePackLanguageCodes)
    }

    @JvmStatic
    fun startLanguagePackSettingsForInterpretation(
        context: Context,
        languagePackLanguageCodes: List<String>
    ) {
        // All three pack kinds are requested in one pipe-separated type value.
        startLanguagePackSettings(
            context,
            languagePackLanguageCodes,
            "asr|tts|translation"
        )
    }
}
