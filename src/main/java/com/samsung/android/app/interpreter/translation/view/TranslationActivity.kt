/*
 * Takes text from the launching intent, either a text-selection ACTION_PROCESS_TEXT or an
 * EXTRA_TEXT share, and hands it to TranslationViewModel. It then hosts a Compose screen whose
 * callbacks come back into this activity to open language dialogs, copy or return the result, and
 * handle errors. Broadcast receivers tie the activity's life to outside events: the home-key
 * receiver is registered between onResume and onPause, while the permission-guarded finish
 * receiver and the language-pack status receiver are registered between onCreate and onDestroy.
 * Language-pack errors start one download per new code, or fall back or finish when a requested
 * code is still missing. An open language dialog is rebuilt after configuration changes and state
 * restore, found by its fragment tag "source" or "target".
 */
package com.samsung.android.app.interpreter.translation.view

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.language.LangPackInstalledStatusReceiver
import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialog
import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.refresh.RefreshUtils
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.common.utils.Extensions.getDisplayLanguageWithRegion
import com.samsung.android.app.interpreter.common.utils.Extensions.maskString
import com.samsung.android.app.interpreter.common.utils.GeneralLanguagePackSettingsUtils
import com.samsung.android.app.interpreter.translation.R
import com.samsung.android.app.interpreter.translation.viewmodel.TranslationViewModel
import com.samsung.android.app.interpreter.translation.viewmodel.TranslationViewModelFactory
import com.samsung.android.desktopmode.SemDesktopModeManager
import com.samsung.android.desktopmode.semDesktopModeEnabled
import errors.ClassifiedError
import errors.ResultException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

class TranslationActivity : AppCompatActivity() {

    /**
     * Last dialog built by showLanguageDialog, or null if build() returned null. It is not cleared
     * on dismiss, so readers check isShowing or isVisible. Its tag and isHost tell which side
     * (source or target) it serves.
     */
    private var languageDialog: LanguageSelectionDialog? = null

    /**
     * The factory gets the application context rather than the activity; viewModels() keeps the
     * same instance across configuration changes.
     */
    val viewModel: TranslationViewModel by viewModels {
        TranslationViewModelFactory(applicationContext)
    }

    /**
     * Caller's request for the translated text as a result, defaulting to false. It is read in
     * onCreate and onNewIntent and passed to MainContainer.
     */
    private var needsTranslatedTextResult = false

    /**
     * Holds the no-network dialog only while it is alive; its dismiss listener resets this to
     * null, so a repeated error re-shows the existing dialog instead of stacking a second one.
     */
    private var noNetworkDialog: AlertDialog? = null

