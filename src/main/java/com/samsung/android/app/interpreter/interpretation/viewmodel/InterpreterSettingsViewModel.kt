/*
 * Backs the interpreter settings screen. It publishes the language codes available for language
 * packs and whether Contact Us is visible as StateFlows. It also reads and writes tap-to-talk and
 * recording-on-listening-mode preferences, with recording tied to whether the voice recorder
 * package is installed. loadData(Boolean) either loads the data directly or first refreshes
 * translation languages through an Rx subscription that calls loadData() when it finishes; that
 * Disposable is released in onCleared. Construction also starts a one-off diagnostic log of the
 * language lists.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.repository.TranslationLanguageRepository
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.common.utils.OnDeviceLangPackUtils
import com.samsung.android.app.interpreter.common.utils.PackageUtils
import app.scheduler.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InterpreterSettingsViewModel(
    private val translationLanguage: TranslationLanguageRepository = Repository.translationLanguage,
    private val preference: PreferencesRepository = Repository.preferences,
    private var disposable: Disposable? = null,
    private val packageUtils: PackageUtils = PackageUtils
) : ViewModel() {

    companion object {
        private const val TAG = "InterpreterSettingsViewModel"
        private const val GALAXY_STORE_PACKAGE_NAME = "com.sec.android.app.samsungapps"
        private const val SAMSUNG_MEMBERS_PACKAGE_NAME = "com.samsung.android.voc"
        private const val VOICE_RECORDER_PACKAGE_NAME = "com.sec.android.app.voicenote"
    }

    init {
        // Runs on Dispatchers.IO, so the repository and language-pack reads in logLanguageList
        // stay off the main thread.
        viewModelScope.launch(Dispatchers.IO) { logLanguageList() }
    }

    /**
     * Maps true to 1, and false or null to 0, for the compact log flags.
     */
    private fun getBit(value: Boolean?): Int = if (value == true) 1 else 0

    /**
     * Maps a null or empty string to 0 and any other string to 1.
     */
    private fun getBit(value: String?): Int = if (value.isNullOrEmpty()) 0 else 1

    fun loadData(needRefreshTranslationLanguage: Boolean) {
        viewModelScope.launch {
            if (needRefreshTranslationLanguage) {
                // With a refresh, loadData() runs only from the Rx callback on the main thread,
                // whether the refresh succeeds or fails.
                disposable = refreshTranslationLanguage()
            } else {
                loadData()
            }
        }
    }

    fun loadData() {
        _availableLanguageCodesForLanguagePacks.value =
            OnDeviceLangPackUtils.getAvailableInterpretationSupportedLanguageCodes()
        _isContactUsVisible.value =
            packageUtils.isInstalled(SAMSUNG_MEMBERS_PACKAGE_NAME)

        // A missing voice recorder forces the stored preference off, so a previously enabled
        // option cannot stay on.
        if (!isInstalledVoiceRecorder()) {
            preference.setRecordingOnListeningMode(false)
        }
    }

    /**
     * Example: listening mode is supported and the store is installed, but the recorder is not;
     * this returns true, so the option shows and enabling it leads to the install dialog.
     */
    fun canShowRecordingOnListeningMode(): Boolean {
        return DeviceInfoUtils.isListeningModeSupported()
                && (isInstalledGalaxyStore() || isInstalledVoiceRecorder())
    }

    fun setRecordingOnListeningMode(
        value: Boolean,
        showInstallDialog: () -> Unit
    ) {
        Log.Interpretation.e(
            TAG,
            "setRecordingOnListeningMode $value"
        )
        // Enabling without the recorder only shows the dialog and leaves the preference unchanged,
        // while disabling always writes.
        if (value && !isInstalledVoiceRecorder()) {
            showInstallDialog()
        } else {
            preference.setRecordingOnListeningMode(value)
        }
    }

    private fun isInstalledGalaxyStore() = packageUtils.isInstalled(GALAXY_STORE_PACKAGE_NAME)

    private fun isInstalledVoiceRecorder() =
        packageUtils.isInstalled(VOICE_RECORDER_PACKAGE_NAME)

    private fun logLanguageList() {
        val tag = Log.Interpretation
        tag.i(TAG, "logLanguageList ++")
        tag.i(TAG, "1: getInterpretationSupportedLanguageCodes ")
        interpretationSupportedLanguageCodes.toList().apply {
            tag.i(TAG, "size $size")
            tag.i(TAG, this.toString())
        }
        tag.i(TAG, "2: getTranslationLanguages [mt|ondevice]")
        // Entries with no package name are dropped, so the first flag is always 1; a code with
        // on-device support logs as "code[1|1]".
        translationLanguage.getTranslationLanguages().filter {
            !it.packageName.isNullOrEmpty()
        }.sortedBy { it.displayLanguageCode }.map {
            "${it.displayLanguageCode}[${getBit(it.packageName)}|${getBit(it.isOnDeviceSupported)}]"
        }.apply {
            tag.i(TAG, "size $size")
            tag.i(TAG, this.toString())
        }
        tag.i(TAG, "3: getLangPackConfigs [asr|mt|tts]")
        // Each entry logs as code[asr|mt|tts]. The tts flag is 1 only if some TTS package targets
        // "bixby" with a non-empty name, and null ttsPackages gives 0.
        Repository.langPackConfig.getLangPackConfigs(
        ).filter {
            !it.languageCode.isNullOrEmpty() && !it.asrPackageName.isNullOrEmpty()
        }.sortedBy { it.languageCode }.map {
            "${it.languageCode}[${getBit(it.asrPackageName)}|${getBit(it.translationPackageName)}|" +
                    "${getBit(it.ttsPackages?.filter { ttsPkg ->
                        (ttsPkg.target == "bixby" &&
                                !ttsPkg.name.isNullOrEmpty())
                    }?.isNotEmpty())}]"
        }.apply {
            tag.i(TAG, "size $size")
            tag.i(TAG, this.toString())
        }
        tag.i(TAG, "logLanguageList --")
    }

    fun setTapToTalkOption(value: Boolean) {
        preference.setTapNeededToTalk(value)
    }

    fun getTapToTalkOption() = preference.needsTapToTalk()

    /**
     * Both default callbacks end in loadData(), so the screen data loads even after a failed
     * refresh. observeOn puts them on the main thread.
     */
    private fun refreshTranslationLanguage(
        onSuccess: () -> Unit = { loadData() },
        onError: (throwable: Throwable) -> Unit = { throwable ->
            Log.Interpretation.e(
                TAG,
                "Error on refreshing translation languages. ${throwable.message}"
            )
            loadData()
        }
    ): Disposable = translationLanguage.refreshTranslationLanguages(
        true,
        CommonContract.App.INTERPRETER
    ).observeOn(
        AndroidSchedulers.mainThread()
    ).subscribe({
        onSuccess()
    }, {
        onError(it)
    })

    override fun onCleared() {
        super.onCleared()
        // Disposing stops a pending refresh from invoking loadData() after the ViewModel is
        // cleared.
        disposable?.dispose()
    }

    val interpretationSupportedLanguageCodes: List<String>
        get() = OnDeviceLangPackUtils.getInterpretationSupportedLanguageCodes()

    private val _availableLanguageCodesForLanguagePacks: MutableStateFlow<List<Pair<String?, Boolean>>> =
        MutableStateFlow(emptyList())
    val availableLanguageCodesForLanguagePacks: StateFlow<List<Pair<String?, Boolean>>> =
        _availableLanguageCodesForLanguagePacks.asStateFlow()

    private val _isContactUsVisible: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    val isContactUsVisible: StateFlow<Boolean> =
        _isContactUsVisible.asStateFlow()

    /**
     * True only when the preference is set and the voice recorder is still installed.
     */
    fun isRecordingOnListeningMode() =
        preference.needsRecordingOnListeningMode() && isInstalledVoiceRecorder()

    /** refreshTranslationLanguage's default onError: logs the failure and loads the data anyway. */
    fun onRefreshTranslationLanguageError(throwable: Throwable) {
        Log.Interpretation.e(
            TAG,
            "Error on refreshing translation languages. ${throwable.message}"
        )
        loadData()
    }
}
