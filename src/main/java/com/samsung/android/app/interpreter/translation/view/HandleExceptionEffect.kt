/*
 * Routes a translation failure to the callback that matches its kind, and does nothing when the
 * exception is null. Each non-null exception first triggers onHandleExceptionStart. Translation
 * errors are then split by their message, while result errors and all other throwables each go to
 * their own callback.
 */
package com.samsung.android.app.interpreter.translation.view

import android.content.Context
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.translation.model.TranslationManager
import errors.ResultException

/**
 * Dispatches a translation failure to the callback that matches its kind.
 */
internal fun handleExceptionEffect(
    exception: Throwable?,
    onHandleExceptionStart: () -> Unit,
    context: Context,
    onHandleExceptionDone: () -> Unit,
    onLangPackUnavailable: (List<String>) -> Unit,
    onLangPackUnsupported: (List<String>) -> Unit,
    onResultException: (ResultException) -> Unit,
    onOtherException: (Throwable) -> Unit,
) {
    exception?.let { it ->
        onHandleExceptionStart()
        when (it) {
            is TranslationManager.TranslationException -> {
                // The erroneous languages are logged for every translation error, whatever its
                // message.
                Log.Translation.e("TranslationScreen", "TranslationException, erroneousLanguages:${it.erroneousLanguages}")
                // Both on-device unsupported cases show the same toast and call
                // onHandleExceptionDone at once. A message matching none of the four cases falls
                // to else, and no further callback is called here after the start callback.
                when (it.message) {
                    "LANGPACK_UNAVAILABLE" -> {
                        onLangPackUnavailable(it.erroneousLanguages)
                    }
                    "UNSUPPORTED_ONDEVICE_LANGUAGE" -> {
                        TranslationUtils.showDetectedLanguageNotSupportedToast(context)
                        onHandleExceptionDone()
                    }
                    "UNSUPPORTED_LANGUAGE" -> {
                        onLangPackUnsupported(it.erroneousLanguages)
                    }
                    "UNSUPPORTED_ONDEVICE_LANGUAGE_SWAP" -> {
                        TranslationUtils.showDetectedLanguageNotSupportedToast(context)
                        onHandleExceptionDone()
                    }
                    else -> Unit
                }
            }
            is ResultException -> {
                onResultException(it)
            }
            else -> {
                onOtherException(it)
            }
        }
    }
}
