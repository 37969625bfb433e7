/*
 * Holds and edits the settings a user picks while configuring one interpretation widget:
 * background settings (dark-mode sync, theme, transparency, shape) and language settings (language
 * sync, mode, host and guest codes). Construction seeds some flows from the preferences
 * repository. loadData then refreshes translation languages, and when that finishes
 * onTranslationLanguagesRefreshed reads the widget's Glance state to fill the language codes, the
 * selection lists and the remaining settings. The raw flows are combined into backgrounds and
 * widgetSettings, and those plus the loading flag into an internal UI state whose Success values
 * alone are copied into uiState. The onUser* methods write the raw flows directly, and
 * currentWidgetState snapshots them.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.repository.TranslationLanguageRepository
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.common.utils.OnDeviceLangPackUtils
import com.samsung.android.app.interpreter.interpretation.receiver.InterpretationAppWidgetConversationLockScreenProvider
import com.samsung.android.app.interpreter.interpretation.receiver.InterpretationAppWidgetConversationProvider
import com.samsung.android.app.interpreter.interpretation.widget.AbstractInterpretationAppWidget
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * widgetId selects both the per-widget preferences and the Glance id; the two repositories default
 * to the shared Repository instances.
 */
class AppWidgetConfigurationViewModel(
    application: Application,
    private val widgetId: Int,
    private val preferencesRepository: PreferencesRepository = Repository.preferences,
    private val translationLanguages: TranslationLanguageRepository = Repository.translationLanguage,
) : AndroidViewModel(application) {
    private companion object {
        private const val TAG = "WidgetConfigurationViewModel"
    }

    /**
     * False while a load is running; it gates _uiState, so no Success state is produced until the
     * languages and the Glance state have both been read.
     */
    private val _loadingDone = MutableStateFlow(false)

    /**
     * A getter, so the version check runs on every read; it is true only when getOneUiVersion() is
     * above 60101, the same boundary getInitialLanguageCode and getInitialMode use.
     */
    private val defaultSyncLastLanguage: Boolean
        get() {
            return DeviceInfoUtils.getOneUiVersion() > 60101
        }

    private val _syncLastLanguage = MutableStateFlow(defaultSyncLastLanguage)
    /**
     * Seeded from preferences here; getStateFromGlanceState later replaces it, falling back to
     * getInitialMode rather than to preferences.
     */
    private val _widgetMode = MutableStateFlow(getInitialWidgetMode(widgetId))

    private val _hostLanguageCode = MutableStateFlow("")
    val hostLanguageCode: StateFlow<String> = _hostLanguageCode.asStateFlow()

    private val _guestLanguageCode = MutableStateFlow("")
    val guestLanguageCode: StateFlow<String> = _guestLanguageCode.asStateFlow()

    private val _syncDarkMode = MutableStateFlow(getInitialSyncDarkMode(widgetId))
    private val _theme = MutableStateFlow(getInitialTheme(widgetId))
    private val _transparency = MutableStateFlow(getInitialTransparency(widgetId))
    /**
     * Starts at 0 rather than at a stored value; only the Glance state or onUserSelectShape
     * changes it.
     */
    private val _shape = MutableStateFlow(0)

    private val _guestLanguageList = MutableStateFlow<List<LanguageSelectionDialogItem>>(emptyList())
    val guestLanguages: StateFlow<List<LanguageSelectionDialogItem>> = _guestLanguageList.asStateFlow()

    private val _hostLanguageList = MutableStateFlow<List<LanguageSelectionDialogItem>>(emptyList())
    val hostLanguages: StateFlow<List<LanguageSelectionDialogItem>> = _hostLanguageList.asStateFlow()

    /**
     * A plain list, not a flow, filled by loadAvailableLanguages. While it is empty, the selection
     * lists are empty and every locale check below treats the device tag as unsupported.
     */
    private var _availableLanguageCodes: List<String> = emptyList()

    private val glanceManager = GlanceAppWidgetManager(context)
    /**
     * Resolved once at construction from widgetId, and both Glance state reads use it. `context`
     * is a getter declared further down, so it is usable here during initialization.
     */
    private val glanceId = glanceManager.getGlanceIdBy(widgetId)

    private fun getInitialSyncDarkMode(widgetId: Int): Boolean {
        return preferencesRepository.getWidgetSyncDarkMode(widgetId)
    }

    private fun getInitialTheme(widgetId: Int): Int {
        return preferencesRepository.getWidgetTheme(widgetId)
    }

    private fun getInitialTransparency(widgetId: Int): Int {
        return preferencesRepository.getWidgetTransparency(widgetId)
    }

    private fun getInitialWidgetMode(widgetId: Int): Int {
        return preferencesRepository.getWidgetMode(widgetId)
    }

    /**
     * Builds one item per available code and marks as selected the item equal to the current host
     * or guest code. labelNeedsCountry is looked up by the bare language subtag, so "pt-BR" uses
     * the entry for "pt", and a missing entry gives false.
     */
    private fun getLanguageSelectionItemList(isHost: Boolean): List<LanguageSelectionDialogItem> {
        val languageToLabelNeedsCountryMap = OnDeviceLangPackUtils.getLanguageToLabelNeedsCountryMap()
        return (if (isHost) _hostLanguageCode else _guestLanguageCode).value.let { value ->
            _availableLanguageCodes.map { languageCode ->
                LanguageSelectionDialogItem(
                    languageCode = languageCode,
                    isSelected = value == languageCode,
                    labelNeedsCountry = languageToLabelNeedsCountryMap.getOrDefault(Locale.forLanguageTag(languageCode).language, false)
                )

            }
        }
    }

    /**
     * Values stored in Glance take priority. Each missing key falls back to the per-widget
     * preference, except mode (getInitialMode), language sync (the version default) and shape (0).
     */
    private suspend fun getStateFromGlanceState() {
        val glanceState: Preferences = AbstractInterpretationAppWidget.instance.getAppWidgetState(context, glanceId)

        _syncDarkMode.update { glanceState[booleanPreferencesKey("pref_widget_sync_dark_mode")] ?: preferencesRepository.getWidgetSyncDarkMode(widgetId) }
        _theme.update { glanceState[intPreferencesKey("pref_widget_theme")] ?: preferencesRepository.getWidgetTheme(widgetId) }
        _transparency.update { glanceState[intPreferencesKey("pref_widget_transparency")] ?: preferencesRepository.getWidgetTransparency(widgetId) }
        _widgetMode.update { glanceState[intPreferencesKey("pref_widget_mode")] ?: getInitialMode() }
        _syncLastLanguage.update { glanceState[booleanPreferencesKey("pref_sync_language")] ?: defaultSyncLastLanguage }
        _shape.update { glanceState[intPreferencesKey("pref_shape")] ?: 0 }
    }


    /**
     * The available codes must be set before getInitialLanguageCode, whose locale fallback checks
     * them. The selection lists are built only after both codes are updated, so their isSelected
     * flags match the new codes.
     */
    private suspend fun loadAvailableLanguages() {
        _availableLanguageCodes = OnDeviceLangPackUtils.getInterpretationSupportedLanguageCodes()

        val glanceState: Preferences = AbstractInterpretationAppWidget.instance.getAppWidgetState(context, glanceId)
        // Only the two language codes of the returned settings are used here; its mode and sync
        // flag are ignored.
        getInitialLanguageCode(widgetId, glanceState).let {
            _hostLanguageCode.update { _ -> it.myLanguageCode }
            _guestLanguageCode.update { _ -> it.otherLanguageCode }
            _hostLanguageList.update { _ -> getLanguageSelectionItemList(true) }
            _guestLanguageList.update { _ -> getLanguageSelectionItemList(false) }
        }
    }

    /**
     * Clears the loading flag first, so a repeated load holds back new Success states until it
     * finishes. The rest of the work happens in onTranslationLanguagesRefreshed, run from the
     * callback passed to subscribe.
     */
    private fun loadData() {
        Log.Interpretation.i(TAG, "loadData()+")
        _loadingDone.update { false }
        translationLanguages.refreshTranslationLanguages(true, CommonContract.App.INTERPRETER).subscribe {
            onTranslationLanguagesRefreshed()
        }
    }

    /** loadData's completion action after the refresh; CallbackAdapter calls it too. */
    fun onTranslationLanguagesRefreshed() {
        // Languages load before the Glance settings, and the loading flag turns true only after
        // both, so the first Success state carries the complete set.
        viewModelScope.launch {
            loadAvailableLanguages()
            getStateFromGlanceState()
            _loadingDone.update { true }
            Log.Interpretation.i(TAG, "loadData()-")
        }
    }

    val context: Context
        get() {
            return getApplication<Application>().applicationContext
        }

    /**
     * Built from the raw flows rather than from backgrounds and widgetSettings, so it reflects the
     * latest onUser* change even before the combined flows recompute.
     */
    val currentWidgetState: AppWidgetState
        get() {
            val currentBackgrounds = Backgrounds(
                syncDarkMode = _syncDarkMode.value,
                theme = _theme.value,
                transparency = _transparency.value,
                shapeCode = _shape.value
            )
            val currentWidgetSettings = AppWidgetSettings(
                syncLastLanguage = _syncLastLanguage.value,
                widgetMode = _widgetMode.value,
                myLanguageCode = _hostLanguageCode.value,
                otherLanguageCode = _guestLanguageCode.value
            )
            return AppWidgetState(currentBackgrounds, currentWidgetSettings)
        }

    /**
     * Shared eagerly in viewModelScope. The initial value is built from the raw flows, so value is
     * readable as soon as construction ends.
     */
    val backgrounds: StateFlow<Backgrounds>  = combine(
        _syncDarkMode,
        _theme,
        _transparency,
        _shape
    ) { syncDarkMode, theme, transparency, shape ->
        Backgrounds(
            syncDarkMode = syncDarkMode,
            theme = theme,
            transparency = transparency,
            shapeCode = shape
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = Backgrounds(
            syncDarkMode = _syncDarkMode.value,
            theme = _theme.value,
            transparency = _transparency.value,
            shapeCode = _shape.value
        )
    )

    /**
     * Same pattern as backgrounds, for the language-related settings; onUserChangeSyncLanguage and
     * onUserChangeWidgetMode read its value to get the current interpretation mode.
     */
    val widgetSettings: StateFlow<AppWidgetSettings> = combine(
        _syncLastLanguage,
        _widgetMode,
        _hostLanguageCode,
        _guestLanguageCode
    ) { isSyncLastLanguage, widgetMode, myLanguageCode, otherLanguageCode ->
        AppWidgetSettings(
            syncLastLanguage = isSyncLastLanguage,
            widgetMode = widgetMode,
            myLanguageCode= myLanguageCode,
            otherLanguageCode = otherLanguageCode
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = AppWidgetSettings(
            syncLastLanguage = _syncLastLanguage.value,
            widgetMode = _widgetMode.value,
            myLanguageCode= _hostLanguageCode.value,
            otherLanguageCode = _guestLanguageCode.value
        )
    )

    /**
     * Emits Loading whenever _loadingDone is false, and otherwise a Success wrapping the latest
     * combined backgrounds and settings.
     */
    private val _uiState: StateFlow<UiState> =
        combine(_loadingDone.asStateFlow(), backgrounds, widgetSettings) { loadingDone, bg, ws ->
            if (loadingDone) UiState.Success(AppWidgetState(bg, ws))
            else UiState.Loading
        }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Loading)

    /**
     * Starts as Loading, and the collector in init writes only Success values into it. Once
     * loaded, it keeps the last Success even while a later reload sets _loadingDone back to false.
     */
    val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)

    /**
     * Placed after all the flows above, because property initializers and init blocks run in
     * declaration order, and the load started at the end writes into those flows.
     */
    init {
        // Only loaded states are passed on to the UI
        viewModelScope.launch {
            _uiState.collect { state ->
                if (state is UiState.Success) {
                    uiState.update { state }
                }
            }
        }
        loadData()
    }

    /**
     * Returns the initial host and guest codes. At or below version 60101 it tries, in order, the
     * widget's Glance keys or per-widget preferences, then the shared interpretation codes, then a
     * locale default. Above that version, only the Glance keys are used.
     */
    fun getInitialLanguageCode(widgetId: Int, glanceState: Preferences): AppWidgetSettings {
        if (DeviceInfoUtils.getOneUiVersion() <= 60101) {
            val hostLanguageCode = glanceState[stringPreferencesKey("pref_widget_my_language")] ?: preferencesRepository.getWidgetHostLanguageCode(widgetId)
            val guestLanguageCode = glanceState[stringPreferencesKey("pref_widget_other_language")] ?: preferencesRepository.getWidgetGuestLanguageCode(widgetId)
            var result = AppWidgetSettings(
                widgetMode =
                glanceState[intPreferencesKey("pref_widget_mode")] ?: preferencesRepository.getWidgetMode(widgetId),
                myLanguageCode = hostLanguageCode,
                otherLanguageCode = guestLanguageCode
            )
            // Each stage returns as soon as anyEmpty() reports false; otherwise the next stage
            // replaces both codes together.
            if (!result.anyEmpty()) {
                return result
            }

            result = result.copy(
                myLanguageCode = preferencesRepository.getInterpretationHostLanguageCode(),
                otherLanguageCode = preferencesRepository.getInterpretationGuestLanguageCode()
            )
            if (!result.anyEmpty()) {
                return result
            }

            // Example: device tag "fr-FR" present in the available codes gives host "fr-FR" and
            // guest "en-US"; tag "en-US" gives "en-US"/"es-ES"; a tag missing from the list also
            // gives "en-US"/"es-ES".
            val langTag = Locale.getDefault().toLanguageTag()
            if (!_availableLanguageCodes.contains(langTag)) {
                return result.copy(myLanguageCode = "en-US", otherLanguageCode = "es-ES")
            } else if (langTag == "en-US") {
                return result.copy(myLanguageCode = "en-US", otherLanguageCode = "es-ES")
            } else {
                return result.copy(myLanguageCode = langTag, otherLanguageCode = "en-US")
            }
        } else {

            // On newer versions a half-set pair is discarded: if either key is missing or empty,
            // both codes become "", and sync is forced on with mode 0.
            var myLanguageCode = glanceState[stringPreferencesKey("pref_widget_my_language")] ?: ""
            var otherLanguageCode = glanceState[stringPreferencesKey("pref_widget_other_language")] ?: ""
            if (myLanguageCode.isEmpty() || otherLanguageCode.isEmpty()) {
                myLanguageCode = ""
                otherLanguageCode = ""
            }
            return AppWidgetSettings(
                syncLastLanguage = true,
                widgetMode = 0,
                myLanguageCode = myLanguageCode,
                otherLanguageCode = otherLanguageCode
            )
        }
    }

    /**
     * On newer versions the mode comes from the widget's provider class. Both conversation
     * providers, including the lock-screen one, map to conversation mode, and any other provider
     * maps to listening mode. Older versions always use conversation mode.
     */
    fun getInitialMode(): Int {
        if (DeviceInfoUtils.getOneUiVersion() <= 60101) {
            return CommonContract.InterpretationMode.CONVERSATION_MODE.code
        } else {
            return when (AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId).provider.className) {
                InterpretationAppWidgetConversationProvider::class.java.name,
                InterpretationAppWidgetConversationLockScreenProvider::class.java.name -> CommonContract.InterpretationMode.CONVERSATION_MODE.code
                else -> CommonContract.InterpretationMode.LISTENING_MODE.code
            }
        }
    }

    /**
     * The slider progress is stored unchanged as the transparency value.
     */
    fun onUserChangeProgress(progress: Int) {
        _transparency.update { progress }
    }

    fun onUserChangeSyncDarkMode(syncDarkMode: Boolean) {
        _syncDarkMode.update { syncDarkMode }
    }

    /**
     * Turning sync off applies the same locale defaults as the last fallback in
     * getInitialLanguageCode. Turning it on loads the shared host and guest codes stored for the
     * current interpretation mode. The selection lists are left as they are.
     */
    fun onUserChangeSyncLanguage(syncLastLanguage: Boolean) {
        _syncLastLanguage.update { syncLastLanguage }
        if (!syncLastLanguage) {
            val phoneLangTag = Locale.getDefault().toLanguageTag()
            if (!_availableLanguageCodes.contains(phoneLangTag)) {
                _hostLanguageCode.update { "en-US" }
                _guestLanguageCode.update { "es-ES" }
            } else if (phoneLangTag == "en-US") {
                _hostLanguageCode.update { "en-US" }
                _guestLanguageCode.update { "es-ES" }
            } else {
                _hostLanguageCode.update { phoneLangTag }
                _guestLanguageCode.update { "en-US" }
            }
        } else {
            _hostLanguageCode.update { preferencesRepository.getInterpretationHostLanguageCode(widgetSettings.value.getInterpretationMode()) }
            _guestLanguageCode.update { preferencesRepository.getInterpretationGuestLanguageCode(widgetSettings.value.getInterpretationMode()) }
        }
    }

    /**
     * Maps the boolean to the LIGHT or DARK theme code.
     */
    fun onUserChangeTheme(isLight: Boolean) {
        _theme.update {
            if (isLight) {
                CommonContract.WidgetTheme.LIGHT.code
            } else {
                CommonContract.WidgetTheme.DARK.code
            }
        }
    }

    /**
     * MATCH turns dark-mode sync on and any other background turns it off; in every case the theme
     * takes the background's code.
     */
    fun onUserChangeWidgetBackground(background: CommonContract.WidgetBackground) {
        if (background == CommonContract.WidgetBackground.MATCH) {
            _syncDarkMode.update { true }
        } else {
            _syncDarkMode.update { false }
        }
        _theme.update { background.code }
    }

    /**
     * The new mode is copied into the settings before asking for the interpretation mode, so the
     * stored codes for the new mode are read even if widgetSettings has not yet caught up with
     * _widgetMode. Codes change only while language sync is on.
     */
    fun onUserChangeWidgetMode(widgetMode: Int) {
        _widgetMode.update { widgetMode }
        if (_syncLastLanguage.value) {
            _hostLanguageCode.update { preferencesRepository.getInterpretationHostLanguageCode(widgetSettings.value.copy(widgetMode = widgetMode).getInterpretationMode()) }
            _guestLanguageCode.update { preferencesRepository.getInterpretationGuestLanguageCode(widgetSettings.value.copy(widgetMode = widgetMode).getInterpretationMode()) }
        }
    }

    /**
     * Picking the code already held by the other side swaps the two; otherwise only the chosen
     * side changes. Example: with host "en-US" and guest "es-ES", choosing host "es-ES" gives host
     * "es-ES" and guest "en-US", while choosing host "fr-FR" leaves guest "es-ES".
     */
    fun onUserSelectLanguage(isHost: Boolean, newLanguageCode: String) {
        val currentWidgetSettings = AppWidgetSettings (
            widgetMode = _widgetMode.value,
            myLanguageCode = _hostLanguageCode.value,
            otherLanguageCode = _guestLanguageCode.value,
        )
        val newWidgetSettings = currentWidgetSettings.copy(
            myLanguageCode = if (isHost) {
                newLanguageCode
            } else if (newLanguageCode == currentWidgetSettings.myLanguageCode) {
                currentWidgetSettings.otherLanguageCode
            } else {
                currentWidgetSettings.myLanguageCode
            },
            otherLanguageCode = if (!isHost) {
                newLanguageCode
            } else if (newLanguageCode == currentWidgetSettings.otherLanguageCode) {
                currentWidgetSettings.myLanguageCode
            } else {
                currentWidgetSettings.otherLanguageCode
            }
        )

        // Each side's code and list are touched only if its code actually changed, so a swap
        // updates both sides and a plain pick updates one.
        if (currentWidgetSettings.myLanguageCode != newWidgetSettings.myLanguageCode) {
            _hostLanguageList.value.applyLanguageSelection(_hostLanguageCode, _hostLanguageList, newWidgetSettings.myLanguageCode)
        }
        if (currentWidgetSettings.otherLanguageCode != newWidgetSettings.otherLanguageCode) {
            _guestLanguageList.value.applyLanguageSelection(_guestLanguageCode, _guestLanguageList, newWidgetSettings.otherLanguageCode)
        }
    }

    /**
     * Flips isSelected in place on the items of the receiver list. The first selected item is
     * cleared and the first item matching the code is marked; if no item matches, none stays
     * selected but the code is still set. The same list is then written back to targetList.
     */
    private fun List<LanguageSelectionDialogItem>.applyLanguageSelection(
        target: MutableStateFlow<String>,
        targetList: MutableStateFlow<List<LanguageSelectionDialogItem>>,
        targetLanguageCode: String,
    ) {
        firstOrNull { it.isSelected }?.isSelected = false
        firstOrNull { it.languageCode == targetLanguageCode }?.isSelected = true
        target.update { targetLanguageCode }
        targetList.update { this }
    }

    fun onUserSelectShape(shapeCode: Int) {
        _shape.update { shapeCode }
    }

}
