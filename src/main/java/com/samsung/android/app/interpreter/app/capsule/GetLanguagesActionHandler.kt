/*
 * Answers a request for the languages that on-device interpretation supports. Only
 * ACTION_GET_SUPPORTED_LANGUAGE_CODES is handled. It refreshes the translation languages through
 * Repository, and the reply is built only from the subscription's success or error lambda. On
 * success, each supported language-pack config becomes a LanguagePack holding its code, its name
 * shown in the caller's language and its English name. The list is serialized with Gson under
 * "Success". On error, a "Fail" result carrying the throwable's message is sent instead.
 */
package com.samsung.android.app.interpreter.app.capsule

import android.content.Context
import android.os.Bundle

import com.google.gson.Gson
import com.samsung.android.app.interpreter.app.capsule.response.ActionResult
import com.samsung.android.app.interpreter.app.capsule.response.BaseActionHandler
import com.samsung.android.app.interpreter.app.capsule.response.GetLanguagePacksResult
import com.samsung.android.app.interpreter.app.capsule.response.LanguagePack
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.utils.Extensions
import com.samsung.android.app.interpreter.common.utils.OnDeviceLangPackUtils

import java.util.Locale

import callback.ActionRunnable

class GetLanguagesActionHandler : BaseActionHandler() {
    override fun executeAction(
        context: Context?, actionName: String?,
        params: Bundle?, responseCallback: ActionRunnable?,
    ) {
        // With no callback there is nowhere to send a result, so nothing else runs.
        if (responseCallback == null) {
            Log.App.i(TAG, "responseCallback is null")
            return
        }

        Log.App.i(TAG, "action name : $actionName")

        // Other action names fall through, and the callback is never called for them.
        if (actionName == ACTION_GET_SUPPORTED_LANGUAGE_CODES) {
            // This may be null. In that case each pack's localized name stays null, while its
            // English name is still filled in.
            val bixbyLanguageCode = getParam(params, PARAM_NAME_BIXBY_LANGUAGE_CODE)

            Log.App.i(TAG, "bixbyLanguageCode : $bixbyLanguageCode")

            // The callback runs only inside one of the two subscribe lambdas, so exactly one of
            // "Success" or "Fail" is sent per refresh outcome.
            Repository.translationLanguage.refreshTranslationLanguages(
                false,
                CommonContract.App.INTERPRETER
            )
                .subscribe({
                    val languagePacks = getSupportedLanguagePackCodes(bixbyLanguageCode)
                    val result = GetLanguagePacksResult(languagePacks).apply {
                        state = "Success"
                    }
                    val resultJson = Gson().toJson(result)
                    responseCallback.onComplete(resultJson)
                }, {
                    Log.App.e(TAG, "error : $it")
                    val result = ActionResult().apply {
                        state = "Fail"
                        // The throwable's message can be null, which leaves description null in
                        // the JSON.
                        description = it.message
                    }
                    val resultJson = Gson().toJson(result)
                    responseCallback.onComplete(resultJson)
                })
        }
    }

    /**
     * Maps every config from getInterpretationSupportedLangPackConfigs to a LanguagePack in the
     * same order. A config with a null languageCode throws at the !! below, and the error ends the
     * success lambda.
     */
    private fun getSupportedLanguagePackCodes(bixbyLanguageCode: String?): List<LanguagePack> {
        return OnDeviceLangPackUtils.getInterpretationSupportedLangPackConfigs().map { langPack ->
            val languageCode = langPack.languageCode!!
            // The pack's locale is shown in the caller's locale, so the same pack gets a different
            // name for a different caller code.
            val bixbyLanguageName = bixbyLanguageCode?.let {
                with(Extensions) {
                    Locale.forLanguageTag(languageCode).getDisplayLanguageWithRegion(Locale.forLanguageTag(it))
                }
            }
            // This is always computed with the "en" locale, whatever caller code was given.
            val englishLanguageName = with(Extensions) {
                Locale.forLanguageTag(languageCode).getDisplayLanguageWithRegion(Locale.forLanguageTag("en"))
            }
            LanguagePack(
                languageCode,
                bixbyLanguageName,
                englishLanguageName
            )
        }
    }

    companion object {
        private const val TAG = "GetLanguagesActionHandler"
        const val ACTION_GET_SUPPORTED_LANGUAGE_CODES = "getSupportedLanguageCodes"
        const val PARAM_NAME_BIXBY_LANGUAGE_CODE = "bixbyLanguageCode"
    }
}
