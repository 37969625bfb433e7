/*
 * Kotlin extension helpers: conditional Compose modifiers and Boolean branching, dp-to-pixel
 * conversion, locale display names, length-only masking of strings, account-type tagging,
 * localized string lookup, guarded activity launch and TextView ellipsis detection. The Chinese
 * locales zh-CN, zh-HK and zh-TW take their display names from app string resources named in
 * LOCALE_CHINESE_RESOURCE. Every other locale uses the platform's display name. Pixel conversions
 * read the system display metrics, not those of any context.
 */
package com.samsung.android.app.interpreter.common.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import android.widget.TextView

import androidx.compose.ui.Modifier

import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsungaccount.SaHelper

import java.util.Locale

import account.AccountInfo

object Extensions {
    private const val TAG = "Extensions"
    private val LOCALE_CHINESE_RESOURCE = mapOf(
        "zh-CN" to "language_display_name_cn",
        "zh-HK" to "language_display_name_hk",
        "zh-TW" to "language_display_name_tw"
    )

    /**
     * The block is applied to a fresh Modifier and then chained, so modifiers already on the
     * receiver are kept and the block only appends its own.
     */
    fun Modifier.thenIf(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier {
        return if (condition) then(modifier(Modifier)) else this
    }

    // Runs trueAction when the receiver is true, otherwise falseAction if given
    operator fun Boolean.invoke(trueAction: () -> Unit, falseAction: (() -> Unit)? = null): Unit? {
        return (this.then(trueAction) ?: falseAction)?.invoke()
    }

    /**
     * Returns param when the receiver is true, else null; a param that is itself null looks the
     * same as false to callers.
     */
    fun <T> Boolean.then(param: T): T? {
        return param.takeIf { this }
    }

    /**
     * applyDimension returns a float that toInt truncates, so at density 1.5, 3 dp gives 4.5 and
     * becomes 4.
     */
    fun Int.dpToPx(): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * Multiplies by density directly, so 10 at density 2.75 gives 27.5, truncated to 27.
     */
    fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

    fun Locale.getDisplayLanguageWithRegion(): String {
        // Lookup uses the exact tag, so zh-CN matches but a tag carrying a script, such as
        // zh-Hans-CN, falls through to displayName.
        val localeInfo = toLanguageTag()
        val localizedResString =
            LOCALE_CHINESE_RESOURCE[localeInfo]?.takeIf { it.isNotEmpty() }
        if (localizedResString != null) {
            Log.Common.e(TAG, "getDisplayLanguageWithRegion[$localizedResString]")
            val context = CommonContextHolder.getApplicationContext()
            // The resource is found by name at runtime in the app context's current locale; if the
            // name is missing, the id is 0 and getString throws.
            val id = context.resources.getIdentifier(
                localizedResString, "string", context.packageName
            )
            return context.getString(id)
        }
        return this.displayName
    }

    fun Locale.getDisplayLanguageWithRegion(locale: Locale): String {
        val tag = toLanguageTag()
        val localizedResString = LOCALE_CHINESE_RESOURCE[tag]?.takeIf { it.isNotEmpty() }
        if (localizedResString != null) {
            Log.Common.e(TAG, "getDisplayLanguageWithRegion Locale[$localizedResString]")
            val ctx = CommonContextHolder.getApplicationContext()
            // Copying the configuration and setting the target locale gives resources in that
            // locale, so the Chinese name appears in the language of locale rather than the
            // device's.
            val newConfig = Configuration(ctx.resources.configuration)
            newConfig.setLocale(locale)
            val resources = ctx.createConfigurationContext(newConfig).resources
            val id = resources.getIdentifier(
                localizedResString,
                "string",
                ctx.packageName
            )
            return resources.getString(id)
        }
        return getDisplayName(locale)
    }

    @JvmStatic
    fun String?.maskString(): String? =
        this?.let { "(length : ${it.length})" }

    fun AccountInfo.Builder.addAccountType(): AccountInfo.Builder =
        this.apply {
            // SaHelper.isB2bAccount is read at call time, so the builder records the account kind
            // as it stands then.
            this.accountType = if (SaHelper.isB2bAccount) "B2B" else "B2C"
        }

    /**
     * Builds a throwaway configuration context, so the receiver's own configuration and locale are
     * left unchanged.
     */
    fun Context.getLocalizedString(languageCode: String, resId: Int): String {
        val newConfig = Configuration(resources.configuration)
        newConfig.setLocale(Locale.forLanguageTag(languageCode))
        val newContext = createConfigurationContext(newConfig)
        val text = newContext.getString(resId)
        Log.Common.i(TAG, "localized text: $text")
        return text
    }

    fun Intent.launchSafely(context: Context) {
        try {
            // Only ActivityNotFoundException is caught; other launch failures, such as security
            // exceptions, propagate.
            context.startActivity(this)
        } catch (e: ActivityNotFoundException) {
            Log.Common.e(TAG, "Fail to start activity[$this]")
        }
    }

    fun TextView.isEllipsis(): Boolean {
        // Layout is null until the view has been laid out, and this reports false in that case.
        val layout = this.layout ?: run {
            Log.Common.i(TAG, "layout null when check ellipsis")
            return false
        }
        val count = layout.lineCount
        // Only the last line is checked; a lineCount of 0 means nothing was laid out and gives
        // false.
        return count > 0 && layout.getEllipsisCount(count - 1) > 0
    }
}
