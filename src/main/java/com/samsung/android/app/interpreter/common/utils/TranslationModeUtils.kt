/*
 * Chooses the translation mode: a mode set from outside in externalTranslationMode takes
 * precedence over the one stored in Repository.preferences.
 */
package com.samsung.android.app.interpreter.common.utils

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository

object TranslationModeUtils {
    private const val TAG = "TranslationModeUtils"

    /**
     * While this is non-null, the stored preference is ignored; setting it back to null restores
     * the stored mode.
     */
    var externalTranslationMode: CommonContract.TranslationMode? = null

    fun getTranslationMode(): CommonContract.TranslationMode {
        externalTranslationMode?.apply {
            Log.Common.i(TAG, "getTranslationMode returns externalTranslationMode: $externalTranslationMode")
        }
        return externalTranslationMode ?: Repository.preferences.translationMode
    }
}