    /**
     * Collects the subscriptions made by the language-pack receiver; disposed in onDestroy so no
     * refresh runs after the activity is gone.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Closes the screen on ACTION_TRANSLATION_FINISH_NEEDED. Registration requires
     * PERMISSION_TRANSLATION_FINISH_NEEDED of the sender.
     */
    private val translationFinishNeededReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.Translation.i(TAG, "ACTION_TRANSLATION_FINISH_NEEDED received.")
            finish()
        }
    }

    /**
     * Finishes only when the close-system-dialogs reason equals "homekey". A null intent, a
     * missing reason or any other reason (for example one sent when the recent-apps screen opens)
     * is ignored.
     */
    private val homeKeyPressedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val reason = intent.getStringExtra(CLOSE_SYSTEM_DIALOGS_REASON_KEY) ?: return
                Log.Translation.i(TAG, "Intent.ACTION_CLOSE_SYSTEM_DIALOGS received. Reason: $reason")
                if (CLOSE_SYSTEM_DIALOGS_REASON_HOME_KEY == reason) {
                    finish()
                }
            }
        }
    }

    /**
     * On every language-pack status change it subscribes to the ViewModel's result and refreshes
     * the open dialog when that emits. Each subscription is added to compositeDisposable so
     * onDestroy can cancel it.
     */
    private val langPackInstalledStatusReceiver = LangPackInstalledStatusReceiver {
        val langPackInstalledStatusChanged = viewModel.onLangPackInstalledStatusChanged()
        val observer = langPackInstalledStatusChanged.subscribe { refreshLanguageDialogItems() }
        compositeDisposable.add(observer)
    }

    // Reloads the items of the language dialog that is currently shown.
    private fun refreshLanguageDialogItems() {
        languageDialog?.let { dialog ->
            val showing = dialog.dialog?.isShowing ?: false
            val removing = dialog.isRemoving
            Log.Translation.i(TAG, "on langPackInstalled BR recevied $showing $removing ${dialog.tag}")
            // A dismissed or removing dialog is left alone; the next showLanguageDialog rebuilds
            // its lists anyway.
            if (showing && !removing) {
                // The tag is the type string passed to show() in showLanguageDialog, so it tells
                // which side's lists to reload.
                if (languageDialog?.tag == SOURCE_TYPE) {
                    val recentItems = viewModel.getRecentSourceLanguageItems().map { handleLanguageItemEmptyLabel(it) }
                    val availableItems = viewModel.getAvailableSourceLanguageItems().map { handleLanguageItemEmptyLabel(it) }
                    languageDialog?.notifyDataSetChanged(recentItems, availableItems)
                } else if (languageDialog?.tag == TARGET_TYPE) {
                    val recentItems = viewModel.getRecentTargetLanguageItems().map { handleLanguageItemEmptyLabel(it) }
                    val availableItems = viewModel.getAvailableTargetLanguageItems().map { handleLanguageItemEmptyLabel(it) }
                    languageDialog?.notifyDataSetChanged(recentItems, availableItems)
                }
            }
        }
    }

    /**
     * Sets the external language params before reading the text. ACTION_PROCESS_TEXT reads
     * EXTRA_PROCESS_TEXT; every other action reads EXTRA_TEXT. The logged text is masked.
     */
    private fun handleIntentAndReturnInputText(intent: Intent): String {
        Log.Translation.i(TAG, "action: ${intent.action}")
        Log.Translation.i(TAG, "extra keys: ${intent.extras?.keySet()?.joinToString()}")

        setExternalParamsIfNeeded(intent)

        val inputText = if (intent.action == Intent.ACTION_PROCESS_TEXT) {
            intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)
        } else {
            intent.getCharSequenceExtra(Intent.EXTRA_TEXT)
        }

        Log.Translation.i(TAG, "inputText: ${inputText?.toString().maskString()}")

        // An absent extra becomes "", so the ViewModel always receives a non-null string.
        return inputText?.toString() ?: ""
    }

    /**
     * Passes a completion callback that reports back to the ViewModel. Callers are onResume, the
     * no-network retry button and the target-language fallback, which passes true.
     */
    private fun refreshScreen(doNotAdjustTargetLanguageOnSourceLanguageDetected: Boolean = false) {
        viewModel.onRefreshScreen(
            doNotAdjustTargetLanguageOnSourceLanguageDetected,
            { viewModel.onRefreshScreenDone() },
        )
    }

    /**
     * Each code is mapped through getLanguageToDownload and the results are comma-joined. Two
     * codes a and b become "A,B", where A and B are their mapped values. The joined string and the
     * feature title go to the pack download screen.
     */
    private fun downloadLangPack(languageCodes: List<String>) {
        val joinedLanguageCodes = languageCodes.joinToString(
            separator = ",",
            transform = { languageCode ->
                viewModel.getLanguageToDownload(languageCode)
            },
        )
        GeneralLanguagePackSettingsUtils.startLanguagePackDownload(
            this@TranslationActivity,
            joinedLanguageCodes,
            getString(R.string.translation_feature_title)
        )
    }

    /**
     * Wraps the analytics call in the Runnable form the dialog builder expects for onCancelClick.
     */
    private fun handleCancelClicked(): Runnable {
        return Runnable {
            sendLanguageDialogCancelEvent()
        }
    }

    /**
     * Called from onResume and balanced by the unregister in onPause, so the receiver is
     * registered at most once at a time. It is exported because the system sends
     * ACTION_CLOSE_SYSTEM_DIALOGS.
     */
    private fun listenToHomeKeyPressedBroadcast() {
        Log.Translation.i(TAG, "listenToHomePressedBroadcast")

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        registerReceiver(homeKeyPressedReceiver, filter, Context.RECEIVER_EXPORTED)
    }

    private fun stopListeningToHomeKeyPressedBroadcast() {
        Log.Translation.i(TAG, "stopListeningToHomeKeyPressedBroadcast")
        unregisterReceiver(homeKeyPressedReceiver)
    }

    /**
     * Called once from onCreate and balanced in onDestroy. The permission argument restricts which
     * senders are delivered.
     */
    private fun listenToTranslationFinishNeededBroadcast() {
        Log.Translation.i(TAG, "listenToTranslationFinishNeededBroadcast")

        val filter = IntentFilter()
        filter.addAction(ACTION_TRANSLATION_FINISH_NEEDED)
        registerReceiver(
            translationFinishNeededReceiver,
            filter,
            PERMISSION_TRANSLATION_FINISH_NEEDED,
            null,
            Context.RECEIVER_EXPORTED,
        )
    }

    private fun stopListeningToTranslationFinishNeededBroadcast() {
        Log.Translation.i(TAG, "stopListeningToTranslationFinishNeededBroadcast")
        unregisterReceiver(translationFinishNeededReceiver)
    }

    /**
     * Shows the "detected language not supported" toast only when three things hold: the source is
     * "auto", exactly one language failed, and it is not the selected target. With auto source and
     * target "en", ["xx"] gives that toast, while ["en"] or two failed languages give the general
     * error toast.
     */
    fun handleLangPackUnsupportedError(erroneousLanguages: List<String>) {
        Log.Translation.e(TAG, "handleTranslationException: Unsupported language by this application!!")
        if (viewModel.getSelectedSourceLang().value == "auto") {
            if (erroneousLanguages.size == 1) {
                if (viewModel.getSelectedTargetLang().value != erroneousLanguages[0]) {
                    TranslationUtils.showDetectedLanguageNotSupportedToast(this)
                    return
                }
            }
        }

        TranslationUtils.showGeneralErrorToast(this)
    }

    /**
     * getLanguageCodesToDownload serves as the record of codes already sent to download. On the
     * first failure no code matches, so all codes are recorded and downloaded. On a later failure
     * a recorded code matches, so no second download is started.
     */
    fun handleLangPackUnavailableError(languageCodes: List<String>) {
        val languageCode =
            viewModel.getLanguageCodesToDownload().firstOrNull { languageCode -> languageCodes.contains(languageCode) }

        languageCode?.let {
            Log.Translation.i(
                TAG,
                "handleLangPackUnavailableError - downloadLangPack($languageCode) not succeeded previously.",
            )
            // A pack that was already requested is still missing: fall back instead of downloading again.
            Log.Translation.d(
                TAG,
                "handleLangPackUnavailableError - Selected target language: " +
                    viewModel.getSelectedTargetLang().value,
            )
            // Fallback applies only when the still-missing code is the selected target and the
            // only missing one. With target "fr" and ["fr"] twice, the target resets to default;
            // with ["fr","de"] the activity finishes.
            if (languageCode == viewModel.getSelectedTargetLang().value &&
                languageCodes.size == 1
            ) {
                viewModel.setTargetLanguageToDefault(languageCode)
                // Passing true keeps the refresh from adjusting the target when the source
                // language is detected, leaving the default just set.
                refreshScreen(true)
            } else {
                finish()
            }
        } ?: run {
            viewModel.getLanguageCodesToDownload().addAll(languageCodes)
            downloadLangPack(languageCodes)
        }
    }

    /**
     * Handles only two cases and otherwise just logs. Too-long input shows a toast and then
     * finishes; a device network error shows the no-network dialog.
     */
    fun handleResultException(exception: ResultException) {
        Log.Translation.e(
            TAG,
            "errorCode : ${exception.errorCode}, errorCodeClassified : ${exception.errorCodeClassified}",
        )

        if (exception.errorCode == CommonContract.Error.EXCEEDS_INPUT_TEXT_CHARACTER_LIMITATION.code) {
            showLongInputTextToastThenFinish()
        } else if (exception.errorCodeClassified == ClassifiedError.DEVICE_NETWORK_ERROR) {
            showNoNetworkDialog()
        }
    }

    /**
     * Dispatches on the exact message string. "NO_NETWORK" opens the retry dialog, and the two
     * failure messages show an error and finish. Any other message, or a null one, is ignored.
     */
    fun handleOtherException(throwable: Throwable) {
        when (throwable.message) {
            "NO_NETWORK" -> {
                showNoNetworkDialog()
            }

            "SIGN_IN_FAILED" -> {
                Log.Translation.e(TAG, "Sign in failed.")
                TranslationUtils.showGeneralErrorToast(this)
                finish()
            }

            "INTELLIGENCE_SERVICE_GUIDE_FAILED" -> {
                Log.Translation.e(TAG, "Intelligence service guide failed.")
                TranslationUtils.showGeneralErrorToast(this)
                finish()
            }
        }
    }

    /**
     * If a dialog from an earlier call is still alive it is shown again and no new one is built.
     */
    private fun showNoNetworkDialog() {
        noNetworkDialog?.let { dialog ->
            dialog.show()
            return
        }

        // Positive button retries through refreshScreen; negative button closes the activity.
        RefreshUtils.getNoNetworkDialog(
            this,
            {
                Log.Translation.i(TAG, "onPositiveButton clicked")
                refreshScreen()
            },
            {
                Log.Translation.i(TAG, "onNegativeButton clicked")
                finish()
            },
        ).apply {
            setOnDismissListener {
                noNetworkDialog = null
            }
            show()
            // Stored only after show(), and cleared by the dismiss listener set above.
            noNetworkDialog = this
        }
    }

    /**
     * Used when the input text exceeds the character limit.
     */
    private fun showLongInputTextToastThenFinish() {
        Toast.makeText(
            this,
            R.string.translation_long_input_text_toast,
            Toast.LENGTH_SHORT,
        ).show()

        // finish() is scheduled 2 seconds after the toast on the RxJava io scheduler instead of
        // being called at once.
        Schedulers.io().scheduleDirect(Runnable { finish() }, 2L, TimeUnit.SECONDS)
    }

    /**
     * Returns the current target text under the "translatedText" extra with RESULT_OK, then
     * closes. The extra is null when the ViewModel holds no text.
     */
    fun onTranslatedTextResultClicked() {
        Log.Translation.i(TAG, "onTranslatedTextResultClicked()")
        val translatedText: String? = viewModel.getTargetText().value
        val returnIntent = Intent()
        returnIntent.putExtra("translatedText", translatedText)
        setResult(RESULT_OK, returnIntent)
        Log.Translation.i(
            TAG,
            "translatedText has been sent to caller activity, text : ${translatedText.maskString()}",
        )
        SaLog.sendEvent("Trans01", "Trans017")
        finish()
    }

    /**
     * Puts the target text on the system clipboard as plain text with an empty label.
     */
    fun copyClicked() {
        val text = viewModel.getTargetText().value
        val systemService = getSystemService(CLIPBOARD_SERVICE)
        val clipboard = systemService as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
        SaLog.sendEvent("Trans01", "Trans018")
    }

    /**
     * Source dialogs are built with isHost true and target dialogs with false;
     * onConfigurationChanged and onSaveInstanceState use that flag to know the side. Item clicks
     * go to the matching ViewModel handler along with isFromEditor.
     */
    fun showLanguageDialog(type: String, isFromEditor: Boolean) {
        val isSourceLang = type == SOURCE_TYPE
        val languageSelectionDialogBuilder = LanguageSelectionDialog.Builder()
        if (isSourceLang) {
            languageSelectionDialogBuilder.titleResId = R.string.source_language
            languageSelectionDialogBuilder.isHost = true
            languageSelectionDialogBuilder.recentItems = viewModel.getRecentSourceLanguageItems().map { handleLanguageItemEmptyLabel(it) }
            languageSelectionDialogBuilder.availableItems = viewModel.getAvailableSourceLanguageItems().map { handleLanguageItemEmptyLabel(it) }
            languageSelectionDialogBuilder.onItemClick = { item: LanguageSelectionDialogItem ->
                viewModel.onSourceLanguageChangedByUser(item.languageCode, isFromEditor)
            }
        } else {
            languageSelectionDialogBuilder.titleResId = R.string.target_language
            languageSelectionDialogBuilder.isHost = false
            languageSelectionDialogBuilder.recentItems = viewModel.getRecentTargetLanguageItems().map { handleLanguageItemEmptyLabel(it) }
            languageSelectionDialogBuilder.availableItems = viewModel.getAvailableTargetLanguageItems().map { handleLanguageItemEmptyLabel(it) }
            languageSelectionDialogBuilder.onItemClick = { item: LanguageSelectionDialogItem ->
                viewModel.onTargetLanguageChangedByUser(item.languageCode, isFromEditor)
            }
        }

        // Null when the ViewModel reports no need for the more menu.
        languageSelectionDialogBuilder.onMoreClick =
            if (viewModel.needsMoreMenuInLanguageSelectionDialog()) {
                { handleLanguageSelectionDialogMoreMenuSelected() }
            } else {
                null
            }

        languageSelectionDialogBuilder.onCancelClick = handleCancelClicked()
        languageSelectionDialogBuilder.needDimBackground = false

        // Shown with the type as its fragment tag, which refreshLanguageDialogItems and
        // onRestoreInstanceState look up. If build() returns null, nothing is shown and the field
        // becomes null.
        languageDialog = languageSelectionDialogBuilder.build()?.apply {
            show(supportFragmentManager, type)
        }

        SaLog.sendEvent(
            "Trans01",
            if (isSourceLang) {
                "Trans011"
            } else {
                "Trans012"
            },
        )
    }

    /** onCreate's source-language click: opens the source dialog (ActivityCallbackFunction kind 0 too). */
    fun showSourceLanguageDialog(isFromEditor: Boolean) = showLanguageDialog(SOURCE_TYPE, isFromEditor)

    /** onCreate's target-language click: opens the target dialog (ActivityCallbackFunction kind 1 too). */
    fun showTargetLanguageDialog(isFromEditor: Boolean) = showLanguageDialog(TARGET_TYPE, isFromEditor)

    /**
     * Changes the item in place and returns it. An empty label is filled from labelResId when it
     * is positive, otherwise from the display name of languageCode's locale. Labels that are
     * already set are left unchanged.
     */
    private fun handleLanguageItemEmptyLabel(languageDialogItem: LanguageSelectionDialogItem): LanguageSelectionDialogItem {
        languageDialogItem.label =
            languageDialogItem.label.ifEmpty {
                if (languageDialogItem.labelResId > 0) {
                    getString(languageDialogItem.labelResId)
                } else {
                    Locale.forLanguageTag(languageDialogItem.languageCode).getDisplayLanguageWithRegion()
                }
            }
        return languageDialogItem
    }

    /**
     * Opens language-pack settings with the ViewModel's code list.
     */
    private fun handleLanguageSelectionDialogMoreMenuSelected() {
        GeneralLanguagePackSettingsUtils.startLanguagePackSettingsForTranslation(this@TranslationActivity, viewModel.getLanguageCodesForLanguagePacks())
        SaLog.sendEvent("Trans01", "Trans0112")
    }

    /**
     * Language codes from the caller are kept only as a pair. With source "en" and no target, both
     * become "". translation_mode is only logged, and the ViewModel receives the pair either way.
     */
    private fun setExternalParamsIfNeeded(intent: Intent) {
        var sourceLanguageCode = intent.getStringExtra(EXTRA_KEY_SOURCE_LANGUAGE_CODE) ?: ""
        var targetLanguageCode = intent.getStringExtra(EXTRA_KEY_TARGET_LANGUAGE_CODE) ?: ""
        val translationMode = intent.getStringExtra(EXTRA_KEY_TRANSLATION_MODE) ?: ""

        Log.Translation.i(
            TAG,
            "extras - sourceLanguageCode($sourceLanguageCode), targetLanguageCode($targetLanguageCode), translationMode($translationMode)",
        )

        if (sourceLanguageCode.length <= 0 || targetLanguageCode.length <= 0) {
            sourceLanguageCode = ""
            targetLanguageCode = ""
        }

        if (translationMode.isNotEmpty()) {
            Log.Translation.e(TAG, "External translation mode is not supported anymore.")
        }

        viewModel.setExternalParams(sourceLanguageCode, targetLanguageCode)
    }

    /**
     * A visible dialog is dismissed and rebuilt so its layout and labels use the new
     * configuration. isHost maps back to the type, and isFromEditor becomes false.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.Translation.i(TAG, "onConfigurationChanged() ${languageDialog?.isVisible}")
        languageDialog?.let { dialog ->
            if (dialog.isVisible) {
                dialog.dismiss()
                showLanguageDialog(if (dialog.isHost) SOURCE_TYPE else TARGET_TYPE, false)
            }
        }
    }

    /**
     * The intent is parsed before initializeOnCreate so the external params are already set.
     * Content is composed next, then the two long-lived receivers are registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.Translation.i(TAG, "onCreate()+ $savedInstanceState")

        // Back simply closes the activity.
        val onBackPressed: () -> Unit = { finish() }

        val originalInputText = handleIntentAndReturnInputText(intent)

        viewModel.initializeOnCreate(originalInputText)

        needsTranslatedTextResult = intent.getBooleanExtra(EXTRA_KEY_NEEDS_TRANSLATED_TEXT_RESULT, false)
        Log.Translation.i(TAG, "needsTranslatedTextResult from intent : $needsTranslatedTextResult")

        val composeWindowHolder = TranslationScreen()
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            TranslationTheme {
                composeWindowHolder.MainContainer(
                    viewModel,
                    needsTranslatedTextResult,
                    onBackPressed,
                    remember(this@TranslationActivity) { { copyClicked() } },
                    remember(this@TranslationActivity) { { onTranslatedTextResultClicked() } },
                    remember(this@TranslationActivity) {
                        { isFromEditor: Boolean -> showSourceLanguageDialog(isFromEditor) }
                    },
                    remember(this@TranslationActivity) {
                        { isFromEditor: Boolean -> showTargetLanguageDialog(isFromEditor) }
                    },
                    remember(this@TranslationActivity) {
                        { languageCodes: List<String> -> handleLangPackUnavailableError(languageCodes) }
                    },
                    remember(this@TranslationActivity) {
                        { erroneousLanguages: List<String> -> handleLangPackUnsupportedError(erroneousLanguages) }
                    },
                    remember(this@TranslationActivity) {
                        { exception: ResultException -> handleResultException(exception) }
                    },
                    remember(this@TranslationActivity) {
                        { throwable: Throwable -> handleOtherException(throwable) }
                    },
                )
            }
        }
        listenToTranslationFinishNeededBroadcast()

        // Unregistered in onDestroy together with the finish receiver.
        registerReceiver(langPackInstalledStatusReceiver, langPackInstalledStatusReceiver.getIntentFilter(), Context.RECEIVER_EXPORTED)

        // Only acts in desktop mode, so it does nothing elsewhere.
        sendHideAppsMessageOnDex()
        Log.Translation.i(TAG, "onCreate()-")
    }

    /**
     * Reuses the existing screen: the flag is re-read and the new text goes to
     * viewModel.onNewIntent instead of reinitialising.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Log.Translation.i(TAG, "onNewIntent()")

        needsTranslatedTextResult = intent.getBooleanExtra(EXTRA_KEY_NEEDS_TRANSLATED_TEXT_RESULT, false)
        Log.Translation.i(TAG, "needsTranslatedTextResult from intent : $needsTranslatedTextResult")

        val originalInputText = handleIntentAndReturnInputText(intent)
        viewModel.onNewIntent(originalInputText)
    }

    /**
     * The screen is refreshed on every resume, including the first one after onCreate.
     */
    override fun onResume() {
        super.onResume()
        Log.Translation.i(TAG, "onResume()")
        listenToHomeKeyPressedBroadcast()

        refreshScreen()
    }

    override fun onPause() {
        super.onPause()
        Log.Translation.i(TAG, "onPause()")
        stopListeningToHomeKeyPressedBroadcast()
    }

    /**
     * Undoes onCreate's setup in turn: ViewModel subscriptions, external params, both receivers
     * and this activity's own subscriptions. All of it happens before super.onDestroy().
     */
    override fun onDestroy() {
        Log.Translation.i(TAG, "onDestroy()")
        viewModel.clearDisposables()
        // Empties the external language codes set from the intent.
        viewModel.setExternalParams("", "", null)
        stopListeningToTranslationFinishNeededBroadcast()
        unregisterReceiver(langPackInstalledStatusReceiver)
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Saves a key only while a dialog is visible, so its presence means reopen and its value means
     * source (isHost) or target.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.Translation.i(TAG, "onSaveInstanceState() ${languageDialog?.isVisible}")
        languageDialog?.let { dialog ->
            if (dialog.isVisible) {
                outState.putBoolean(KEY_LANGUAGE_DIALOG_IS_SOURCE, dialog.isHost)
            }
        }
    }

    /**
     * The framework recreates the saved dialog fragment. It is dismissed and replaced by one built
     * here, so languageDialog points at a dialog with lambdas bound to this instance.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val containsKey = savedInstanceState.containsKey(KEY_LANGUAGE_DIALOG_IS_SOURCE)
        Log.Translation.i(TAG, "onRestoreInstanceState() $containsKey")
        if (containsKey) {
            val dialogType = if (savedInstanceState.getBoolean(KEY_LANGUAGE_DIALOG_IS_SOURCE)) {
                SOURCE_TYPE
            } else {
                TARGET_TYPE
            }
            (supportFragmentManager.findFragmentByTag(dialogType) as? DialogFragment)?.let { dialog ->
                dialog.dismiss()
                showLanguageDialog(dialogType, false)
            }
        }
    }

    // Asks the desktop (DeX) mode manager to hide the app tray.
    private fun sendHideAppsMessageOnDex() {
        // Runs only when the configuration's desktop-mode field equals 1.
        if (resources.configuration.semDesktopModeEnabled == 1) {
            Log.Interpretation.i(TAG, "sendHideAppsMessageOnDex()")
            val sendMessage = {
                val systemService = getSystemService("desktopmode")
                val desktopModeManager = systemService as SemDesktopModeManager
                val args = bundleOf(
                    "command" to COMMAND_HIDE_VISIBILITY,
                    "target" to TARGET_WINDOW_APP_TRAY,
                )
                Class.forName(desktopModeManager.javaClass.name)
                    .getDeclaredMethod("sendMessage", Bundle::class.java)
                    .invoke(desktopModeManager, args)
            }

            runCatching {
                sendMessage()
            }.onFailure { throwable: Throwable ->
                Log.Translation.e(
                    TAG,
                    "Failed to invoke SemDesktopModeManager.sendMessage(Bundle): ${throwable.message}",
                )
            }
        }
    }

    companion object {
        /** The language dialog's cancel (handleCancelClicked's Runnable): only sends the analytics event. */
        @JvmStatic
        fun sendLanguageDialogCancelEvent() {
            SaLog.sendEvent("Trans01", "Trans025")
        }

        /**
         * Senders of ACTION_TRANSLATION_FINISH_NEEDED must hold this permission to reach the
         * receiver.
         */
        private const val PERMISSION_TRANSLATION_FINISH_NEEDED =
            "com.samsung.android.app.interpreter.permission.TRANSLATION_FINISH_NEEDED"
        private const val ACTION_TRANSLATION_FINISH_NEEDED =
            "com.samsung.android.app.interpreter.action.TRANSLATION_FINISH_NEEDED"
        private const val CLOSE_SYSTEM_DIALOGS_REASON_KEY = "reason"
        private const val CLOSE_SYSTEM_DIALOGS_REASON_HOME_KEY = "homekey"

        private const val EXTRA_KEY_SOURCE_LANGUAGE_CODE = "source_language_code"
        private const val EXTRA_KEY_TARGET_LANGUAGE_CODE = "target_language_code"
        private const val EXTRA_KEY_TRANSLATION_MODE = "translation_mode"

        private const val COMMAND_HIDE_VISIBILITY = 2
        private const val TARGET_WINDOW_APP_TRAY = 0x00000010

        private const val TAG = "TranslationActivity"

        /**
         * Also used as the fragment tags of the language dialogs.
         */
        private const val SOURCE_TYPE = "source"
        private const val TARGET_TYPE = "target"

        /**
         * Saved-state key whose boolean is the dialog's isHost flag.
         */
        private const val KEY_LANGUAGE_DIALOG_IS_SOURCE = "key_language_dialog_is_source"

        private const val EXTRA_KEY_NEEDS_TRANSLATED_TEXT_RESULT = "needsTranslatedTextResult"
    }
}
