/*
 * Keeps the list of languages supported for translation by fetching a configuration through an SDK
 * executor, and caches that list both in memory and in preferences. refreshTranslationLanguages
 * either serves a non-empty cached list at once and refreshes it in the background, or returns a
 * Completable that finishes only after the fetch. The fetch keeps the config whose model type is
 * OPEN_API and whose domain is TRANSLATION, and saveTranslationLanguages writes its languages to
 * the field and to preferences together. On a device network error it falls back to the stored
 * list, or to a bundled asset when nothing is stored. getTranslationLanguages reads the in-memory
 * field, so it returns an empty list until a refresh or fallback fills it.
 */
package com.samsung.android.app.interpreter.common.repository

import account.AccountInfo
import account.ErrorType
import account.NetworkException
import auth.AuthType
import com.google.gson.Gson
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.CommonContract.App
import com.samsung.android.app.interpreter.common.CommonContract.Domain
import com.samsung.android.app.interpreter.common.CommonContract.ModelType
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguagesResponse
import com.samsung.android.app.interpreter.common.utils.Extensions.addAccountType
import com.samsung.android.app.interpreter.common.utils.HashUtils
import com.samsung.android.app.interpreter.common.utils.PackageUtils
import com.samsung.android.sdk.scs.ai.language.service.ConfigurationRunnable
import com.samsung.android.sdk.scs.ai.language.service.ConfigurationServiceExecutor
import com.samsung.android.sdk.scs.base.tasks.ControlTask
import header.AuthHeaderBuilder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import app.logging.TraceLog

open class TranslationLanguageRepositoryImpl : TranslationLanguageRepository {
    /**
     * In-memory copy returned by getTranslationLanguages; it is replaced only by the stored-data
     * path, saveTranslationLanguages, or the network-error fallback.
     */
    private var translationLanguages: List<TranslationLanguage> = emptyList()

    override fun refreshTranslationLanguages(allowUsingStoredData: Boolean, caller: App): Completable {
        Log.Common.i(
            TAG,
            "refreshTranslationLanguages, allowUsingStoredData : $allowUsingStoredData, caller : $caller"
        )

        if (allowUsingStoredData) {
            // Memory is checked before preferences: an empty in-memory list, as on the first call
            // after process start, falls through to the stored list.
            val storedLanguages = translationLanguages.takeIf { it.isNotEmpty() }
                ?: Repository.preferences.translationLanguages

            Log.Common.i(TAG, "storedLanguages : $storedLanguages")

            if (storedLanguages.isNotEmpty()) {
                Log.Common.i(TAG, "uses stored translation languages first, then fetch for next session")
                translationLanguages = storedLanguages
                // Starts a background fetch that refreshes memory and preferences for later calls;
                // the Completable returned next completes immediately whatever that fetch does,
                // and its errors are only logged.
                fetchTranslationLanguagesForNextSession(caller = caller)
                return Completable.complete()
            }
        }

        // Reached when stored data is not allowed or none exists, so the caller waits on the real
        // fetch and sees its errors.
        return fetchTranslationLanguagesFromSdk(caller = caller)
    }

    override fun getTranslationLanguages(): List<TranslationLanguage> {
        return translationLanguages
    }

    private fun fetchTranslationLanguagesForNextSession(caller: App) {
        // Subscribing here starts the fetch at once; its outcome is never passed back to
        // refreshTranslationLanguages.
        fetchTranslationLanguagesFromSdk(caller = caller)
            .subscribe(
                {
                    Log.Common.i(TAG, "fetchTranslationLanguagesForNextSession, onSuccess")
                },
                {
                    Log.Common.e(TAG, "fetchTranslationLanguagesForNextSession, onError : $it")
                }
            )
    }

    private fun saveTranslationLanguages(languagesFromApi: List<TranslationLanguage>) {
        translationLanguages = languagesFromApi
        // Both are written together, so a later call with allowUsingStoredData finds the same list
        // in preferences even after memory is cleared.
        Repository.preferences.translationLanguages = languagesFromApi
    }

