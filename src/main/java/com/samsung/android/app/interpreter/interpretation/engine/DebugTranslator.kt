package com.samsung.android.app.interpreter.interpretation.engine

import P6.SplitRatioSpec
import android.content.Context
import com.samsung.android.app.interpreter.common.translator.OnDeviceTranslator
import java.util.Locale

/**
 * Forwards to a Translator on an on-device engine; init must be called before translate.
 */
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

    fun translate(text: String): SplitRatioSpec {
        return translator.run(text)
    }
}
