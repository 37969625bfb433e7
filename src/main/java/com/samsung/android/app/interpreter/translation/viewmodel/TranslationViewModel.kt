/*
 * Holds the state of a text translation screen and drives it through RxJava Completables that read
 * and write private MutableStateFlows. User actions, refreshes and language-pack changes each
 * build a deferred chain and hand it to subscribe, which records any failure in the exception
 * flow. The main path is load: refresh the translation service and the language list, drop queued
 * codes whose packs are now available, resolve the source and target languages, detect the source
 * language when it is "auto", and translate into targetText. Language codes are taken from
 * ExternalParams first, then stored preferences, then fixed fallbacks. The dialog item lists are
 * rebuilt after each language change.
 */
package com.samsung.android.app.interpreter.translation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.CommonContract.TranslationMode
import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.vo.TranslationLanguage
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.common.utils.Extensions.maskString
import com.samsung.android.app.interpreter.common.utils.TranslationLanguageUtils
import com.samsung.android.app.interpreter.common.utils.TranslationModeUtils
import com.samsung.android.app.interpreter.translation.domain.LanguageCodeUseCase
import com.samsung.android.app.interpreter.translation.domain.LanguageDialogUseCase
import com.samsung.android.app.interpreter.translation.domain.PreferenceUseCase
import com.samsung.android.app.interpreter.translation.domain.RepositoryUseCase
import com.samsung.android.app.interpreter.translation.model.TranslationManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Callers read state only through the StateFlow getters and change it only through the public on…
 * and set… methods; the private flows are never handed out writable.
 */
