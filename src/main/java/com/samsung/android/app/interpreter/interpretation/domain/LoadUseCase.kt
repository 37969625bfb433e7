/*
 * Runs the interpreter's startup load as one RxJava chain started from a coroutine. The chain
 * refreshes the on-device translator and the translation languages, then drops from
 * languageCodesToDownload every code whose packs are all present, then reloads voice styles, then
 * runs the caller's languages update. concatArray starts each step only after the previous one
 * completes, and the first error skips the rest. The subscription goes into the injected
 * CompositeDisposable, so disposing that cancels a pending load. After success, onLoadDone runs on
 * observeScheduler, then status strings for language packs and voice styles are built on
 * ioDispatcher and saved only when they changed.
 */
package com.samsung.android.app.interpreter.interpretation.domain

import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLogContract
import com.samsung.android.app.interpreter.common.translator.OnDeviceTranslator
import com.samsung.android.app.interpreter.common.utils.OnDeviceLangPackUtils
import com.samsung.android.app.interpreter.common.utils.SamsungTtsUtil
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * languageCodesToDownload belongs to the caller and is pruned in place by
 * invalidateLanguageCodesAction, so the caller sees the removals.
 */
class LoadUseCase(
    private val compositeDisposable: CompositeDisposable,
    private val voiceStyleManager: VoiceStyleManager,
    private val languageCodesToDownload: MutableSet<String>,
    private val languagesUpdateAction: () -> Unit,
    private val exceptionConsumer: (Exception?) -> Unit,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val preferencesRepository: PreferencesRepository = Repository.preferences
) {
    /**
     * observeScheduler, which defaults to the main thread, is where onLoadDone, the completion log
     * and the error handler run.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        observeScheduler: Scheduler = AndroidSchedulers.mainThread(),
        onLoadDone: (() -> Unit)? = null
    ) {
        // The coroutine only subscribes and then ends, so cancelling coroutineScope afterwards
        // does not stop the load; only compositeDisposable does.
        coroutineScope.launch {
            Log.Interpretation.i(TAG, "load.")
            // Captured before subscribing, so the logged duration covers all four steps plus the
            // hop to observeScheduler.
            val startTime = System.currentTimeMillis()
            // On failure, exceptionConsumer receives null when the Throwable is not an Exception,
            // such as an Error.
            compositeDisposable.add(
                Completable.concatArray(
                    refresh(),
                    invalidateLanguageCodesToDownload(),
                    updateVoiceStyles(),
                    updateLanguages()
                )
                    .observeOn(observeScheduler)
                    .subscribe(
                        {
                            Log.Interpretation.i(
                                TAG,
                                "load completed : duration=${System.currentTimeMillis() - startTime}ms"
                            )
                            // onLoadDone runs before logStatus, and logStatus moves its work to
                            // ioDispatcher, so status logging never delays the caller.
                            onLoadDone?.invoke()
                            logStatus()
                        },
                        { Log.Interpretation.e(TAG, "load failed: $it"); exceptionConsumer(it as? Exception) }
                    ))
        }
    }

    private fun refresh(): Completable {
        // runCatching covers only exceptions thrown while building the chain, such as constructing
        // the translator. Errors emitted later by the returned Completables reach the subscriber's
        // error handler instead. A build failure turns this step into an empty completion, and the
        // load goes on.
        return runCatching {
            Log.Interpretation.i(TAG, "refresh()")
            // andThen subscribes to the translation-language refresh only after the translator
            // refresh completes. Which asCompletable overload applies is fixed at compile time by
            // the static type that refresh() returns.
            asCompletable(OnDeviceTranslator(
                context = CommonContextHolder.getApplicationContext()
            ).refresh())
                .andThen(
                    Repository.translationLanguage
                        .refreshTranslationLanguages(true, CommonContract.App.INTERPRETER)
                )
        }.getOrElse {
            Log.Interpretation.e(TAG, "Error on refreshing OnDeviceTranslator: ${it.message}")
            Completable.complete()
        }
    }

    // The on-device translator's refresh comes as an RxJava 3 or an RxJava 2 Completable.
    private fun asCompletable(refresh: Completable): Completable = refresh

    /**
     * Completable.fromPublisher ignores any items and passes only completion or error from the
     * RxJava 2 source through the Flowable bridge.
     */
    private fun asCompletable(refresh: io.reactivex.Completable): Completable =
        Completable.fromPublisher(refresh.toFlowable<Any>())

    /**
     * fromAction defers the work until subscription, so each action runs when concatArray reaches
     * it, on the thread where the previous step completed.
     */
    private fun updateLanguages() = Completable.fromAction {
        updateLanguagesAction()
    }

    private fun updateVoiceStyles() = Completable.fromAction { updateVoiceStylesAction() }

    private fun invalidateLanguageCodesToDownload(): Completable {
        return Completable.fromAction { invalidateLanguageCodesAction() }
    }

    private fun logLanguagePacksStatus() {
        val status = OnDeviceLangPackUtils.getAvailableInterpretationSupportedLanguageCodes()
            .joinToString { describeLanguagePackStatus(it) }
        Log.Interpretation.i(TAG, "logLanguagePacksStatus - $status")

        val key = SaLogContract.Interpretation.Status.LANGUAGE_PACKS.key
        // joinToString uses ", ", so two packs give text such as "true, false". The preference is
        // written only when that text differs from the stored value.
        if (status != preferencesRepository.getSaStatusLogValue(key)) {
            preferencesRepository.setSaStatusLogValue(key, status)
        }
    }

    private fun logVoiceStylesStatus() {
        val availableVoices = SamsungTtsUtil.getAvailableVoices()
        // Each entry reads code:displayName, or code:None when getCurrentVoiceStyleVariant returns
        // null for that code.
        val status = voiceStyleManager.getLangPackLanguageCodes().joinToString {
            "$it:${voiceStyleManager.getCurrentVoiceStyleVariant(it, availableVoices)?.displayName ?: "None"}"
        }
        Log.Interpretation.i(TAG, "logVoiceStylesStatus - $status")

        val key = SaLogContract.Interpretation.Status.VOICE_STYLES.key
        if (status != preferencesRepository.getSaStatusLogValue(key)) {
            preferencesRepository.setSaStatusLogValue(key, status)
        }
    }

    private fun logStatus() {
        // A new scope, not tied to any lifecycle, runs both status logs one after the other on
        // ioDispatcher.
        CoroutineScope(ioDispatcher).launch {
            logLanguagePacksStatus()
            logVoiceStylesStatus()
        }
    }

    private companion object {
        private const val TAG = "LoadUseCase"

        /** invalidateLanguageCodesAction's removeIf test; FunctionDispatcher calls it too. */
        @JvmStatic
        fun isLanguagePackReady(it: String): Boolean {
            val isLanguagePackReady = OnDeviceLangPackUtils.isAllNecessaryLanguagePacksAvailable(it)
            Log.Interpretation.d(
                TAG, "remove $it from languageCodesToDownload if it's available: "
                        + isLanguagePackReady
            )
            return isLanguagePackReady
        }

        /** logLanguagePacksStatus' text of one pack; FunctionDispatcher calls it too. */
        @JvmStatic
        fun describeLanguagePackStatus(it: Pair<String?, Boolean>): CharSequence = it.second.toString()
    }

    /** updateLanguages' action: runs the languages update. */
    fun updateLanguagesAction() {
        languagesUpdateAction()
    }

    /** updateVoiceStyles' action: loads the voice styles. */
    fun updateVoiceStylesAction() {
        voiceStyleManager.loadData()
    }

    /** invalidateLanguageCodesToDownload's action: drops the codes whose packs are all available. */
    fun invalidateLanguageCodesAction() {
        Log.Interpretation.i(TAG, "invalidateLanguageCodesToDownload: $languageCodesToDownload")
        // Runs after the refresh steps in the chain, so the checks use refreshed pack data. An
        // empty set makes this a no-op.
        languageCodesToDownload.removeIf { isLanguagePackReady(it) }
    }
}
