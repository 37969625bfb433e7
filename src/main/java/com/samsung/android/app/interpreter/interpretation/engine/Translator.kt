/*
 * Translates text between two locales with an on-device translator, first turning each locale into
 * that translator's language code. init() must set both locales before run(). run() looks up both
 * codes, fails or returns the input unchanged when it cannot or need not translate, and otherwise
 * starts the translator and reduces its stream to the last emission on the IO scheduler. clear()
 * and close() pass straight to the wrapped translator.
 */
package com.samsung.android.app.interpreter.interpretation.engine

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage
import com.samsung.android.app.interpreter.common.translator.OnDeviceTranslator
import com.samsung.android.app.interpreter.common.utils.TranslationLanguageUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

internal class Translator(private val translator: OnDeviceTranslator) {
    companion object {
        private const val TAG = "Translator"
    }

    /**
     * Loaded from the repository on the first code lookup, not at construction.
     */
    private val translationLanguages: List<TranslationLanguage> by lazy {
        Repository.translationLanguage.getTranslationLanguages()
    }

    /**
     * Unset until init(); calling run() before init() throws UninitializedPropertyAccessException.
     */
    private lateinit var sourceLocale: Locale
    private lateinit var targetLocale: Locale

    /**
     * Caches only codes that were found; a locale with no match is looked up again on every call.
     */
    private val languageCodeMap = mutableMapOf<Locale, String>()

    private fun getOnDeviceLanguageCode(locale: Locale): String {
        var languageCode = languageCodeMap[locale]

        if (languageCode == null) {
            Log.Interpretation.i(
                TAG,
                "languageCodeMap has no ${locale.toLanguageTag()}"
            )
            languageCode = getTranslationLanguage(locale)?.onDeviceLanguageCode

            if (languageCode != null) {
                Log.Interpretation.i(TAG, "Add $languageCode to languageCodeMap.")
                languageCodeMap[locale] = languageCode
            } else {
                // An empty code marks an unsupported locale, which run() turns into an error.
                languageCode = ""
            }
        }

        Log.Interpretation.i(
            TAG,
            "getOnDeviceLanguageCode(${locale.toLanguageTag()}): $languageCode"
        )
        return languageCode
    }

    private fun getTranslationLanguage(locale: Locale): TranslationLanguage? {
        return TranslationLanguageUtils.getTranslationLanguageMatchedToLocale(translationLanguages, locale)
    }

    fun clear() {
        translator.clear()
    }

    fun close() {
        translator.close()
    }

    fun init(source: Locale, target: Locale) {
        this.sourceLocale = source
        this.targetLocale = target
    }

    fun run(input: String, endOfStream: Boolean = false): Single<String> {
        // Both lookups and the getTranslatedText call happen on the caller's thread during run();
        // only the subscription to the result moves to Schedulers.io().
        val sourceCode = getOnDeviceLanguageCode(sourceLocale)
        val targetCode = getOnDeviceLanguageCode(targetLocale)

        // An unsupported locale yields an error Single, delivered to the subscriber rather than
        // thrown here.
        if (sourceCode.isEmpty() || targetCode.isEmpty()) {
            return Single.error(
                Exception(
                    "Invalid source(${sourceLocale.toLanguageTag()}) " +
                            "or target(${targetLocale.toLanguageTag()}) Locale."
                )
            )
        } else if (sourceCode == targetCode) {
            // When both locales map to the same code, the input comes back untouched without
            // calling the translator.
            return Single.just(input)
        }

        val outputFlowable = translator.getTranslatedText(
            input, sourceCode, targetCode, CommonContract.App.INTERPRETER, true, true, endOfStream
        )

        // Translation runs on a background scheduler; each emission carries the whole text so far,
        // so the last one is the result
        val source = lastText(outputFlowable)
        val scheduler = Schedulers.io()
        return source.subscribeOn(scheduler)
    }

    // The on-device translator hands its stream out as an RxJava 3 or an RxJava 2 Observable;
    // either way the last emission is the result.
    private fun lastText(output: io.reactivex.rxjava3.core.Observable<String>): Single<String> =
        output.lastOrError()

    /**
     * lastOrError fails with NoSuchElementException if the stream completes without emitting; the
     * RxJava 2 result is bridged to an RxJava 3 Single through a Flowable publisher.
     */
    private fun lastText(output: io.reactivex.Observable<String>): Single<String> =
        Single.fromPublisher(output.lastOrError().toFlowable())
}
