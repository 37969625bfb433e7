/*
 * Shows short toasts for two error cases. One message comes from this module's resources, the
 * other from the common module's.
 */
package com.samsung.android.app.interpreter.translation.view

import android.content.Context
import android.widget.Toast
import com.samsung.android.app.interpreter.translation.R

object TranslationUtils {
    fun showDetectedLanguageNotSupportedToast(context: Context) {
        Toast.makeText(
            context,
            R.string.translation_detected_language_not_supported,
            Toast.LENGTH_SHORT
        ).show()
    }

    fun showGeneralErrorToast(context: Context) {
        Toast.makeText(
            context,
            com.samsung.android.app.interpreter.common.R.string.general_error_toast,
            Toast.LENGTH_SHORT
        ).show()
    }
}