class TranslationViewModel(
    private val translationManager: TranslationManager,
    private val preferenceUseCase: PreferenceUseCase,
    private val repositoryUseCase: RepositoryUseCase,
    private val languageDialogUseCase: LanguageDialogUseCase,
    private val languageCodeUseCase: LanguageCodeUseCase
) : ViewModel() {
    companion object {
        private const val TAG = "TranslationViewModel"

        /** subscribe's completion: logs it and runs the caller's onComplete, if any. */
        @JvmStatic
        fun onSubscribeCompleted(what: String, onComplete: (() -> Unit)?) {
            Log.Translation.i(TAG, "subscribe $what completed.")
            onComplete?.invoke()
        }

        /** load's refresh doOnError and detectLanguageFromSourceText's doOnError; FunctionDispatcher calls them too. */
        @JvmStatic
        fun onRefreshError(it: Throwable) {
            Log.Translation.e(TAG, "refresh failed: $it")
        }

        /**
         * Only logs; the error keeps flowing downstream to subscribe's failure handler, which
         * stores it.
         */
        @JvmStatic
        fun onDetectLanguageError(error: Throwable) {
            Log.Translation.e(TAG, "detectLanguage failed: $error")
        }
    }

    /**
     * Holds every subscription made by subscribe and refreshOnLangPackInstalled; clear() disposes
     * them but leaves the container usable, so subscriptions made after clearDisposables still
     * run.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each private MutableStateFlow is paired with a read-only view returned by a getter; a
     * StateFlow ignores an assignment equal to its current value, so collectors see only changes.
     */
    private val _sourceText = MutableStateFlow("")
    private val sourceText = _sourceText.asStateFlow()

    private val _targetText = MutableStateFlow("")
    private val targetText = _targetText.asStateFlow()

    /**
     * These flows hold language tags; the source may hold "auto", and detectedSourceLang then
     * carries the code actually used for translation.
     */
    private val _selectedSourceLang = MutableStateFlow("")
    private val _selectedTargetLang = MutableStateFlow("")
    private val _detectedSourceLang = MutableStateFlow("")
    private val selectedSourceLang = _selectedSourceLang.asStateFlow()
    private val selectedTargetLang = _selectedTargetLang.asStateFlow()
    private val detectedSourceLang = _detectedSourceLang.asStateFlow()

    /**
     * Starts true; onTranslateClicked sets it false for empty input, and onTranslated sets it to
     * whether the result is non-empty.
     */
    private val _copyButtonEnabled = MutableStateFlow(true)
    private val copyButtonEnabled = _copyButtonEnabled.asStateFlow()

    /**
     * Only ever set to true, by onRefreshScreenDone; this class never resets it.
     */
    private val _refreshDone = MutableStateFlow(false)
    private val refreshDone = _refreshDone.asStateFlow()

    /**
     * Dialog item lists, replaced as a whole by updateSourceLanguages and updateTargetLanguages
     * and returned as-is by the getters; they stay empty until the first update.
     */
    private var _recentSourceLanguages: List<LanguageSelectionDialogItem> = emptyList()
    private var _availableSourceLanguages: List<LanguageSelectionDialogItem> = emptyList()

    private var _recentTargetLanguages: List<LanguageSelectionDialogItem> = emptyList()
    private var _availableTargetLanguages: List<LanguageSelectionDialogItem> = emptyList()

    /**
     * Last error from a failed subscribe, a failed lang-pack refresh or handleError; null means
     * none. invalidateLangPackException clears it only for the LANGPACK_UNAVAILABLE case.
     */
    private val _exception = MutableStateFlow<Throwable?>(null)
    private val exception = _exception.asStateFlow()

    /**
     * Codes queued for pack download. getLanguageCodesToDownload shares the set by reference,
     * invalidateLanguageCodesDeferred prunes codes whose packs became available, and
     * setTargetLanguageToDefault removes one.
     */
    private val languageCodesToDownload: MutableSet<String> = mutableSetOf()

    // When true, the target language is kept after the source language has been detected.
    private var doNotAdjustTargetLanguageOnSourceLanguageDetected = false

    /**
     * A non-empty code here wins over the stored preference and is not written back to it.
     * Changing that language by user action or by swap empties the code.
     */
    private val externalParams = ExternalParams()

    /**
     * True only in ONDEVICE_ONLY mode.
     */
    fun needsMoreMenuInLanguageSelectionDialog() =
        TranslationModeUtils.getTranslationMode() == TranslationMode.ONDEVICE_ONLY

    /**
     * Seeds the flows before any refresh, so setExternalParams must be called first for external
     * codes to apply. With no external code and no stored preference, the source starts as "auto"
     * and the target as "en".
     */
    fun initializeOnCreate(text: String) {
        _sourceText.value = text
        _selectedSourceLang.value = getInitialSourceLanguageCode()
        _selectedTargetLang.value = getInitialTargetLanguageCode()
    }

    /**
     * The assignment runs in viewModelScope, so it lands on the main dispatcher. It only replaces
     * the text and starts no translation.
     */
    fun onNewIntent(text: String) {
        viewModelScope.launch {
            _sourceText.value = text
        }
    }

    // Refreshes the translation languages, then detects the source language and translates.
    fun onRefreshScreen(
        doNotAdjustTargetLanguageOnSourceLanguageDetected: Boolean = false,
        onLoadDone: (() -> Unit)? = null
    ) {
        // load stores the flag on the instance, so it also governs later detections until the next
        // refresh.
        return load(doNotAdjustTargetLanguageOnSourceLanguageDetected, onLoadDone)
    }

    fun onRefreshScreenDone() {
        _refreshDone.value = true
    }

    /**
     * Disposes all running subscriptions, which cancels any pending refresh, detection or
     * translation; the ViewModel stays usable.
     */
    fun clearDisposables() {
        compositeDisposable.clear()
    }

    /**
     * Chains are disposed before translationManager is closed, so their callbacks stop before the
     * manager goes away.
     */
    public override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        translationManager.close()
    }

    fun setExternalParams(
        sourceLanguageCode: String,
        targetLanguageCode: String,
        translationMode: TranslationMode? = null
    ) {
        // translationMode is not kept on the object: ExternalParams forwards it to
        // TranslationModeUtils.externalTranslationMode, so passing null clears that shared mode.
        externalParams.apply {
            sourceLangCode = sourceLanguageCode
            targetLangCode = targetLanguageCode
            this.translationMode = translationMode
        }
    }

    /**
     * doOnError also calls doOnComplete, so the caller's end-of-work callback runs on success and
     * on failure. The unsupported-language exception thrown by swapLanguages arrives here as such
     * an error.
     */
    fun onSwapClicked(doOnSubscribe: () -> Unit, doOnComplete: () -> Unit) {
        subscribe(
            "handleSwapClick",
            handleSwapClick()
                .doOnSubscribe { doOnSubscribe() }
                .doOnComplete { doOnComplete() }
                .doOnError { doOnComplete() }
        )
    }

    // Called when the user changes the source language: detects the source language and translates.
    fun onSourceLanguageChangedByUser(languageCode: String, fromEditor: Boolean) {
        // When fromEditor is true, the language is stored and detection still runs, but
        // performTranslation skips the translation.
        Log.Translation.i(TAG, "onSourceLanguageChangedByUser $languageCode")
        subscribe(
            "onSourceLanguageChangedByUser",
            handleSourceLanguageChangeByUser(languageCode, fromEditor)
        )
        SaLog.sendEvent(
            "Trans01",
            "Trans0111"
        )
    }

    // Sets the source text and, if it is not empty, detects the language and translates.
    fun onTranslateClicked(input: String) {
        // The text is stored even when empty, so empty input also clears the source flow before
        // the method returns.
        _sourceText.value = input

        // Empty input clears the result and disables copy without subscribing, so neither
        // detection nor translation runs.
        if (_sourceText.value.isEmpty()) {
            _targetText.value = ""
            _copyButtonEnabled.value = false
            return
        }

        subscribe("onTranslateClicked", detectLanguageAndThenTranslate())
        SaLog.sendEvent("Trans02", "Trans021")
        SaLog.sendPage("Trans01")
    }

    // Called when the user changes the target language: translates again.
    fun onTargetLanguageChangedByUser(languageCode: String, fromEditor: Boolean) {
        // Only the translation is redone; the source language and detectedSourceLang are left as
        // they are.
        Log.Translation.i(TAG, "onTargetLanguageChangedByUser $languageCode")
        subscribe(
            "onTargetLanguageChangedByUser",
            handleTargetLanguageChangeByUser(languageCode, fromEditor)
        )
        SaLog.sendEvent("Trans01", "Trans0111")
    }

    fun getAvailableSourceLanguageItems(): List<LanguageSelectionDialogItem> {
        return _availableSourceLanguages
    }

    fun getRecentSourceLanguageItems(): List<LanguageSelectionDialogItem> {
        return _recentSourceLanguages
    }

    fun getAvailableTargetLanguageItems(): List<LanguageSelectionDialogItem> {
        return _availableTargetLanguages
    }

    fun getRecentTargetLanguageItems(): List<LanguageSelectionDialogItem> {
        return _recentTargetLanguages
    }

    fun getDetectedSourceLang(): StateFlow<String> {
        return detectedSourceLang
    }

    fun getSelectedSourceLang(): StateFlow<String> {
        return selectedSourceLang
    }

    fun getSelectedTargetLang(): StateFlow<String> {
        return selectedTargetLang
    }

    fun getCopyButtonEnabled(): StateFlow<Boolean> {
        return copyButtonEnabled
    }

    fun getRefreshDone(): StateFlow<Boolean> {
        return refreshDone
    }

    fun getSourceText(): StateFlow<String> {
        return sourceText
    }

    fun getTargetText(): StateFlow<String> {
        return targetText
    }

    fun getException(): StateFlow<Throwable?> {
        return exception
    }

    fun getLanguageCodeUseCase(): LanguageCodeUseCase {
        return languageCodeUseCase
    }

    /**
     * Returns the live set, not a copy; changes made by callers are seen by
     * invalidateLanguageCodesDeferred and setTargetLanguageToDefault.
     */
    fun getLanguageCodesToDownload(): MutableSet<String> {
        return languageCodesToDownload
    }

    /**
     * Looks for the translation language whose displayLanguageCode equals the given code and
     * returns its representativeLangPackCode. If there is no match, or that code is null, it logs
     * and throws a plain Exception, so callers must catch it.
     */
    fun getLanguageToDownload(translationLanguageCode: String): String {
        val translationLanguage =
            repositoryUseCase.getTranslationLanguages().find {
                it.displayLanguageCode == translationLanguageCode
            }
        Log.Translation.i(
            TAG,
            "getLanguageToDownload($translationLanguageCode): ${translationLanguage?.representativeLangPackCode}"
        )
        return translationLanguage?.representativeLangPackCode
            ?: run {
                Log.Translation.e(TAG, "getLanguageToDownload($translationLanguageCode) failed.")
                throw Exception("TranslationLanguages does not contain $translationLanguageCode")
            }
    }

    fun getLanguageCodesForLanguagePacks(): List<String> {
        return TranslationLanguageUtils.getLanguageCodesForLanguagePacks(
            repositoryUseCase.getLangPackConfigs(),
            repositoryUseCase.getTranslationLanguages()
        )
    }

    /**
     * Stores "en" as the target preference but leaves _selectedTargetLang untouched; the flow
     * picks the preference up only when the languages are resolved again.
     */
    fun setTargetLanguageToDefault(currentTargetLanguageCode: String) {
        languageCodesToDownload.removeIf { it == currentTargetLanguageCode }

        Log.Translation.d(TAG, "setTargetLanguageToDefault - languageCodesToDownload: $languageCodesToDownload")
        preferenceUseCase.setTargetLanguageCode(Locale.ENGLISH.toLanguageTag())
    }

    /**
     * Launches in viewModelScope, so the chain is subscribed from the main dispatcher. On success
     * it logs and runs onComplete; on failure onSubscribeFailed stores the error in the exception
     * flow.
     */
    private fun subscribe(what: String, completable: Completable, onComplete: (() -> Unit)? = null) {
        viewModelScope.launch {
            compositeDisposable.add(
                completable
                    .subscribe({
                        onSubscribeCompleted(what, onComplete)
                    },
                        { error -> onSubscribeFailed(what, error) }
                    )
            )
        }
    }

    private fun load(
        doNotAdjustTargetLanguageOnSourceLanguageDetected: Boolean,
        onLoadDone: (() -> Unit)?
    ) {
        Log.Translation.i(
            TAG,
            "load - doNotAdjustTargetLanguageOnSourceLanguageDetected: $doNotAdjustTargetLanguageOnSourceLanguageDetected"
        )
        // Kept on the instance because onLanguageDetected reads it later, from inside the chain.
        this@TranslationViewModel.doNotAdjustTargetLanguageOnSourceLanguageDetected =
            doNotAdjustTargetLanguageOnSourceLanguageDetected

        // Refresh errors are only logged here and still propagate, so a failed refresh skips the
        // later steps and ends in onSubscribeFailed.
        val refreshTranslationLanguages =
            refresh()
                .doOnComplete {
                    Log.Translation.i(TAG, "refresh completed.")
                }
                .doOnError { onRefreshError(it) }

        // The steps run in order: invalidation and detection start only after both refreshes
        // complete, and because they are deferred they read the refreshed language list. observeOn
        // moves completion, and with it onLoadDone, to the Android main thread.
        subscribe(
            "load",
            refreshTranslationLanguages
                .andThen(invalidateLanguageCodesToDownload())
                .andThen(detectLanguageAndThenTranslate())
                .observeOn(AndroidSchedulers.mainThread()),
            onComplete = onLoadDone
        )
    }

    /**
     * The condition reduces to "detected equals target, or target has no available pack". For
     * example, detected "ko" with target "ko" picks a new target, as does detected "ko" with
     * target "fr" whose pack is unavailable. Detected "ko" with an available target "en" keeps
     * "en".
     */
    private fun changeTargetLanguageOnSourceLanguageDetected() {
        // Change the target language if it equals the detected language or is no longer available.
        if (_detectedSourceLang.value == _selectedTargetLang.value ||
            (
                _detectedSourceLang.value != _selectedTargetLang.value &&
                    !isAvailableLanguage(
                        _selectedTargetLang.value
                    )
                )
        ) {
            // Prefers the system language, then English, then an available Spanish language pack.
            val newTargetLanguage = findTargetLanguage()
            Log.Translation.i(TAG, "change target language to $newTargetLanguage")
            // The flow is read back from preferences rather than set to newTargetLanguage
            // directly, so it holds what the preference store returns.
            preferenceUseCase.setTargetLanguageCode(selected = newTargetLanguage)
            _selectedTargetLang.value = preferenceUseCase.getTargetLanguageCode()

            // The dialog lists are rebuilt so they mark the new target.
            updateTargetLanguages(
                repositoryUseCase.getTranslationLanguages()
            )
        }
    }

    private fun detectLanguageAndThenTranslate(): Completable {
        // Deferred so the language list and the flows are read when the chain is subscribed, which
        // in load is after the refresh has finished.
        return Completable.defer { detectLanguageAndThenTranslateDeferred() }
    }

    private fun detectSourceLanguage(): Completable {
        // For "auto", as judged by languageCodeUseCase, the text is sent to detection. Otherwise
        // the chosen code is copied into detectedSourceLang right away, while the chain is being
        // built.
        return if (languageCodeUseCase.isLanguageCodeAuto(_selectedSourceLang.value)) {
            detectLanguageFromSourceText()
        } else {
            _detectedSourceLang.value = _selectedSourceLang.value
            Completable.complete()
        }
    }

    private fun performTranslation(fromEditor: Boolean): Completable {
        // The emptiness check and fromEditor are evaluated when this is called, that is while the
        // chain is built and before detection runs; translate itself stays deferred. fromEditor
        // true always skips translation.
        return if (_sourceText.value.isNotEmpty() && !fromEditor) {
            translate()
        } else {
            Completable.complete()
        }
    }

    private fun detectLanguageFromSourceText(): Completable {
        // doOnError sits after flatMapCompletable, so it logs detection failures and also the
        // errors onLanguageDetected returns for empty or unsupported codes.
        return translationManager.detectLanguage(_sourceText.value)
            .flatMapCompletable { languageCode -> onLanguageDetected(languageCode) }
            .doOnError { error -> onDetectLanguageError(error) }
    }

    private fun handleSourceLanguageChangeByUser(
        languageCode: String,
        fromEditor: Boolean
    ): Completable {
        // Deferred so the preference write and the flow updates happen at subscription, not when
        // the Completable is created; the same holds for the target and swap handlers below.
        return Completable.defer { changeSourceLanguage(languageCode, fromEditor) }
    }

    private fun handleTargetLanguageChangeByUser(
        languageCode: String,
        fromEditor: Boolean
    ): Completable {
        return Completable.defer { changeTargetLanguage(languageCode, fromEditor) }
    }

    private fun handleSwapClick(): Completable {
        // An exception thrown by swapLanguages inside defer becomes this Completable's error
        // signal instead of escaping from onSwapClicked.
        return Completable.defer { swapLanguages() }
    }

    private fun refresh(): Completable {
        Log.Translation.i(TAG, "refresh()")
        // Both refreshes are subscribed together; merge completes when both complete and fails on
        // the first error. The boolean argument is true only in ONDEVICE_ONLY mode.
        return Completable.merge(
            listOf(
                translationManager.refresh(),
                repositoryUseCase.refreshTranslationLanguages(
                    TranslationModeUtils.getTranslationMode() == TranslationMode.ONDEVICE_ONLY,
                    CommonContract.App.TRANSLATOR
                )
            )
        )
    }

    private fun translate(): Completable {
        return Completable.defer { translateDeferred() }
    }

    /**
     * The flow always takes the resolved code. The preference is written only when the code
     * differs from the stored one and no external source code is set, so an external code lasts
     * for the session without replacing the stored choice.
     */
    private fun updateSelectedSourceLanguage(translationLanguages: List<TranslationLanguage>) {
        val currentSourceLang = preferenceUseCase.getSourceLanguageCode()
        val sourceLanguageCode = getSelectedSourceLanguage(translationLanguages)

        if (sourceLanguageCode != currentSourceLang) {
            if (externalParams.sourceLangCode.isEmpty()) {
                preferenceUseCase.setSourceLanguageCode(sourceLanguageCode)
            }
        }

        _selectedSourceLang.value = sourceLanguageCode
    }

    /**
     * Same rule as for the source: the flow always takes the resolved code, and the preference
     * changes only when there is no external target code.
     */
    private fun updateSelectedTargetLanguage(translationLanguages: List<TranslationLanguage>) {
        val currentTargetLang = preferenceUseCase.getTargetLanguageCode()
        val targetLanguageCode = getSelectedTargetLanguage(translationLanguages)

        if (targetLanguageCode != currentTargetLang) {
            if (externalParams.targetLangCode.isEmpty()) {
                preferenceUseCase.setTargetLanguageCode(targetLanguageCode)
            }
        }
        _selectedTargetLang.value = targetLanguageCode
    }

    /**
     * Builds dialog items marked with the current source selection and splits them into recents
     * and the rest by the stored recent codes. An Auto item is put first among recents, checked
     * when the selection is "auto". The available list is split by the stored codes, so the Auto
     * item never affects it.
     */
    private fun updateSourceLanguages(translationLanguages: List<TranslationLanguage>) {
        var languageItems =
            languageDialogUseCase.getLanguageSelectionDialogItems(
                translationLanguages,
                selectedSourceLang.value
            )
        val recentSourceLanguageCodes = preferenceUseCase.getRecentSourceLanguageCodes()
        Log.Translation.d(TAG, "recentSourceLanguageCodes: $recentSourceLanguageCodes")
        val recents =
            languageDialogUseCase.getRecentLanguageSelectionDialogItems(
                languageItems, recentSourceLanguageCodes
            ).toMutableList()

        recents.add(0, LanguageSelectionDialogItem.forAuto(selectedSourceLang.value == "auto"))

        _recentSourceLanguages = recents
        _availableSourceLanguages =
            languageDialogUseCase.getAvailableLanguageSelectionDialogItems(
                languageItems, recentSourceLanguageCodes
            )
    }

    /**
     * With no stored recents, the current target's item alone becomes the recents, or nothing if
     * that code is not in the list. The available list is split by the codes of the recents
     * actually kept, not by the stored codes.
     */
    private fun updateTargetLanguages(translationLanguages: List<TranslationLanguage>) {
        val languageItems =
            languageDialogUseCase.getLanguageSelectionDialogItems(
                translationLanguages,
                selectedTargetLang.value
            )
        val recentTargetLanguageCodes = preferenceUseCase.getRecentTargetLanguageCodes()
        val recents =
            if (recentTargetLanguageCodes.isEmpty()) {
                // Add current selected language to recents
                languageItems.filter {
                    it.languageCode == selectedTargetLang.value
                }
            } else {
                languageDialogUseCase.getRecentLanguageSelectionDialogItems(
                    languageItems,
                    recentTargetLanguageCodes
                )
            }

        _recentTargetLanguages = recents
        _availableTargetLanguages =
            languageDialogUseCase.getAvailableLanguageSelectionDialogItems(
                languageItems,
                recents.map { it.languageCode }
            )
    }

    /**
     * Tries three candidates in order: the system-locale target, then "en", then the first Spanish
     * entry with an available pack. The first two are skipped when they equal the detected source
     * or have no available pack. If all fail, it returns the detected code itself, so the target
     * may equal the source. Example: with detected "en" and system target "en", the first two are
     * skipped and the Spanish entry's display code is returned, if one exists.
     */
    private fun findTargetLanguage(): String {
        val systemLocaleTargetLanguage = languageCodeUseCase.getSystemLocaleTargetLanguage()
        if (_detectedSourceLang.value != systemLocaleTargetLanguage &&
            isAvailableLanguage(systemLocaleTargetLanguage)
        ) {
            return systemLocaleTargetLanguage
        }

        if (_detectedSourceLang.value != Locale.ENGLISH.toLanguageTag() &&
            isAvailableLanguage(Locale.ENGLISH.toLanguageTag())
        ) {
            return Locale.ENGLISH.toLanguageTag()
        }

        val secondDefaultLanguage = findSecondDefaultLanguage()

        if (secondDefaultLanguage.isEmpty()) {
            return _detectedSourceLang.value
        }

        return secondDefaultLanguage
    }

    /**
     * An empty string means no Spanish language has an available pack.
     */
    private fun findSecondDefaultLanguage(): String {
        val language =
            repositoryUseCase.getTranslationLanguages().firstOrNull {
                // Matching uses the on-device code prefix "es"; the value returned is the
                // translation (display) code, as the other target choices are.
                it.onDeviceLanguageCode?.startsWith("es") == true && TranslationLanguageUtils.isTranslationLangPackAvailable(
                    it
                )
            }

        return language?.displayLanguageCode ?: ""
    }

    /**
     * Precedence is the external code, then the stored preference, then "auto"; nothing here
     * checks the code against the language list.
     */
    private fun getInitialSourceLanguageCode(): String {
        return externalParams.sourceLangCode.ifEmpty {
            preferenceUseCase.getSourceLanguageCode().ifEmpty {
                "auto"
            }
        }
    }

    /**
     * Unlike getInitialSourceLanguageCode, this passes the stored code through
     * languageCodeUseCase.getSelectedLanguageCode with the current list and recents, and an empty
     * result falls back to "auto". An external code is returned without that check.
     */
    private fun getSelectedSourceLanguage(translationLanguages: List<TranslationLanguage>): String {
        val externalSourceLanguageCode = externalParams.sourceLangCode
        Log.Translation.i(TAG, "external source language code : $externalSourceLanguageCode")
        var sourceLanguageCode = externalSourceLanguageCode
        if (sourceLanguageCode.isEmpty()) {
            sourceLanguageCode =
                languageCodeUseCase.getSelectedLanguageCode(
                    preferenceUseCase.getSourceLanguageCode(),
                    translationLanguages,
                    preferenceUseCase.getRecentSourceLanguageCodes(),
                    tryRecentLanguagesIfNeeded = false
                )
        }

        if (sourceLanguageCode.isEmpty()) {
            sourceLanguageCode = "auto"
        }

        Log.Translation.i(TAG, "getSelectedSourceLanguage: $sourceLanguageCode")
        return sourceLanguageCode
    }

    /**
     * Precedence is the external code, then the stored preference, then Locale.ENGLISH's tag "en".
     */
    private fun getInitialTargetLanguageCode(): String {
        return externalParams.targetLangCode.ifEmpty {
            preferenceUseCase.getTargetLanguageCode().ifEmpty {
                Locale.ENGLISH.toLanguageTag()
            }
        }
    }

    /**
     * Works like getSelectedSourceLanguage, except that the last fallback is languageCodeUseCase's
     * system-locale target language instead of "auto".
     */
    private fun getSelectedTargetLanguage(translationLanguages: List<TranslationLanguage>): String {
        val externalTargetLanguageCode = externalParams.targetLangCode
        Log.Translation.i(TAG, "external targetLanguage : $externalTargetLanguageCode")
        var targetLanguageCode = externalTargetLanguageCode
        if (targetLanguageCode.isEmpty()) {
            targetLanguageCode =
                languageCodeUseCase.getSelectedLanguageCode(
                    preferenceUseCase.getTargetLanguageCode(),
                    translationLanguages,
                    preferenceUseCase.getRecentTargetLanguageCodes(),
                    tryRecentLanguagesIfNeeded = false
                )
        }

        if (targetLanguageCode.isEmpty()) {
            targetLanguageCode = languageCodeUseCase.getSystemLocaleTargetLanguage()
            Log.Translation.i(TAG, "systemLocaleTargetLanguage: $targetLanguageCode")
        }

        Log.Translation.i(TAG, "getSelectedTargetLanguage: $targetLanguageCode")
        return targetLanguageCode
    }

    /**
     * The emitter is ended only by the callbacks in refreshOnLangPackInstalled, and on the failure
     * path it completes rather than failing.
     */
    fun onLangPackInstalledStatusChanged(): Completable {
        return Completable.create { emitter -> refreshOnLangPackInstalled(emitter) }
    }

    /**
     * Deferred so pruning uses the language list current at subscription time.
     */
    private fun invalidateLanguageCodesToDownload(): Completable {
        return Completable.defer { invalidateLanguageCodesDeferred() }
    }

    /**
     * Returns early while downloads are still queued, so a pending pack error stays visible until
     * the queue is empty.
     */
    private fun invalidateLangPackException() {
        if (languageCodesToDownload.isNotEmpty()) {
            return
        }

        // Invalidate exception if it is LANGPACK exception and language pack is updated already.
        try {
            // The cast throws when the stored value is null or not a TranslationException, and the
            // catch treats both cases as nothing to clear. Only the message LANGPACK_UNAVAILABLE
            // is cleared.
            if ((_exception.value as TranslationManager.TranslationException).message == "LANGPACK_UNAVAILABLE") {
                Log.Translation.i(TAG, "invalidateLangPackException")
                _exception.value = null
            }
        } catch (err: Throwable) {
            // No TranslationException is pending: nothing to invalidate.
        }
    }

    // True if a translation language matching the code has an available language pack.
    private fun isAvailableLanguage(languageCode: String): Boolean {
        if (languageCode.isEmpty()) {
            return false
        }

        // Only the primary subtag is compared, by prefix: "zh-TW" becomes "zh" and matches any
        // display code starting with "zh", such as "zh-CN", if that entry's pack is available.
        val language = Locale.forLanguageTag(languageCode).language

        return repositoryUseCase.getTranslationLanguages().firstOrNull {
            it.displayLanguageCode?.startsWith(language) == true && TranslationLanguageUtils.isTranslationLangPackAvailable(
                it
            )
        } != null
    }

    /**
     * A later error overwrites an earlier one; observers see only the latest.
     */
    internal fun handleError(error: Throwable) {
        _exception.value = error
    }

    /**
     * Mutable holder of externally supplied codes, where an empty string means none.
     */
    class ExternalParams {
        var sourceLangCode: String = ""
        var targetLangCode: String = ""
        /**
         * Backed by a value on TranslationModeUtils, so every ExternalParams instance reads and
         * writes the same mode.
         */
        var translationMode: TranslationMode?
            get() = TranslationModeUtils.externalTranslationMode
            set(value) {
                TranslationModeUtils.externalTranslationMode = value
            }
    }

    /** onLangPackInstalledStatusChanged's refresh success: updates both language lists, then completes. */
    fun onLangPackRefreshed(emitter: io.reactivex.rxjava3.core.CompletableEmitter) {
        val translationLanguages = repositoryUseCase.getTranslationLanguages()
        updateSourceLanguages(translationLanguages)
        updateTargetLanguages(translationLanguages)
        Log.Translation.i(TAG, "onLangPackInstalledStatusChanged completed.")
        emitter.onComplete()
    }

    /** The body of detectLanguageAndThenTranslate's defer; TranslationViewModelCallable calls it too. */
    fun detectLanguageAndThenTranslateDeferred(): Completable {
        Log.Translation.i(TAG, "detectLanguageAndThenTranslate $externalParams")
        val translationLanguages = repositoryUseCase.getTranslationLanguages()
        // The selections are updated before the lists are rebuilt, because the list builders mark
        // the current values of the selected flows.
        updateSelectedSourceLanguage(translationLanguages)
        updateSelectedTargetLanguage(translationLanguages)
        updateSourceLanguages(translationLanguages)
        updateTargetLanguages(translationLanguages)

        // Detect the source language if it is set to auto, then translate.
        return detectSourceLanguage()
            .andThen(performTranslation(fromEditor = false))
    }

    /** The body of handleSourceLanguageChangeByUser's defer; TranslationViewModelTask calls it too. */
    fun changeSourceLanguage(languageCode: String, fromEditor: Boolean): Completable {
        // Clearing the external code lets the stored preference decide the source again on later
        // loads.
        externalParams.sourceLangCode = ""
        preferenceUseCase.setSourceLanguageCode(languageCode)
        _selectedSourceLang.value = preferenceUseCase.getSourceLanguageCode()
        updateSourceLanguages(repositoryUseCase.getTranslationLanguages())

        return detectSourceLanguage()
            .andThen(
                performTranslation(fromEditor)
            )
    }

    /** The body of handleTargetLanguageChangeByUser's defer; TranslationViewModelTask calls it too. */
    fun changeTargetLanguage(languageCode: String, fromEditor: Boolean): Completable {
        // No detection follows; translation reuses the current detectedSourceLang.
        externalParams.targetLangCode = ""
        preferenceUseCase.setTargetLanguageCode(languageCode)
        _selectedTargetLang.value = preferenceUseCase.getTargetLanguageCode()
        updateTargetLanguages(repositoryUseCase.getTranslationLanguages())

        return performTranslation(fromEditor)
    }

    /** The body of handleSwapClick's defer; TranslationViewModelCallable calls it too. */
    fun swapLanguages(): Completable {
        // Both external codes are cleared before the support check, so they stay cleared even when
        // the swap is rejected.
        externalParams.sourceLangCode = ""
        externalParams.targetLangCode = ""

        val previousSourceLanguage = selectedSourceLang.value
        val previousTargetLanguage = selectedTargetLang.value
        val detectedSourceLang = detectedSourceLang.value

        Log.Translation.i(
            TAG,
            "prevSource: $previousSourceLanguage " +
                "prevTarget: $previousTargetLanguage " +
                "detected: $detectedSourceLang"
        )

        // The check also applies to an explicitly chosen source, since detectSourceLanguage copies
        // that code into detectedSourceLang. A rejected swap throws before any flow changes.
        if (!translationManager.isOnDeviceSupportedLanguage(detectedSourceLang)) {
            Log.Translation.i(
                TAG,
                "throw onDevice unsupported exception"
            )
            throw TranslationManager.TranslationException(
                "UNSUPPORTED_ONDEVICE_LANGUAGE_SWAP",
                listOf(detectedSourceLang)
            )
        }

        // Example: source "auto" with detected "ko", target "en" and target text "Hi" becomes
        // target "ko", source "en", detected "en" and source text "Hi". An explicitly chosen
        // source is used as is.
        _selectedTargetLang.value =
            if (previousSourceLanguage == "auto") {
                detectedSourceLang
            } else {
                previousSourceLanguage
            }
        _selectedSourceLang.value = previousTargetLanguage
        _detectedSourceLang.value = previousTargetLanguage
        // The previous translation becomes the new input; the old target text stays until
        // translate replaces it.
        _sourceText.value = targetText.value

        preferenceUseCase.setSourceLanguageCode(selectedSourceLang.value)
        preferenceUseCase.setTargetLanguageCode(selectedTargetLang.value)

        val translationLanguages = repositoryUseCase.getTranslationLanguages()
        updateSourceLanguages(translationLanguages)
        updateTargetLanguages(translationLanguages)

        // Translates directly without detection, since detectedSourceLang already holds the new
        // source.
        return if (_sourceText.value.isNotEmpty()) {
            translate()
        } else {
            Completable.complete()
        }
    }

    /** The body of translate's defer; TranslationViewModelCallable calls it too. */
    fun translateDeferred(): Completable {
        Log.Translation.i(TAG, "translate.")

        // An empty target ends the chain with success and leaves targetText unchanged.
        if (_selectedTargetLang.value.isEmpty()) {
            Log.Translation.i(TAG, "Do not translate with empty target language.")
            return Completable.complete()
        }

        // An "auto" source uses the code from the last detection or swap held in
        // detectedSourceLang.
        val sourceLang =
            if (languageCodeUseCase.isLanguageCodeAuto(_selectedSourceLang.value)) {
                _detectedSourceLang.value
            } else {
                _selectedSourceLang.value
            }

        // Every emitted text goes to onTranslated, so targetText follows each emission;
        // ignoreElements turns the stream into a Completable that ends when the stream ends.
        return translationManager.translate(
            sourceLang,
            _selectedTargetLang.value,
            sourceText.value,
            TranslationModeUtils.getTranslationMode()
        )
            .doOnNext { translatedText -> onTranslated(translatedText) }
            .ignoreElements()
    }

    /** The body of invalidateLanguageCodesToDownload's defer; TranslationViewModelCallable calls it too. */
    fun invalidateLanguageCodesDeferred(): Completable {
        Log.Translation.i(TAG, "invalidateLanguageCodesToDownload: $languageCodesToDownload")
        val translationLanguages = repositoryUseCase.getTranslationLanguages()
        // Every queued code that the use case now reports as available is removed, and a stale
        // pack error may then be cleared.
        languageCodesToDownload.removeIf { isLanguagePackAvailable(translationLanguages, it) }
        invalidateLangPackException()

        return Completable.complete()
    }

    /** detectLanguageFromSourceText's flatMapCompletable; TranslationViewModelStringFunction calls it too. */
    fun onLanguageDetected(languageCode: String): Completable {
        Log.Translation.i(TAG, "Detected languageCode: $languageCode")
        // Stored before validation, so even an empty or unsupported code shows up in
        // detectedSourceLang.
        _detectedSourceLang.value = languageCode
        return if (languageCode.isEmpty()) {
            Completable.error(Exception("detectLanguage failed: Empty languageCode."))
        } else if (!translationManager.isOnDeviceSupportedLanguage(languageCode)) {
            Log.Translation.i(
                TAG,
                "throw onDevice unsupported exception"
            )
            Completable.error(
                TranslationManager.TranslationException(
                    "UNSUPPORTED_ONDEVICE_LANGUAGE",
                    listOf(languageCode)
                )
            )
        } else {
            if (!doNotAdjustTargetLanguageOnSourceLanguageDetected) {
                changeTargetLanguageOnSourceLanguageDetected()
            }
            Completable.complete()
        }
    }

    /** translate's doOnNext; TranslationViewModelStringFunction calls it too. */
    fun onTranslated(translatedText: String) {
        Log.Translation.i(TAG, "translated ${translatedText.maskString()}")
        _targetText.value = translatedText
        // Copy is enabled only for a non-empty result.
        _copyButtonEnabled.value = translatedText.isNotEmpty()
    }

    /** invalidateLanguageCodesToDownload's removeIf test; TranslationViewModelMapper calls it too. */
    fun isLanguagePackAvailable(translationLanguages: List<TranslationLanguage>, languageCode: String): Boolean {
        return languageCodeUseCase.isAvailableLanguageCodeInOnDeviceMode(
            languageCode,
            translationLanguages
        ).also { isLanguagePackAvailable ->
            Log.Translation.i(
                TAG,
                "remove $languageCode from languageCodesToDownload if it's available: $isLanguagePackAvailable"
            )
        }
    }

    /** subscribe's error callback; TranslationViewModelMapper calls it too. */
    fun onSubscribeFailed(what: String, error: Throwable) {
        Log.Translation.e(TAG, "subscribe $what failed.")
        handleError(error)
    }

    /** The body of onLangPackInstalledStatusChanged's Completable.create; TranslationViewModelAdapter calls it too. */
    fun refreshOnLangPackInstalled(emitter: io.reactivex.rxjava3.core.CompletableEmitter) {
        // Only translationManager is refreshed here; onLangPackRefreshed reads the repository
        // language list as it already stands.
        val disposable = translationManager.refresh().subscribe(
            {
                onLangPackRefreshed(emitter)
            },
            { error -> onLangPackRefreshFailed(emitter, error) }
        )
        // The disposable joins compositeDisposable, so clearDisposables or onCleared cancel it;
        // after that neither callback runs and the emitter receives no terminal signal.
        compositeDisposable.add(disposable)
    }

    /** onLangPackInstalledStatusChanged's refresh error; TranslationViewModelMapper calls it too. */
    fun onLangPackRefreshFailed(emitter: io.reactivex.rxjava3.core.CompletableEmitter, error: Throwable) {
        Log.Translation.e(TAG, "onLangPackInstalledStatusChanged failed: $error")
        handleError(error)
        // Completes instead of signalling the error, so subscribers see success while the error is
        // kept in the exception flow.
        emitter.onComplete()
    }
}