    private fun fetchTranslationLanguagesFromSdk(caller: App): Completable {
        Log.Common.i(TAG, "fetchTranslationLanguagesFromSdk(), caller : $caller")
        // Completable.create is lazy: the request is built and executed only on subscription, once
        // per subscriber.
        return Completable.create { emitter ->
            val context = CommonContextHolder.getApplicationContext()

            TraceLog.log("Configuration", "Configuration")
            val configurationServiceExecutor = ConfigurationServiceExecutor(context)
            val appInfo = getAppInfo(caller)

            // Build the configuration request with the app's auth headers and run it
            val runnable = ConfigurationRunnable()
            runnable.n = HashMap()
            runnable.o = configurationServiceExecutor
            runnable.n = AuthHeaderBuilder(appInfo).build(configurationServiceExecutor.n)
            runnable.p = AuthType.APP
            configurationServiceExecutor.execute(runnable)
            val task = runnable.task
            // The callback is the only place the emitter is terminated; each branch below calls
            // exactly one of onComplete or onError.
            task.addTaskCallback { task: ControlTask<String?> ->
                Log.Common.i(TAG, "isSuccessful : ${task.isSuccessful}")
                if (task.isSuccessful) {
                    val response = task.result
                    if (response != null) {
                        try {
                            Log.Common.i(TAG, "Configuration.getConfig from SCS sdk : $response")
                            val responseObject =
                                Gson().fromJson(response, TranslationLanguagesResponse::class.java)
                            // Only the first config matching both OPEN_API and TRANSLATION counts;
                            // a missing config list, no match, or null supportedLanguages all give
                            // an empty list, which is still saved and replaces any earlier list.
                            val languagesFromApi = responseObject.translationLanguageConfigs
                                ?.find {
                                    it.modelType == ModelType.OPEN_API.value &&
                                            it.domain == Domain.TRANSLATION.value
                                }?.supportedLanguages
                                ?: emptyList()
                            saveTranslationLanguages(languagesFromApi)
                            emitter.onComplete()
                        } catch (e: Exception) {
                            // Parse failures such as malformed JSON surface as an error on the
                            // Completable, and nothing is saved.
                            emitter.onError(e)
                        }
                    } else {
                        // A successful task with a null result is still treated as a failure.
                        emitter.onError(Throwable("task.result is null"))
                    }
                } else {
                    handleException(task, emitter)
                }
            }
        }
    }

    private fun getAppInfo(caller: App): AccountInfo {
        // The when is exhaustive over App, so a new App value needs its own branch here.
        val appId = when (caller) {
            App.TRANSLATOR -> "YOUR_TRANSLATOR_APP_ID"
            App.INTERPRETER -> "YOUR_INTERPRETER_APP_ID"
        }
        val builder = AccountInfo.Builder().addAccountType().apply {
            hash = HashUtils.getLongHash(appId) ?: ""
            signature =
                PackageUtils.getSignature(CommonContextHolder.getApplicationContext())
        }
        return AccountInfo(builder)
    }

    private fun handleException(task: ControlTask<String?>, emitter: CompletableEmitter) {
        val exception = task.exception
        // Only a NetworkException with DEVICE_NETWORK_ERROR is tolerated; every other failure is
        // forwarded to the emitter.
        if (exception is NetworkException) {
            if (exception.errorType == ErrorType.DEVICE_NETWORK_ERROR) {
                Log.Common.w(
                    TAG,
                    "${exception.errorType} is ignored. ${exception.message}"
                )
                // The fallback reads preferences, not the in-memory field, and the Completable
                // then completes normally, so subscribers see the same result as a fresh fetch.
                val savedTranslationLanguages = Repository.preferences.translationLanguages

                val message: String = if (savedTranslationLanguages.isEmpty()) {
                    // 저장된 언어 없음 -> 기본 번역 언어 목록 사용
                    saveTranslationLanguages(getDefaultTranslationLanguages())
                    "Use defaultTranslationLanguages()"
                } else {
                    // 저장된 번역 언어 사용
                    translationLanguages = savedTranslationLanguages
                    "Use saved TranslationLanguages"
                }
                Log.Common.i(TAG, message)
                emitter.onComplete()
            } else {
                // A null exception is replaced by a generic Exception so onError always receives a
                // Throwable.
                emitter.onError(task.exception ?: Exception("onComplete() was called, but isSuccessful is false"))
            }
        } else {
            emitter.onError(task.exception ?: Exception("onComplete() was called, but isSuccessful is false"))
        }
    }

    private fun getDefaultTranslationLanguages(): List<TranslationLanguage> {
        Log.Common.i(TAG, "getDefaultTranslationLanguages()")
        // Applies the same OPEN_API and TRANSLATION selection to a bundled asset; any open or
        // parse failure yields an empty list, which handleException then saves as the current
        // list.
        return try {
            CommonContextHolder.getApplicationContext()
                .resources.assets.open("translation_supported_languages_sample.json")
                .bufferedReader()
                .use { reader ->
                    val responseObject = Gson().fromJson(
                        reader,
                        TranslationLanguagesResponse::class.java
                    )
                    responseObject.translationLanguageConfigs
                        ?.find {
                            it.modelType == ModelType.OPEN_API.value &&
                                    it.domain == Domain.TRANSLATION.value
                        }?.supportedLanguages
                        ?: emptyList()
                }
        } catch (e: Exception) {
            Log.Common.e(TAG, "failed to get translation supported languages from scs, error : $e")
            emptyList()
        }
    }

    companion object {
        private const val TAG = "TranslationLanguageRepositoryImpl"
    }
}
