/*
 * Holds the interpretation screen's state as StateFlows over private MutableStateFlows: host and
 * guest language codes, which side still needs a language pick, mode and view tag, load and
 * precondition status, and toolbar contents. initializeOnCreate must run before load, because the
 * precondition check reads the onboarding and permission action it stores. updateLanguages
 * resolves the language pair against preferences and installed language packs, rebuilds the dialog
 * lists and refreshes widgets. User picks run through deferred Completables that write preferences
 * first and then mirror them into the flows, swapping sides when both would match. The two
 * select-state fields feed the pair flow, and when both flags are clear, loading is marked done.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.interpreter.common.CommonContextHolder
import com.samsung.android.app.interpreter.common.CommonContract.InterpretationMode
import com.samsung.android.app.interpreter.common.CommonContract.InterpretationViewTag
import com.samsung.android.app.interpreter.common.debug.DebugPreference
import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.onboarding.Onboarding
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.common.utils.OnDeviceLangPackUtils
import com.samsung.android.app.interpreter.interpretation.data.LanguagePair
import com.samsung.android.app.interpreter.interpretation.domain.CheckPreconditionsUseCase
import com.samsung.android.app.interpreter.interpretation.domain.Contract
import com.samsung.android.app.interpreter.interpretation.domain.GetCandidateLanguagePairUseCase
import com.samsung.android.app.interpreter.interpretation.domain.GetLanguageSelectionDialogItemsUseCase
import com.samsung.android.app.interpreter.interpretation.domain.LoadUseCase
import com.samsung.android.app.interpreter.interpretation.model.InterpretationManager
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManager
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManagerImpl
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationMenuItem
import com.samsung.android.app.interpreter.interpretation.widget.WidgetUpdater
import com.samsung.android.app.interpreter.voiceframework.audio.TtsPlayer
import app.error.CodedException
import app.scheduler.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * intentParams is a var: updateExternalParams replaces it, and changeGuestLanguage and
 * changeHostLanguage blank its language codes in place. The defaults take the shared preferences
 * repository and a new VoiceStyleManagerImpl, so callers pass arguments only to override them.
 */
