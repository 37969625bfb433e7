/*
 * Runs translation and language detection on the device through NeuralTranslator, wrapping its
 * callbacks in RxJava types. getTranslatedText streams partial results as growing strings.
 * detectLanguage falls back to identifyLanguageCode when detection returns an empty code, and
 * refresh, clear and close act on the shared translator. By default the constructor also creates
 * an NmtPackageReplacedReceiver for the same translator, so the translator is cleared whenever
 * that package is replaced; close releases the translator and unregisters that receiver.
 */
package com.samsung.android.app.interpreter.common.translator

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsungaccount.SaHelper
import com.samsung.android.app.interpreter.common.utils.AiFeature
import com.samsung.android.app.interpreter.common.utils.Extensions.addAccountType
import com.samsung.android.app.interpreter.common.utils.Extensions.maskString
import com.samsung.android.sdk.scs.ai.translation.NeuralTranslator
import com.samsung.android.sdk.scs.ai.translation.TranslationRequest
import com.samsung.android.sdk.scs.base.tasks.ControlTask
import account.AccountInfo
import translation.TranslationErrorListener
import translation.TranslationListener
import translation.TranslationParams

class OnDeviceTranslator @JvmOverloads constructor(
    private val context: Context,
    private val isContextualModeSupported: Boolean = AiFeature.CONTEXTUAL_MODE.isSupported,
    private val neuralTranslator: NeuralTranslator = NeuralTranslator(context),
    private val nmtPackageReplacedReceiver: NmtPackageReplacedReceiver? = NmtPackageReplacedReceiver(context, neuralTranslator)
) {
    companion object {

        private const val TAG = "OnDeviceTranslator"
    }

    fun getTranslatedText(
            text: String,
            sourceLanguageCode: String,
            targetLanguageCode: String,
            caller: CommonContract.App,
            formality: Boolean = false,
            useContextualMode: Boolean = false,
            endOfStream: Boolean = false
        ): Observable<String> {

        // The buffer, request id and parameter builder are made when getTranslatedText is called,
        // not on subscription, so every subscription to the returned Observable shares them.
        val stringBuffer = StringBuffer()
        // The current time in milliseconds, as a string, serves as the request id.
        val requestString = System.currentTimeMillis().toString()
        Log.Common.i(TAG, "getTranslatedText from $sourceLanguageCode to $targetLanguageCode | $useContextualMode | $endOfStream")
        Log.Common.i(TAG, "getTranslatedText inputText: ${text.maskString()}")
        val requestEventTime = System.currentTimeMillis()
        val paramsBuilder = TranslationParams.Builder().apply {
            this.text = text
            sourceLanguage = sourceLanguageCode
            targetLanguage = targetLanguageCode
            requestId = requestString
            this.formality = formality
            cached = false
            // The contextual domain and endOfStream apply only when the caller asks for contextual
            // mode and the feature is supported. With useContextualMode true on an unsupported
            // device, the request goes out without a domain and endOfStream is dropped.
            if (useContextualMode && isContextualModeSupported) {
                domain = "contextual"
                this.endOfStream = endOfStream
            }
        }
        return Observable.create<String> { emitter ->
            val appInfo = getAppInfo(caller)
            val translationParams = paramsBuilder.build()
            val translationRequest = TranslationRequest()
            translationRequest.params = translationParams
            // Partial results arrive one by one; each emission carries the whole text received so far.
            translationRequest.listener = TranslationListener { result ->
                val isComplete = result.enabled
                val recvText = result.text
                Log.Common.i(TAG, "getTranslatedText onSuccess - isComplete($isComplete): ${recvText.maskString()}")
                stringBuffer.append(recvText)
                emitter.onNext(stringBuffer.toString())
                if (isComplete) {
                    emitter.onComplete()

                    // Latency is logged only when the final chunk has non-blank text.
                    if (recvText.trim().isNotEmpty()) {
                        Log.Latency.i(TAG, "Translate duration : ${System.currentTimeMillis() - requestEventTime} ms")
                    }
                }
            }
            translationRequest.errorListener = TranslationErrorListener { errorCode ->
                Log.Common.e(TAG, "getTranslatedText onError = $errorCode")
                // The error code is passed on as the exception message.
                emitter.onError(Exception(errorCode.toString()))
            }
            neuralTranslator.translate(appInfo, translationRequest)
        }
    }

    fun detectLanguage(text: String): Single<String> {
        return Single.create<String> { emitter ->
            neuralTranslator.detectLanguage(text).addTaskCallback { task ->
                if (task.isSuccessful) {
                    // A null result is treated as empty, which triggers the identifyLanguage
                    // fallback.
                    val result = task.result as String? ?: ""
                    Log.Common.i(TAG, "detectLanguage onSuccess: $result")
                    if (result.isEmpty()) {
                        // The emitter is handed on, so this Single finishes from the fallback
                        // task's callback instead of here.
                        identifyLanguageCode(text, emitter)
                    } else {
                        emitter.onSuccess(result)
                    }
                } else {
                    emitter.onError(task.exception!!)
                }
            }
        }
    }

    fun refresh(): Completable {
        return Completable.create { emitter ->
            neuralTranslator.refresh().addTaskCallback {
                Log.Common.i(TAG, "refresh completed - isSuccessful:${it.isSuccessful}")
                // Completes whether or not the refresh succeeded, so this Completable never
                // signals an error.
                emitter.onComplete()
            }
        }
    }

    fun clear() {
        Log.Common.i(TAG, "clear.")
        neuralTranslator.clear()
    }

    fun close() {
        Log.Common.i(TAG, "close.")
        neuralTranslator.close()
        nmtPackageReplacedReceiver?.unregisterReceiver()
    }

    /**
     * detectLanguage ignores the returned task and relies on the emitter instead.
     */
    private fun identifyLanguageCode(text: String, emitter: SingleEmitter<String>): ControlTask<String> {
        val task = neuralTranslator.identifyLanguage(text)
        task.addTaskCallback { identifyTask ->
            if (identifyTask.isSuccessful) {
                val identifyResult = identifyTask.result as String? ?: ""
                Log.Common.i(TAG, "detectLanguage(using identifyLanguage(String)) onSuccess: $identifyResult")
                emitter.onSuccess(identifyResult)
            } else {
                emitter.onError(identifyTask.exception!!)
            }
        }
        return task
    }

    private fun getAppInfo(caller: CommonContract.App): AccountInfo {
        val account = AccountInfo.Builder().addAccountType().also {
            // Only interpreter requests carry the stored account user id; translator requests are
            // built without a user id.
            if (caller == CommonContract.App.INTERPRETER) {
                it.userId = SaHelper.storedUserId
            }
        }.build()
        return account
    }
}
