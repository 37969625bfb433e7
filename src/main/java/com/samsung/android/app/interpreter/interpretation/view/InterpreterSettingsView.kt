/*
 * Shows the interpreter settings screen as a preference fragment. The XML hierarchy is added in
 * onCreatePreferences, then initPreferences finds each entry by key and wires its click or change
 * handler to the public on…Clicked/Changed methods; each handler does its action and sends an
 * analytics event. The view model owns the stored values: onResume reloads it and copies both
 * switch states back, and two flows, collected only while the view is resumed, keep the
 * language-pack summary and the contact-us row current. When the host intent carries a search key,
 * runSearchEffect scrolls that row to the top and flashes it.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceGroupAdapter
import androidx.preference.SwitchPreferenceCompat
import com.samsung.android.app.interpreter.common.component.ComponentContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.onboarding.IntelligenceServiceUtils
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.common.utils.Extensions.getDisplayLanguageWithRegion
import com.samsung.android.app.interpreter.common.utils.Extensions.launchSafely
import com.samsung.android.app.interpreter.common.utils.GeneralLanguagePackSettingsUtils
import com.samsung.android.app.interpreter.common.utils.LaunchUtils
import com.samsung.android.app.interpreter.common.view.SingleLineSummaryPreference
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.view.base.InterpreterSettingsBasePreferenceFragment
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpreterSettingsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class InterpreterSettingsView : InterpreterSettingsBasePreferenceFragment() {
    /**
     * Each of these is assigned only in initPreferences, which runs from onViewCreated, so code
     * that reads them must run after that point.
     */
    private lateinit var prefAbout: Preference
    private lateinit var prefContactUs: Preference
    private lateinit var prefDescription: DescriptionPreference
    private lateinit var prefIntelligenceService: Preference
    private lateinit var prefLanguagePacks: SingleLineSummaryPreference
    private lateinit var prefNotifications: Preference
    private lateinit var prefPermissions: Preference
    private lateinit var prefTapToTalk: SwitchPreferenceCompat
    private lateinit var prefRecordingOnListeningMode: SwitchPreferenceCompat
    private lateinit var prefVoiceStyle: Preference
    private lateinit var prefListeningModeCategory: PreferenceCategory

    private lateinit var viewModel: InterpreterSettingsViewModel
    /**
     * Seeded in onCreate with the current orientation, so a later configuration change that keeps
     * the same orientation does not notify prefDescription.
     */
    private var currentOrientation = 0

    // Single-byte separators (e.g. ",") get a trailing space
    private val delimiter: String
        get() = getString(R.string.interpretation_comma)
            .let { if (it.toByteArray().size == 1) "$it " else it }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        // Configuration changes also arrive for non-rotation reasons such as locale or font scale,
        // so the description is told only when the value actually differs, e.g. 1 (portrait) to 2
        // (landscape).
        if (currentOrientation != orientation) {
            currentOrientation = orientation
            prefDescription.onOrientationChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instance is returned across view
        // recreation while the fragment lives.
        viewModel = ViewModelProvider(this)[InterpreterSettingsViewModel::class]
        currentOrientation = resources.configuration.orientation
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        // Appends the interpreter_settings entries after the base fragment's own setup;
        // initPreferences later looks them up by their key strings.
        addPreferencesFromResource(R.xml.interpreter_settings)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        super.onCreateView(inflater, container, savedInstanceState).apply {
            // Marks only the list container as not important; its rows are still exposed to
            // accessibility services on their own.
            listView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

    override fun onResume() {
        super.onResume()
        // The extra defaults to false when absent or when there is no activity, and loadData
        // receives the inverse, so a launch without the flag passes true.
        val isInternalCall = activity?.intent?.getBooleanExtra("internal_call", false) ?: false
        Log.Interpretation.i(TAG, "isInternalCall: $isInternalCall")
        viewModel.loadData(!isInternalCall)
        // Re-reads both switch states each time the screen comes back, so values changed elsewhere
        // are shown.
        updatePreferences()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPreferences()

        lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below, so the summary is rebuilt only while the screen is in front.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.availableLanguageCodesForLanguagePacks.collect {
                    updateLanguagePacksSummary(it)
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Same pattern as above: the row's visibility follows the view model flow only
                // while resumed.
                viewModel.isContactUsVisible.collect { isVisible ->
                    prefContactUs.isVisible = isVisible
                }
            }
        }

        // Runs after the preferences are wired; it returns at once unless the host intent carries
        // the search extra.
        runSearchEffect()
    }


    private fun initPreferences() {
        // Each lookup returns from the whole method when its key is not in the hierarchy, so every
        // preference after a missing one stays unassigned and gets no listener.
        prefLanguagePacks = findPreference(getString(R.string.pref_settings_language_packs))
            ?: run { return }
        prefVoiceStyle = findPreference(getString(R.string.pref_settings_voice_style))
            ?: run { return }
        prefIntelligenceService = findPreference(getString(R.string.pref_intelligence_service))
            ?: run { return }
        prefTapToTalk = findPreference(getString(R.string.pref_tap_to_talk))
            ?: run { return }
        prefRecordingOnListeningMode = findPreference(getString(R.string.pref_recording_on_listening_mode))
            ?: run { return }
        prefListeningModeCategory = findPreference(getString(R.string.pref_listening_mode_category))
            ?: run { return }
        prefPermissions = findPreference(getString(R.string.pref_settings_permissions))
            ?: run { return }
        prefNotifications = findPreference(getString(R.string.pref_settings_notifications))
            ?: run { return }
        prefAbout = findPreference(getString(R.string.pref_settings_about))
            ?: run { return }
        prefContactUs = findPreference(getString(R.string.pref_contact_us))
            ?: run { return }
        prefDescription = findPreference(getString(R.string.pref_description))
            ?: run { return }

        prefLanguagePacks.apply {
            // The row's view id is its key's hashCode; sayIamHere hashes the search key string the
            // same way to find this row.
            setViewId(key.hashCode())
            setOnPreferenceClickListener { onLanguagePacksClicked() }
        }

        prefVoiceStyle.apply {
            setViewId(key.hashCode())
            setOnPreferenceClickListener { onVoiceStyleClicked() }
        }

        prefIntelligenceService.apply {
            // Only on devices where this check passes is the title swapped for the common module's
            // string; otherwise the XML title stays.
            if (DeviceInfoUtils.isGalaxyAiMenuSupported()) {
                setTitle(com.samsung.android.app.interpreter.common.R.string.galaxy_intelligence_galaxy_ai)
            }
            setViewId(key.hashCode())
            setOnPreferenceClickListener { openUsefulFeatureSettings(this) }
        }

        prefTapToTalk.apply {
            setViewId(key.hashCode())
            setOnPreferenceChangeListener { _, newValue -> onTapToTalkChanged(newValue) }
        }

        prefRecordingOnListeningMode.apply {
            setViewId(key.hashCode())
            setOnPreferenceChangeListener { _, newValue -> onRecordingOnListeningModeChanged(newValue) }
        }

        // Evaluated once when the view is created; it is not rechecked in onResume.
        prefListeningModeCategory.isVisible = viewModel.canShowRecordingOnListeningMode()

        prefNotifications.apply {
            setViewId(key.hashCode())
            // The same preference is passed as both pref and clicked.
            setOnPreferenceClickListener { openNotificationSettings(this, this@InterpreterSettingsView, it) }
        }

        prefPermissions.apply {
            setViewId(key.hashCode())
            setOnPreferenceClickListener { onPermissionsClicked() }
        }

        prefAbout.apply {
            title = getString(
                R.string.interpretation_settings_about_title,
                getString(com.samsung.android.app.interpreter.common.R.string.interpreter_app_name)
            )
            setViewId(key.hashCode())
            setOnPreferenceClickListener { onAboutClicked() }
        }

        prefContactUs.apply {
            title = getString(R.string.interpretation_settings_contact_us)
            setViewId(key.hashCode())
            setOnPreferenceClickListener { onContactUsClicked() }
        }

        // Only a launch through the global-settings entry activity switches the description to its
        // from-global form; any other component name leaves it as is.
        activity?.intent?.component?.className?.let { className ->
            if (className == ComponentContract.Name.INTERPRETATION_ENTRY_FROM_GLOBAL_SETTINGS_ACTIVITY.value) {
                prefDescription.setFromGlobal()
            }
        }
    }

    private fun launchQipForVoiceRecorder(context: Context) {
        // A view intent on the store URI in SAMSUNGAPPS_INTENT_VOICE_RECORDER_PACKAGE, with a
        // popup form extra and the two flags.
        val voiceRecorderIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse(SAMSUNGAPPS_INTENT_VOICE_RECORDER_PACKAGE))
            .putExtra("form", "popup")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        LaunchUtils.startActivitySafe(context, voiceRecorderIntent)
    }

    private fun runSearchEffect() {
        val activity = activity ?: return
        val targetFromArg =
            activity.intent.getStringExtra(EXTRA_SEARCH_ARG_KEY) ?: return
        Log.Interpretation.i(TAG, "runSearchEffect : $targetFromArg")

        lifecycleScope.launch outer@{
            // Waits 200 ms so the list has laid out its rows before positions are read.
            delay(200)
            if (isDetached) {
                return@outer
            }
            val targetRecyclerView = listView
            val targetAdapter =
                targetRecyclerView.adapter as PreferenceGroupAdapter?
                    ?: return@outer
            // Returns -1 when no preference has that key.
            val targetPosition = targetAdapter.getPreferenceAdapterPosition(targetFromArg)

            val finalPos =
                targetRecyclerView.getChildAt(targetPosition)?.y?.toInt() ?: 0

            // Scroll the page so that the searched item comes to the top
            with(activity.findViewById<NestedScrollView>(R.id.content_scroll)!!) {
                // smoothScrollBy takes deltas, so the current scroll is subtracted: a row at y=900
                // with scrollY=300 scrolls by 600 over 250 ms, and x goes back to 0.
                smoothScrollBy(
                    0 - this.scrollX, finalPos -
                            this.scrollY, 250
                )
            }
            // Waits 800 ms, well after the 250 ms scroll, before the highlight.
            delay(800)
            // Matches the view id set by setViewId(key.hashCode()) in initPreferences.
            sayIamHere(targetFromArg.hashCode())
        }
    }

    private fun sayIamHere(viewId: Int) {
        val recyclerView: View? = listView
        if (recyclerView == null) {
            Log.Interpretation.e(TAG, "sayIamHere() : recyclerView is detached")
            return
        }
        val findViewById = recyclerView.findViewById<View>(viewId)
        findViewById?.apply {
            // Pressing and releasing at once plays the row's pressed-state feedback without
            // performing a click.
            isPressed = true
            isPressed = false
        }
    }

    fun showInstallVoiceRecorderDialog() {
        // Does nothing when the fragment has no context. Any dismissal, whichever button closed
        // it, calls updatePreferences so the switch shows the stored value again.
        this.context?.let { context ->
            AlertDialog.Builder(context)
                .setTitle(R.string.interpretation_settings_voice_recorder_install_dialog_title)
                .setMessage(R.string.interpretation_settings_voice_recorder_install_dialog_message)
                .setNegativeButton(android.R.string.cancel) { _, _ -> }
                .setOnDismissListener { updatePreferences() }
                .setPositiveButton(R.string.interpretation_settings_voice_recorder_install_button) { _, _ ->
                    launchQipForVoiceRecorder(context)
                }
                .create().show()
        }
    }

    private fun startSamsungMembers() {
        // Opens the contact-us screen through a voc: URI, passing this package name, APP_ID and
        // the app name as extras.
        val vocIntent = Intent("android.intent.action.VIEW", Uri.parse("voc://view/contactUs"))
        vocIntent.putExtra("packageName", requireActivity().packageName)
        vocIntent.putExtra("appId", APP_ID)
        vocIntent.putExtra("appName", getString(com.samsung.android.app.interpreter.common.R.string.interpreter_app_name))
        vocIntent.launchSafely(requireContext())
    }

    private fun updateLanguagePacksSummary(availableLanguageCodesForLanguagePacks: List<Pair<String?, Boolean>>) {
        // Each pair is (language tag, isSpecific): specific tags get the region added, others show
        // only the language.
        val displayLanguages = availableLanguageCodesForLanguagePacks.map { (languageTag, isSpecific) ->
            val locale = Locale.forLanguageTag(languageTag)
            if (isSpecific) {
                locale.getDisplayLanguageWithRegion()
            } else {
                locale.getDisplayLanguage()
            }
        }
        // Sorted by the display strings, not the tags, so the order follows the current UI
        // language; an empty list gives an empty summary.
        prefLanguagePacks.summary = displayLanguages.sortedBy { it }
            .joinToString(separator = delimiter)
    }

    private fun updatePreferences() {
        // Setting isChecked from code does not call the change listeners, so this sync neither
        // re-saves values nor sends analytics.
        prefTapToTalk.isChecked = viewModel.getTapToTalkOption()
        prefRecordingOnListeningMode.isChecked = viewModel.isRecordingOnListeningMode()
    }

    companion object {
        private const val TAG = "InterpreterSettingsView"

        private const val APP_ID = "APP_ID_PLACEHOLDER"

        /**
         * Intent extra whose value is the key of the preference to scroll to and highlight.
         */
        private const val EXTRA_SEARCH_ARG_KEY = ":settings:fragment_args_key"

        private const val SAMSUNGAPPS_INTENT_VOICE_RECORDER_PACKAGE =
            "samsungapps://ProductDetail/com.sec.android.app.voicenote"

        /** The notifications preference's click: opens the system notification screen for this app's package. */
        @JvmStatic
        fun openNotificationSettings(pref: Preference, view: InterpreterSettingsView, clicked: Preference): Boolean {
            // System action and extra for one app's notification screen; the package comes from
            // the preference's context.
            val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
            intent.putExtra("android.provider.extra.APP_PACKAGE", pref.context.packageName)
            view.startActivity(intent)
            SaLog.sendEvent("Inter02", "Inter028")
            // Returning true marks the click as handled.
            return true
        }

        /** The intelligence service preference's click. */
        @JvmStatic
        fun openUsefulFeatureSettings(pref: Preference): Boolean {
            IntelligenceServiceUtils.startUsefulFeatureSettingsActivityWithHighlight(
                pref.context
            )
            return true
        }
    }

    /**
     * The preference listeners set in initPreferences (also InterpreterSettingsPreferenceListener's).
     */
    fun onLanguagePacksClicked(): Boolean {
        // The view model's supported codes go to the language pack screen; on return the summary
        // refreshes through the collected flow.
        GeneralLanguagePackSettingsUtils.startLanguagePackSettingsForInterpretation(
            requireContext(),
            viewModel.interpretationSupportedLanguageCodes
        )
        SaLog.sendEvent("Inter02", "Inter021")
        return true
    }

    fun onVoiceStyleClicked(): Boolean {
        startActivity(Intent(requireContext(), VoiceStylesActivity::class.java))
        SaLog.sendEvent("Inter02", "Inter022")
        return true
    }

    fun onTapToTalkChanged(newValue: Any): Boolean {
        // A switch preference delivers a Boolean here; returning true lets it store the value and
        // flip.
        val isChecked = newValue as Boolean
        viewModel.setTapToTalkOption(isChecked)
        SaLog.sendEvent("Inter02", "Inter023", mapOf("Toggle" to if (isChecked) "1" else "0"))
        return true
    }

    fun onRecordingOnListeningModeChanged(newValue: Any): Boolean {
        val isChecked = newValue as Boolean
        // The view model decides when to call this lambda; the dialog it shows re-syncs the switch
        // on dismiss.
        viewModel.setRecordingOnListeningMode(isChecked) { showInstallVoiceRecorderDialog() }
        SaLog.sendEvent("Inter02", "Inter027", mapOf("Toggle" to if (isChecked) "1" else "0"))
        return true
    }

    fun onPermissionsClicked(): Boolean {
        // Opens the permissions activity and logs the click.
        startActivity(Intent(requireContext(), PermissionsActivity::class.java))
        SaLog.sendEvent("Inter02", "Inter024")
        return true
    }

    fun onAboutClicked(): Boolean {
        startActivity(Intent(requireContext(), InterpretationAboutActivity::class.java))
        SaLog.sendEvent("Inter02", "Inter025")
        return true
    }

    fun onContactUsClicked(): Boolean {
        // Delegates to startSamsungMembers, which builds and launches the contact intent.
        startSamsungMembers()
        SaLog.sendEvent("Inter02", "Inter029")
        return true
    }
}