class InterpretationMainViewModel(
    private var intentParams: IntentParams = IntentParams(),
    private val preferencesRepository: PreferencesRepository = Repository.preferences,
    private val voiceStyleManager: VoiceStyleManager = VoiceStyleManagerImpl(),
) : ViewModel() {

    /**
     * TAG prefixes every log line written by this class.
     */
    companion object {
        private const val TAG = "InterpretationMainViewModel"

        /** onLanguageIdentified's main-thread toast; DispatchRunnable calls it too. */
        @JvmStatic
        fun showIdentifiedLanguageToast(localeName: String) {
            // Uses the application context, so the toast does not hold on to an activity.
            // onLanguageIdentified posts this call to the main thread because a Toast must be
            // shown from a Looper thread.
            Toast.makeText(CommonContextHolder.applicationContext, localeName, Toast.LENGTH_SHORT).show()
        }

        /** changeGuestLanguage's and changeHostLanguage's pair updates; FunctionDispatcher calls them too. */
        @JvmStatic
        fun resetGuestSelection(it: LanguagePair<Boolean>) = LanguagePair(it.host, false)

        /**
         * Clears only the host flag and keeps the guest one, so (true, true) becomes (false,
         * true). resetGuestSelection mirrors this for the guest side.
         */
        @JvmStatic
        fun resetHostSelection(it: LanguagePair<Boolean>) = LanguagePair(false, it.guest)
    }

    /**
     * Runs before the property initializers below it, so a mode code carried by the intent is
     * written to preferences first, and getInitialViewTag's fallback then reads that stored mode.
     * Any other code leaves the stored mode unchanged.
     */
    init {
        if (intentParams.interpretationMode == InterpretationMode.CONVERSATION_MODE.code) {
            preferencesRepository.interpretationMode = InterpretationMode.CONVERSATION_MODE
        } else if (intentParams.interpretationMode == InterpretationMode.LISTENING_MODE.code) {
            preferencesRepository.interpretationMode = InterpretationMode.LISTENING_MODE
        }
    }

    /**
     * Holds the Rx subscriptions of the precondition checks and language changes, and is also
     * passed to the use cases. onCleared clears it.
     */
    private val compositeDisposable = CompositeDisposable()

    // core flow
    private var hasGuestLanguageChangedByUser = false

    /**
     * Holds the last error for the UI, and null means none. It is written by precondition
     * failures, load failures and mode changes that throw. updateWithLoadDone clears it when both
     * sides have a usable language.
     */
    private val _exception = MutableStateFlow<Exception?>(null)
    val exception: StateFlow<Exception?> = _exception.asStateFlow()

    /**
     * Seeded from preferences. updateSelectedLanguage and changeHostLanguage overwrite it later.
     */
    private val _hostLanguage = MutableStateFlow(getInitialHostLanguageCode())
    val hostLanguage: StateFlow<String> = _hostLanguage.asStateFlow()

    private val _guestLanguage = MutableStateFlow(getInitialGuestLanguageCode())
    val guestLanguage: StateFlow<String> = _guestLanguage.asStateFlow()

    /**
     * Holds the last guest code that was not "auto", seeded the same way as the others. It has no
     * public flow of its own and reaches the UI only through languageSet.
     */
    private val _lastGuestLanguage = MutableStateFlow(getInitialLastGuestLanguageCode())
    /**
     * Combines the three codes into one value. Eagerly starts collecting at construction, and the
     * initial LanguageSet built from the current values gives readers a complete set before the
     * first combine emission.
     */
    val languageSet: StateFlow<LanguageSet> = combine(_hostLanguage, _guestLanguage, _lastGuestLanguage) { host, guest, lastGuest ->
        LanguageSet(host, guest, lastGuest)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        LanguageSet(
            hostLanguageCode = _hostLanguage.value,
            guestLangCode = _guestLanguage.value,
            lastGuestLanguageCode = _lastGuestLanguage.value
        )
    )

    /**
     * The four dialog lists start empty and are filled by updateHostLanguages and
     * updateGuestLanguages. They stay empty until updateLanguages, onDownloadCanceled or a
     * language change has run.
     */
    private val _recentHostLanguages = MutableStateFlow<List<LanguageSelectionDialogItem>>(emptyList())
    val recentHostLanguages: StateFlow<List<LanguageSelectionDialogItem>> = _recentHostLanguages.asStateFlow()

    private val _availableHostLanguages = MutableStateFlow<List<LanguageSelectionDialogItem>>(emptyList())
    val availableHostLanguages: StateFlow<List<LanguageSelectionDialogItem>> = _availableHostLanguages.asStateFlow()

    private val _recentGuestLanguages = MutableStateFlow<List<LanguageSelectionDialogItem>>(emptyList())
    val recentGuestLanguages: StateFlow<List<LanguageSelectionDialogItem>> = _recentGuestLanguages.asStateFlow()

    private val _availableGuestLanguages = MutableStateFlow<List<LanguageSelectionDialogItem>>(emptyList())
    val availableGuestLanguages: StateFlow<List<LanguageSelectionDialogItem>> = _availableGuestLanguages.asStateFlow()

    /**
     * False while checkPreconditions is running and after a failure; only onPreconditionsChecked
     * sets it to true.
     */
    private val _isPreconditionChecked = MutableStateFlow(false)
    val isPreconditionChecked: StateFlow<Boolean> = _isPreconditionChecked.asStateFlow()

    private val _keepScreenOnFlag = MutableStateFlow(false)
    val keepScreenOnFlag: StateFlow<Boolean> = _keepScreenOnFlag.asStateFlow()

    /**
     * An extraBufferCapacity of 1 lets tryEmit succeed without suspending. With no replay, an
     * event emitted while nobody collects is dropped, and tryEmit returns false when a collector
     * has left the buffer slot full.
     */
    private val _showLanguageSelectionDialogEvent = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val showLanguageSelectionDialogEvent: SharedFlow<Boolean> = _showLanguageSelectionDialogEvent.asSharedFlow()
    /**
     * loadData hands this set to LoadUseCase by reference, so any changes made there are visible
     * through this property.
     */
    val languageCodesToDownload = mutableSetOf<String>()

    /**
     * The tag and the mode follow the same precedence (the intent's mode code first, the stored
     * mode second), so they agree at start-up. For the two mode tags, setInterpretationViewTag
     * keeps them in step afterwards.
     */
    private val _interpretationViewTag = MutableStateFlow(getInitialViewTag())
    val interpretationViewTag: StateFlow<InterpretationViewTag> = _interpretationViewTag.asStateFlow()

    private val _interpretationMode = MutableStateFlow(getInitialMode())
    val interpretationMode: StateFlow<InterpretationMode> = _interpretationMode.asStateFlow()

    /**
     * Set true by onDataLoaded, or by updateWithLoadDone when both sides are usable;
     * checkPreconditions resets it to false.
     */
    private val _isLoaded = MutableStateFlow(false)
    val isLoaded: StateFlow<Boolean> = _isLoaded.asStateFlow()

    /**
     * A side's flag is true when that side's language lacks installed packs and the user must pick
     * again. The pair is republished from isHostSelectLanguageState and
     * isGuestSelectLanguageState.
     */
    private val _isSelectLanguageStatePair = MutableStateFlow(LanguagePair(false, false))
    val isSelectLanguageState: StateFlow<LanguagePair<Boolean>> = _isSelectLanguageStatePair.asStateFlow()
    /**
     * Set true only by updateWithLoadDone and never reset to false in this class.
     */
    private val _isSelectLanguageDone = MutableStateFlow(false)
    val isSelectLanguageDone: StateFlow<Boolean> = _isSelectLanguageDone.asStateFlow()

    /**
     * Holds the title and optional subtitle; it starts as an empty title with no subtitle until
     * setTitles runs.
     */
    private val _toolbarTitles = MutableStateFlow<Pair<String, String?>>(Pair("", null))
    val toolbarTitles: StateFlow<Pair<String, String?>> = _toolbarTitles.asStateFlow()
    private val _toolbarMenus = MutableStateFlow<List<InterpretationMenuItem>>(emptyList())
    val toolbarMenus: StateFlow<List<InterpretationMenuItem>> = _toolbarMenus.asStateFlow()
    /**
     * Holds the header view pushed by setHeader; null means no header.
     */
    private val _headerView = MutableStateFlow<View?>(null)
    val headerView: StateFlow<View?> = _headerView.asStateFlow()

    // external flow
    private var lastConnectedDeviceIsBuds = false
    /**
     * Pending launch intent; getIntent hands out a copy once and then clears it.
     */
    internal var intent: Intent? = null
    fun setIntent(intent: Intent?) {
        this.intent = intent
    }

    /**
     * Set through setIsRecreating and read through isRecreated().
     */
    internal var isRecreated = false
    fun setIsRecreating(isRecreating: Boolean) {
        this.isRecreated = isRecreating
    }

    /**
     * An empty stored code falls back to "en-US", here and in the next two getters, so none of the
     * language flows starts with an empty code.
     */
    private fun getInitialGuestLanguageCode(): String {
        return preferencesRepository.getInterpretationGuestLanguageCode().ifEmpty { "en-US" }
    }

    private fun getInitialHostLanguageCode(): String {
        return preferencesRepository.getInterpretationHostLanguageCode().ifEmpty { "en-US" }
    }

    private fun getInitialLastGuestLanguageCode(): String {
        return preferencesRepository.interpretationLastGuestLanguageCode.ifEmpty { "en-US" }
    }

    /**
     * The intent's mode code takes priority, and any value that matches neither code falls back to
     * the stored mode. For example, CONVERSATION_MODE.code in the intent gives CONVERSATION_MODE
     * even if the preferences held listening before init ran.
     */
    private fun getInitialMode(): InterpretationMode {
        return when(intentParams.interpretationMode) {
            InterpretationMode.CONVERSATION_MODE.code -> InterpretationMode.CONVERSATION_MODE
            InterpretationMode.LISTENING_MODE.code -> InterpretationMode.LISTENING_MODE
            else -> {
                preferencesRepository.interpretationMode
            }
        }
    }

    /**
     * Follows the same precedence as getInitialMode, mapped to tags; a stored mode other than
     * CONVERSATION_MODE yields the LISTENING_MODE tag.
     */
    private fun getInitialViewTag(): InterpretationViewTag {
        return when {
            intentParams.interpretationMode == InterpretationMode.CONVERSATION_MODE.code
                    -> InterpretationViewTag.CONVERSATION_MODE
            intentParams.interpretationMode == InterpretationMode.LISTENING_MODE.code
                    -> InterpretationViewTag.LISTENING_MODE
            preferencesRepository.interpretationMode == InterpretationMode.CONVERSATION_MODE
                    -> InterpretationViewTag.CONVERSATION_MODE
            else -> InterpretationViewTag.LISTENING_MODE
        }
    }

    /**
     * Both lateinit fields are set only by initializeOnCreate. If load runs first,
     * checkPreconditions throws UninitializedPropertyAccessException when it reads onboarding.
     */
    private lateinit var onboarding: Onboarding
    private lateinit var androidPermissionCheckAction: () -> Boolean

    fun initializeOnCreate(
        intelligenceServiceGuideAction: ((Int) -> Unit) -> Boolean,
        signInAction: ((Int) -> Unit) -> Boolean,
        androidPermissionCheckAction: () -> Boolean
    ) {
        this.onboarding = Onboarding(intelligenceServiceGuideAction, signInAction)
        this.androidPermissionCheckAction = androidPermissionCheckAction
    }

    fun load() {
        checkPreconditions()
    }

    private fun checkPreconditions() {
        // Both flags drop to false before the checks start, so observers see a re-run as not yet
        // checked and not loaded.
        Log.Interpretation.i(TAG, "checkPreconditions() +")
        _isPreconditionChecked.value = false
        _isLoaded.value = false
        // mergeArray subscribes to the onboarding and precondition Completables together. It
        // completes only after both complete, and it errors as soon as either errors, which routes
        // to onPreconditionsFailed and stores the error. The precondition use case is also handed
        // compositeDisposable.
        compositeDisposable.add(
            Completable.mergeArray(
                onboarding.performIfNeeded(),
                CheckPreconditionsUseCase(compositeDisposable).invoke(androidPermissionCheckAction)
            ).subscribe(::onPreconditionsChecked, ::onPreconditionsFailed)
        )
    }

    fun loadData(onLoadDone: () -> Unit) {
        // Passes updateLanguages as a callback and an exception sink that writes _exception, and
        // passes languageCodesToDownload by reference. On completion, onDataLoaded sets isLoaded
        // and then runs onLoadDone.
        LoadUseCase(
            compositeDisposable,
            voiceStyleManager,
            languageCodesToDownload,
            { updateLanguages() },
            { e -> _exception.value = e }
        ).invoke(viewModelScope) { onDataLoaded(onLoadDone) }
    }

    fun loadVoiceStyle() {
        voiceStyleManager.loadData()
    }

    fun onLangPackUpdated(coroutineScope: CoroutineScope = viewModelScope) {
        // Gets its own empty LinkedHashSet instead of languageCodesToDownload, and a no-op where
        // loadData passes updateLanguages. The scope defaults to viewModelScope but can be
        // overridden.
        LoadUseCase(
            compositeDisposable,
            voiceStyleManager,
            LinkedHashSet<String>(),
            {},
            { e -> _exception.value = e }
        ).invoke(coroutineScope) { onLangPackUpdateLoaded() }
    }

    /**
     * Order matters: updateSelectedLanguage sets the host and guest flows that the list builders
     * and the widget refresh read. If it throws LangPackException, the lists and widgets are not
     * refreshed and the exception propagates to the caller.
     */
    fun updateLanguages() {
        Log.Interpretation.i(TAG, "updateLanguages() +")
        updateSelectedLanguage()
        updateHostLanguages()
        updateGuestLanguages()
        updateWidgetStates()
        Log.Interpretation.i(TAG, "updateLanguages() -")
    }

    /**
     * Passing needException as false, as onLangPackUpdateLoaded does, suppresses the throw so the
     * pair flow is still published.
     */
    private fun updateSelectedLanguage(needException: Boolean = true) {
        // The use case derives the candidate pair from the intent's codes, and the result is
        // destructured into host and guest.
        val (host, guest) = GetCandidateLanguagePairUseCase().invoke(
            intentParams.hostLangCode,
            intentParams.guestLangCode
        )
        val erroneousLanguages = mutableListOf<String>()

        // Preferences are written only when the code changes, but the flow is set either way, and
        // availability is recomputed into the shared field on every call.
        if (host != preferencesRepository.getInterpretationHostLanguageCode()) {
            preferencesRepository.setInterpretationHostLanguageCode(host)
        }
        // For example, a host of "ko-KR" without its packs makes isHostSelectLanguageState true
        // and adds "ko-KR" to the list. "auto" always counts as available.
        isHostSelectLanguageState = !isAvailable(host)
        if (isHostSelectLanguageState) erroneousLanguages.add(host)
        _hostLanguage.value = host

        if (guest != preferencesRepository.getInterpretationGuestLanguageCode()) {
            preferencesRepository.setInterpretationGuestLanguageCode(guest)
        }
        isGuestSelectLanguageState = !isAvailable(guest)
        if (isGuestSelectLanguageState) erroneousLanguages.add(guest)
        _guestLanguage.value = guest

        // "auto" is not remembered as the last guest language. Only the preference is written
        // here; the _lastGuestLanguage flow is set from it in changeGuestLanguage.
        if (guest != "auto") {
            preferencesRepository.interpretationLastGuestLanguageCode = guest
        }

        // Throws before the pair flow is published, although the flags and language flows are
        // already set. The list becomes a set, so when host and guest share one missing code, it
        // is reported once.
        if (erroneousLanguages.isNotEmpty() && needException) {
            throw Contract.LangPackException(
                "LANGPACK_UNAVAILABLE",
                erroneousLanguages.toSet()
            )
        }

        _isSelectLanguageStatePair.value = LanguagePair(host = isHostSelectLanguageState, guest = isGuestSelectLanguageState)
    }

    private fun updateHostLanguages() {
        // Rebuilds the dialog items from the current host flow value and the stored recent host
        // codes.
        val items = GetLanguageSelectionDialogItemsUseCase().invoke(
            _hostLanguage.value,
            preferencesRepository.interpretationRecentHostLanguageCodes
        )
        _recentHostLanguages.value = items.recentLanguages
        _availableHostLanguages.value = items.availableLanguages
    }

    private fun updateGuestLanguages() {
        val recentGuestLanguageCodes = preferencesRepository.interpretationRecentGuestLanguageCodes

        val items = GetLanguageSelectionDialogItemsUseCase().invoke(
            _guestLanguage.value,
            recentGuestLanguageCodes,
        )
        // Copied to a mutable list so the auto item can be prepended without changing the use
        // case's list.
        val mutRecentItems = items.recentLanguages.toMutableList()

        // The auto-detect entry is placed first, and only when the debug preference enables it and
        // the stored mode is listening. It is marked selected when the guest code is "auto".
        if (DebugPreference.useAutoLanguageDetection(CommonContextHolder.applicationContext) &&
            preferencesRepository.interpretationMode == InterpretationMode.LISTENING_MODE) {
            val isAutoItemSelected = "auto" == _guestLanguage.value
            mutRecentItems.add(
                0,
                LanguageSelectionDialogItem.forAuto(isAutoItemSelected)
            )
        }
        _recentGuestLanguages.value = mutRecentItems
        _availableGuestLanguages.value = items.availableLanguages
    }

    private fun updateWidgetStates() {
        // The mode and languages are read when the coroutine body runs, after
        // updateLanguageSyncedWidgets returns, not when launch is called.
        viewModelScope.launch {
            val appCtx = CommonContextHolder.applicationContext
            widgetUpdater.updateLanguageSyncedWidgets(appCtx)

            widgetUpdater.updatePreview(
                _interpretationMode.value,
                _guestLanguage.value,
                _hostLanguage.value
            )
        }
    }

    /**
     * Returns true for "auto" without checking packs; otherwise every necessary pack for the code
     * must be present.
     */
    private fun isAvailable(candidateLanguage: String) =
        (candidateLanguage == "auto") ||
                OnDeviceLangPackUtils.isAllNecessaryLanguagePacksAvailable(candidateLanguage)

    fun setInterpretationViewTag(
        viewTag: InterpretationViewTag
    ) {
        // Setting the current tag again does nothing, so no preference write or language refresh
        // happens.
        if (_interpretationViewTag.value == viewTag) return
        _interpretationViewTag.value = viewTag

        // Only the two mode tags change the mode; any other tag changes only the view tag.
        when (viewTag) {
            InterpretationViewTag.CONVERSATION_MODE -> setInterpretationMode(InterpretationMode.CONVERSATION_MODE)
            InterpretationViewTag.LISTENING_MODE -> setInterpretationMode(InterpretationMode.LISTENING_MODE)
            else -> {}
        }
    }

    private fun setInterpretationMode(
        mode: InterpretationMode
    ) {
        // The preference is written before updateLanguages so that updateGuestLanguages sees the
        // new mode when it decides whether to add the auto item.
        preferencesRepository.interpretationMode = mode
        _interpretationMode.value = mode
        // runCatching catches any Throwable from updateLanguages. A LangPackException skips the
        // pair update and lands in _exception, while a Throwable that is not an Exception is
        // stored as null.
        runCatching {
            updateLanguages()
            _isSelectLanguageStatePair.updateWithLoadDone { LanguagePair(isHostSelectLanguageState, isGuestSelectLanguageState) }
        }.onFailure {
            _exception.value = it as? Exception
        }
    }

    /**
     * Applies function to the pair and publishes the result. If neither side still needs a pick,
     * it marks loading and selection done and clears the error. For example, (false, true) through
     * resetGuestSelection becomes (false, false), so isLoaded turns true, while (true, true)
     * becomes (true, false) and returns early.
     */
    private fun MutableStateFlow<LanguagePair<Boolean>>.updateWithLoadDone(function: (LanguagePair<Boolean>) -> LanguagePair<Boolean>) {
        this.value = function(value)
        if (this.value.host || this.value.guest) return
        Log.Interpretation.i(TAG, "selected both available languages")
        _isLoaded.value = true
        _isSelectLanguageDone.value = true
        _exception.value = null
    }

    fun getLocaleWithCurrentProfile(languageCode: String): Locale {
        return voiceStyleManager.getLocaleWithCurrentProfile(languageCode)
    }

    /**
     * Falls back to a speech rate of 1.0f when no voice style variant is known for the code.
     */
    fun getSpeechRate(langPackLanguageCode: String): Float {
        return voiceStyleManager.getCurrentVoiceStyleVariant(langPackLanguageCode)?.speechRate ?: 1.0f
    }

    /**
     * Reads the conversation or listening guide flag according to the current mode, and returns
     * false on devices that either shop-demo check reports.
     */
    fun needToShowFirstGuideDialog(context: Context): Boolean {
        val isNeedToShowGuideDialog =
            if (_interpretationMode.value == InterpretationMode.CONVERSATION_MODE)
                preferencesRepository.needsFirstGuideDialog()
            else
                preferencesRepository.needToShowListeningModeGuide()

        return isNeedToShowGuideDialog && !DeviceInfoUtils.isShopDemo(context) && !DeviceInfoUtils.isVzwShopDemo(context)
    }

    /**
     * Clears the same mode-specific flag that needToShowFirstGuideDialog reads.
     */
    fun setNotNeedToShowFirstGuideDialog() {
        if (_interpretationMode.value == InterpretationMode.CONVERSATION_MODE)
            preferencesRepository.setFirstGuideDialogNeeded(false)
        else
            preferencesRepository.setListeningModeGuideNeeded(false)
    }

    fun getIntent(): Intent? {
        // Intent(it) copies the stored intent so the caller gets its own object. After the clear,
        // a second call returns null, so the intent is handed out once.
        val newIntent = intent?.let { Intent(it) }
        intent = null  // Reset the value
        return newIntent
    }

    fun isRecreated() : Boolean {
        return isRecreated
    }

    fun isLastConnectedDeviceBuds() : Boolean {
        return lastConnectedDeviceIsBuds
    }

    fun setLastConnectedDeviceIsBuds(isLastConnectedDeviceIsBuds: Boolean) {
        lastConnectedDeviceIsBuds = isLastConnectedDeviceIsBuds
    }

    fun setKeepScreenOnFlag(keepScreenOnFlag: Boolean) {
        _keepScreenOnFlag.value = keepScreenOnFlag
    }

    fun setHeader(headerView: View?) {
        _headerView.value = headerView
    }

    fun setTitles(title: String, subtitle: String? = null) {
        _toolbarTitles.value = Pair(title, subtitle)
    }

    fun setToolbarMenus(menus: List<InterpretationMenuItem>) {
        _toolbarMenus.value = menus
    }


    /**
     * isHost true requests the host dialog and false the guest one; a failed emit is only logged.
     */
    internal fun showLanguageSelectionDialog(isHost: Boolean) {
        val succeed = _showLanguageSelectionDialogEvent.tryEmit(isHost)
        Log.Interpretation.i(TAG, "showLanguageSelectionDialog(), succeed: $succeed / isHost: $isHost")
    }

    fun updateExternalParams(intentParams: IntentParams) {
        // Only replaces the params; nothing is recomputed until updateLanguages or a mode change
        // runs.
        this.intentParams = intentParams
    }
    fun updateExternalParamsOnNewIntent(intentParams: IntentParams) {
        // A mode of -1 leaves the view tag alone; 0 selects conversation and any other value
        // selects listening. The tag change runs before the params are replaced, so any language
        // refresh it triggers still reads the previous intentParams.
        if (intentParams.interpretationMode != -1)
            setInterpretationViewTag(
                if (intentParams.interpretationMode == 0) {
                    InterpretationViewTag.CONVERSATION_MODE
                } else {
                    InterpretationViewTag.LISTENING_MODE
                }
            )
        updateExternalParams(intentParams)
    }

    fun onGuestLanguageChangedByUser(item: LanguageSelectionDialogItem) {
        // The change is subscribed inside a coroutine on viewModelScope, and with no scheduler
        // applied the deferred body runs on that coroutine's thread. SaLog.sendEvent is called
        // after launch returns, whether or not the change has run yet.
        viewModelScope.launch {
            compositeDisposable.add(
                handleGuestLanguageChange(item.languageCode)
                    .subscribe(::onGuestLanguageChangeCompleted, ::onGuestLanguageChangeFailed)
            )
        }
        SaLog.sendEvent(
            "Inter01",
            "Inter010",
            mapOf("Language" to item.languageCode))
    }

    /**
     * Follows the guest path, with the host handlers and the same analytics event values.
     */
    fun onHostLanguageChangedByUser(item: LanguageSelectionDialogItem) {
        viewModelScope.launch {
            compositeDisposable.add(
                handleHostLanguageChange(item.languageCode)
                    .subscribe(::onHostLanguageChangeCompleted, ::onHostLanguageChangeFailed)
            )
        }
        SaLog.sendEvent(
            "Inter01",
            "Inter010",
            mapOf("Language" to item.languageCode))
    }

    /**
     * defer runs changeGuestLanguage only when subscribed, so each subscription performs the
     * change again. Passing byUser as false, as the swap paths do, keeps the nested change from
     * swapping back or touching the flags.
     */
    private fun handleGuestLanguageChange(
        languageCode: String,
        byUser: Boolean = true
    ): Completable {
        return Completable.defer { changeGuestLanguage(languageCode, byUser) }
    }

    private fun handleHostLanguageChange(
        languageCode: String,
        byUser: Boolean = true
    ): Completable {
        return Completable.defer { changeHostLanguage(languageCode, byUser) }
    }

    /**
     * Only logs, with a message chosen by exception type; unlike onPreconditionsFailed, it leaves
     * _exception unchanged.
     */
    private fun handleError(exception: Throwable) {
        when (exception) {
            is InterpretationManager.TranslationException -> {
                Log.Interpretation.e(
                    TAG,
                    "handleError: ${exception.message} - erroneousLanguages:${exception.erroneousLanguages}"
                )
            }

            is CodedException -> {
                Log.Interpretation.e(
                    TAG,
                    "handleError: ResultException(${exception.code}, ${exception.message})"
                )
            }

            else -> {
                Log.Interpretation.e(
                    TAG,
                    "handleError: ${exception.message}"
                )
            }
        }
    }

    fun playTtsFromBuds(
        ttsMessage: String,
        doneAction: () -> Unit
    ) {
        // Uses the device default locale rather than the host or guest language. The speech rate
        // falls back to 1.0f when there is no variant, and only the completion callback does work,
        // by running doneAction.
        val ttsPlayer = TtsPlayer.getInstance()
        val defaultLanguageTag = Locale.getDefault().toLanguageTag()
        ttsPlayer.setSpeechRate(
            voiceStyleManager
                .getCurrentVoiceStyleVariant(defaultLanguageTag)?.speechRate ?: 1.0f
        )
        ttsPlayer.play(
            CommonContextHolder.applicationContext,
            ttsMessage,
            voiceStyleManager.getLocaleWithCurrentProfile(defaultLanguageTag),
            null,
            { /* do nothing */ },
            { doneAction() }
        )
    }

    fun onLanguageIdentified(locale: Locale) {
        // Pack availability is logged for every identified locale, but the toast appears only when
        // the debug preference allows it.
        val installed =
            OnDeviceLangPackUtils.isAllNecessaryLanguagePacksAvailable(locale.toLanguageTag())
        val localeName = "identified : ${locale.toLanguageTag()}, installed : $installed"
        Log.Interpretation.i(TAG, "onLanguageIdentified $localeName")
        if (!DebugPreference.shouldShowDetectedLanguageToast(CommonContextHolder.applicationContext)) return
        AndroidSchedulers.mainThread().scheduleDirect { showIdentifiedLanguageToast(localeName) }
    }

    fun isShownOnAppsScreen(): Flow<Boolean> {
        return preferencesRepository.showOnAppsScreenState
    }

    /**
     * clear disposes all held subscriptions, so pending checks and language changes stop
     * delivering callbacks once the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun getInterpretationSupportedLanguageCodes() : List<String> {
        return OnDeviceLangPackUtils.getInterpretationSupportedLanguageCodes()
    }

    /**
     * Rebuilds the lists and republishes the pair from the current flags, without rechecking pack
     * availability or marking loading done.
     */
    fun onDownloadCanceled() {
        Log.Interpretation.i(TAG, "onDownloadCanceled")
        updateHostLanguages()
        updateGuestLanguages()
        _isSelectLanguageStatePair.value = LanguagePair(host = isHostSelectLanguageState, guest = isGuestSelectLanguageState)
    }

    /**
     * Shared select-state flags, written by updateSelectedLanguage and read by the pair updates.
     * The flow initializers above do not read them, so declaring them after those initializers is
     * harmless.
     */
    private var isGuestSelectLanguageState: Boolean = false
    private var isHostSelectLanguageState: Boolean = false

    /**
     * Initialized in declaration order after the flows; only methods that run after construction
     * use it.
     */
    private val widgetUpdater = WidgetUpdater()

    /**
     * The fields are var, so a holder can change a LanguageSet it received from languageSet. The
     * locale getters parse the codes again on every read.
     */
    data class LanguageSet(
        var hostLanguageCode: String,
        var guestLangCode: String,
        var lastGuestLanguageCode: String,
    ) {
        val guestLocale: Locale get() = Locale.forLanguageTag(guestLangCode)
        val hostLocale: Locale get() = Locale.forLanguageTag(hostLanguageCode)
        val lastGuestLocale: Locale get() = Locale.forLanguageTag(lastGuestLanguageCode)
    }

    /**
     * The onComplete actions that onGuestLanguageChangedByUser, onHostLanguageChangedByUser and
     * checkPreconditions subscribe; MainActionRunnable calls them too.
     */
    fun onGuestLanguageChangeCompleted() {
        // Records that a guest change finished and refreshes the widgets with the new language.
        hasGuestLanguageChangedByUser = true
        Log.Interpretation.i(TAG, "onGuestLanguageChangedByUser completed.")
        updateWidgetStates()
    }

    fun onHostLanguageChangeCompleted() {
        Log.Interpretation.i(TAG, "onHostLanguageChangedByUser completed.")
        updateWidgetStates()
    }

    /**
     * Runs once both onboarding and the precondition checks have completed; isLoaded stays
     * unchanged until loading finishes.
     */
    fun onPreconditionsChecked() {
        Log.Interpretation.i(TAG, "checkPreconditions() -")
        _isPreconditionChecked.value = true
    }

    /**
     * The function callbacks of the same flows, named for MainFunctionDispatcher: the error
     * consumers of the guest/host language change and of checkPreconditions, the exception
     * consumer loadData and onLangPackUpdated give LoadUseCase, and the pair update of
     * onLangPackUpdated and the mode change (`{ LanguagePair(isHostSelectLanguageState, isGuestSelectLanguageState) }`).
     */
    fun onGuestLanguageChangeFailed(e: Throwable) {
        Log.Interpretation.e(TAG, "onGuestLanguageChangedByUser failed: $e")
        handleError(e)
    }

    fun onHostLanguageChangeFailed(e: Throwable) {
        Log.Interpretation.e(TAG, "onHostLanguageChangedByUser failed: $e")
        handleError(e)
    }

    /**
     * A Throwable that is not an Exception is stored as null.
     */
    fun onPreconditionsFailed(e: Throwable) {
        Log.Translation.e(TAG, "checkPreconditions failed: $e")
        _exception.value = e as? Exception
    }

    fun onLoadException(e: Exception?) {
        _exception.value = e
    }

    /**
     * Returns a snapshot of the fields, not of the flow, so it can differ from
     * isSelectLanguageState between a field update and its publication.
     */
    fun selectLanguageStatePair(): LanguagePair<Boolean> = LanguagePair(isHostSelectLanguageState, isGuestSelectLanguageState)

    /** The bodies of the two language-change defers; DispatchCallable calls them too. */
    fun changeGuestLanguage(languageCode: String, byUser: Boolean): Completable {
        Log.Interpretation.i(TAG, "handleGuestLanguageChange($languageCode) - byUser:$byUser")

        // Choosing the host language as guest swaps both sides
        if (byUser && languageCode == preferencesRepository.getInterpretationHostLanguageCode()) {
            // When the stored guest is "auto", the host cannot take it. Instead, the host becomes
            // the first recent host code other than the pick, or "en-US" if there is none. For
            // example, with recent codes [ko-KR, fr-FR], host ko-KR and pick ko-KR, the host
            // becomes fr-FR.
            if (preferencesRepository.getInterpretationGuestLanguageCode() == "auto") {
                val languageCodeToSet =
                    preferencesRepository.interpretationRecentHostLanguageCodes.firstOrNull { it != languageCode }.orEmpty()
                        .ifEmpty { "en-US" }
                // blockingAwait finishes the nested host change synchronously, because the
                // deferred body returns an already-completed Completable.
                handleHostLanguageChange(languageCodeToSet, false).blockingAwait()
            } else {
                val languageCodeToSet =
                    preferencesRepository.getInterpretationGuestLanguageCode()
                handleHostLanguageChange(languageCodeToSet, false).blockingAwait()
            }
            // The flags follow the languages to their new sides before resetGuestSelection clears
            // the guest flag.
            _isSelectLanguageStatePair.value = _isSelectLanguageStatePair.value.swap()
        }
        if (byUser) {
            // The user's pick clears the guest flag, and if the host flag is also clear, loading
            // is marked done.
            _isSelectLanguageStatePair.updateWithLoadDone { resetGuestSelection(it) }
        }
        // Blanking the intent's guest code keeps later updateSelectedLanguage calls from passing
        // the intent's code to the candidate use case.
        intentParams.guestLangCode = ""
        preferencesRepository.setInterpretationGuestLanguageCode(languageCode)
        // Reads the code back from preferences so the flow gets the stored value; "auto" becomes
        // the guest but not the last guest.
        preferencesRepository.getInterpretationGuestLanguageCode().let {
            if (it != "auto") {
                preferencesRepository.interpretationLastGuestLanguageCode = it
            }
            _guestLanguage.value = it
        }
        // Refreshed from the preference, which also picks up any write made by
        // updateSelectedLanguage.
        _lastGuestLanguage.value = preferencesRepository.interpretationLastGuestLanguageCode
        updateGuestLanguages()
        // All the work above is synchronous, and the returned Completable only signals completion.
        return Completable.complete()
    }

    fun changeHostLanguage(languageCode: String, byUser: Boolean): Completable {
        Log.Interpretation.i(TAG, "handleHostLanguageChange($languageCode) - byUser:$byUser")

        // Choosing the guest language as host swaps both sides
        if (byUser && languageCode == preferencesRepository.getInterpretationGuestLanguageCode()) {
            // For example, with host ko-KR and guest en-US, picking en-US as host first makes the
            // guest ko-KR through a non-user change, and then the code below sets the host to
            // en-US. This side has no "auto" check.
            val languageCodeToSet = preferencesRepository.getInterpretationHostLanguageCode()
            handleGuestLanguageChange(languageCodeToSet, false).blockingAwait()
            _isSelectLanguageStatePair.value = _isSelectLanguageStatePair.value.swap()
        }
        if (byUser) {
            _isSelectLanguageStatePair.updateWithLoadDone { resetHostSelection(it) }
        }
        // As on the guest side, blanking the intent's host code stops it from feeding
        // updateSelectedLanguage.
        intentParams.hostLangCode = ""
        preferencesRepository.setInterpretationHostLanguageCode(languageCode)
        _hostLanguage.value = preferencesRepository.getInterpretationHostLanguageCode()
        updateHostLanguages()
        return Completable.complete()
    }

    /** loadData's onLoadDone for LoadUseCase; DebugDelegateSupplier calls it too. */
    fun onDataLoaded(onLoadDone: () -> Unit) {
        // isLoaded is set before the callback, so onLoadDone observes the loaded state.
        _isLoaded.value = true
        onLoadDone()
    }

    /** onLangPackUpdated's onLoadDone for LoadUseCase; DispatchSupplier calls it too. */
    fun onLangPackUpdateLoaded() {
        // Rechecks only when a side was flagged. needException false keeps a still-missing pack
        // from throwing, and the pair update marks loading done once both sides are available. For
        // example, if the guest was flagged and its pack is now installed, the flags become
        // (false, false) and _exception clears.
        if (isHostSelectLanguageState || isGuestSelectLanguageState) {
            updateSelectedLanguage(needException = false)
            _isSelectLanguageStatePair.updateWithLoadDone { LanguagePair(isHostSelectLanguageState, isGuestSelectLanguageState) }
        }
        // The lists are rebuilt whether or not a side was flagged.
        updateHostLanguages()
        updateGuestLanguages()
    }
}
