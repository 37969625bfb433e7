/*
 * Translates one piece of text through the ScsTranslator cloud service and exposes the answer as
 * an RxJava Observable. getTranslatedText builds an AccountInfo for the calling app with
 * getAppInfo and sends the text as a one-element list. It then turns the task callback into a
 * single emission followed by completion, or into an error.
 */
package com.samsung.android.app.interpreter.common.translator

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.Extensions.addAccountType
import com.samsung.android.app.interpreter.common.utils.Extensions.maskString
import com.samsung.android.app.interpreter.common.utils.HashUtils
import com.samsung.android.app.interpreter.common.utils.PackageUtils
import account.AccountInfo
import language.ScsTranslator

class CloudTranslator(private val context: Context, private val translator: ScsTranslator = ScsTranslator(context)) {
    companion object {

        const val TAG = "CloudTranslator"
    }

    fun getTranslatedText(
        text: String,
        sourceLanguageCode: String,
        targetLanguageCode: String,
        caller: CommonContract.App
    ): Observable<String> {
        Log.Common.i(TAG, "getTranslatedText from $sourceLanguageCode to $targetLanguageCode")
        Log.Common.i(TAG, "getTranslatedText inputText: ${text.maskString()}")
        // The request is sent only when the Observable is subscribed, and it is sent again for
        // each new subscription, since the create block runs per subscriber.
        val observable = Observable.create<String> { emitter ->
                translator.translate(
                    getAppInfo(caller),
                    listOf(text),
                    sourceLanguageCode,
                    targetLanguageCode
                ).addTaskCallback { task ->
                    if (task.isSuccessful) {
                        val result = task.result
                        // Only the first element of the result list is used. A null or empty list,
                        // or a null first element, becomes an error: an empty list, for example,
                        // logs size 0 and emits the Wrong result exception.
                        if (result != null && result.isNotEmpty() && result[0] != null) {
                            // A null text field still counts as success and emits an empty string.
                            val translatedText = result[0].text ?: ""
                            Log.Common.i(TAG, "getTranslatedText onSuccess: ${translatedText.maskString()}")
                            emitter.onNext(translatedText)
                            emitter.onComplete()
                        } else {
                            Log.Common.e(TAG, "getTranslatedText onError: Wrong result ${task.result?.size}")
                            emitter.onError(Exception("CloudTranslator.getTranslatedText: Wrong result"))
                        }
                    } else {
                        Log.Common.e(TAG, "getTranslatedText onError: ${task.exception}")
                        emitter.onError(task.exception!!)
                    }
                }
        }
        return observable
    }

    private fun getAppInfo(caller: CommonContract.App): AccountInfo {
        // The key string depends only on the caller. It is hashed into the account's hash field,
        // while the access token is set to the app's package signature.
        val accessToken = when (caller) {
            CommonContract.App.TRANSLATOR -> "YOUR_TRANSLATOR_APP_KEY"
            CommonContract.App.INTERPRETER -> "YOUR_INTERPRETER_APP_KEY"
        }
        val account = AccountInfo.Builder().addAccountType().also {
            it.hash = HashUtils.getLongHash(accessToken) ?: ""
            it.accessToken = PackageUtils.getSignature(context)
        }.build()
        return account
    }
}
