/*
 * Thin wrapper that builds its own Translator over a new OnDeviceTranslator; init() must set both
 * locales before translate(), which always runs with endOfStream left false.
 */
package com.samsung.android.app.interpreter.interpretation.engine

import android.content.Context
import com.samsung.android.app.interpreter.common.translator.OnDeviceTranslator
import io.reactivex.rxjava3.core.Single
import java.util.Locale

internal class DebugTranslator(context: Context) {
    private val translator = Translator(OnDeviceTranslator(context))

    fun clear() {
        translator.clear()
    }

    fun close() {
        translator.close()
    }

    fun init(source: Locale, target: Locale) {
        translator.init(source, target)
    }

    fun translate(text: String): Single<String> {
        return translator.run(text)
    }
}
