/*
 * Shows the installed voice style variants for one language as radio rows, with an optional
 * add-voice row and a speech-rate seek bar. onCreate reads the language code from the hosting
 * activity's intent, and onCreatePreferences binds the container screen. onResume asks the view
 * model to load data, and the collector started in onViewCreated rebuilds every row on each
 * non-null list it receives. Clicking a row, or releasing the seek bar, stores the variant with
 * the current rate as a fraction and plays a sample. The shared fields currentVoiceStyleVariant,
 * seekBarProgress and prevSelectedRadioButtonPreference tie the rows and the seek bar together.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SeslSeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceScreen
import com.samsung.android.app.interpreter.common.R
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.vo.VoiceStyleVariant
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.common.utils.Extensions.getLocalizedString
import com.samsung.android.app.interpreter.common.utils.GeneralLanguagePackSettingsUtils
import com.samsung.android.app.interpreter.interpretation.view.base.InterpreterSettingsBasePreferenceFragment
import com.samsung.android.app.interpreter.interpretation.view.widget.RadioButtonPreference
import com.samsung.android.app.interpreter.interpretation.viewmodel.VoiceStyleDetailViewModel
import kotlinx.coroutines.launch

class VoiceStyleDetailView : InterpreterSettingsBasePreferenceFragment() {

    /**
     * Falls back to an empty string when the intent lacks the extra, and onCreate then finishes
     * the activity.
     */
    private lateinit var languageCode: String
    private lateinit var prefVoiceStyleVariants: PreferenceScreen
    /**
     * The row currently shown as checked, so a click on another row can flip it off.
     */
    private var prevSelectedRadioButtonPreference: RadioButtonPreference? = null
    /**
     * Source of the seek bar's starting position, and the variant the seek bar rewrites when
     * released.
     */
    private var currentVoiceStyleVariant: VoiceStyleVariant? = null
    /**
     * Percent form of the speech rate, where 100 means 1.0f; for example, 150 is stored as 1.5f.
     */
    private var seekBarProgress: Int = 100

    private lateinit var viewModel: VoiceStyleDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get()

        val intent = activity?.intent
        languageCode = intent?.getStringExtra("languageCode") ?: ""
        if (languageCode.isEmpty()) {
            activity?.finish()
        }

    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        addPreferencesFromResource(com.samsung.android.app.interpreter.interpretation.R.xml.voice_style_detail)

        val prefKey = getString(com.samsung.android.app.interpreter.interpretation.R.string.pref_settings_voice_style_detail)
        // Binds the container that updateVoiceStyleVariants empties and refills on each emission.
        val pref = findPreference<PreferenceScreen>(prefKey) ?: return
        prefVoiceStyleVariants = pref
    }

    override fun onPause() {
        super.onPause()
        // A configuration change such as a rotation skips the stop, so only a real pause cuts off
        // the sample.
        val isChangingConfiguration = activity?.isChangingConfigurations == true
        if (isChangingConfiguration) {
            return
        }
        viewModel.stopSampleTts()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so the data is requested again each time the
        // screen returns.
        viewModel.loadData(languageCode)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts afterwards;
            // null lists are ignored.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.installedVoiceStyleVariants.collect {
                    if (it != null) {
                        updateVoiceStyleVariants(it)
                    }
                }
            }
        }
    }

    private fun updateVoiceStyleVariants(installedVoiceStyleVariants: List<VoiceStyleVariant>) {
        // Removing everything first means each emission replaces all rows instead of appending
        // duplicates.
        prefVoiceStyleVariants.removeAll()
        prefVoiceStyleVariants.isVisible = true
        currentVoiceStyleVariant = viewModel.getCurrentVoiceStyleVariant(languageCode)
        installedVoiceStyleVariants.forEachIndexed { index, voiceStyleVariant ->
            val pref = RadioButtonPreference(requireContext()).apply {
                title = voiceStyleVariant.displayName
                key = voiceStyleVariant.langPackLanguageCode + voiceStyleVariant.profile
                // A row is checked only when both language code and profile match the stored
                // variant; speechRate plays no part.
                val checked = currentVoiceStyleVariant != null
                        && currentVoiceStyleVariant?.langPackLanguageCode == voiceStyleVariant.langPackLanguageCode
                        && currentVoiceStyleVariant?.profile == voiceStyleVariant.profile
                isChecked = checked
                if (checked) {
                    prevSelectedRadioButtonPreference = this
                }
                // The first row hides its divider so no line appears above the list.
                if (index == 0) {
                    dividerVisibility = View.GONE
                }
                setOnPreferenceClickListener {
                    // Click trace: on an unchecked row, this checks it and the helper unchecks the
                    // old row. On the already checked row, this unchecks it, then the helper flips
                    // that same row back on.
                    isChecked = isChecked.not()
                    updatePrevSelectedPreference(this@apply)
                    // The rate comes from the seek bar, not from the clicked variant; at 80 it is
                    // stored as 0.8f before being saved and played.
                    currentVoiceStyleVariant = voiceStyleVariant.copy(speechRate = seekBarProgress / 100f).also {
                        setCurrentVoiceStyleVariant(languageCode, voiceStyleVariant = it)
                        playSampleTts(requireContext(), it)
                    }

                    SaLog.sendEvent(
                        "Inter04",
                        "Inter041",
                        mapOf("Language" to languageCode, "Voices" to voiceStyleVariant.displayName),
                    )

                    true
                }
            }
            prefVoiceStyleVariants.addPreference(pref)
        }

        // When this is the first row, because nothing is installed, its divider is hidden like the
        // first radio row's.
        if (viewModel.isMoreVoiceVariantsAvailable(languageCode)) {
            val addPref = AddVoiceStylePreference(preferenceManager.context).apply {
                setViewId(com.samsung.android.app.interpreter.interpretation.R.string.pref_add_voice_style)
                setOnPreferenceClickListener { onDownloadPreferenceClick() }
                if (installedVoiceStyleVariants.isEmpty()) {
                    dividerVisibility = View.GONE
                }
            }
            prefVoiceStyleVariants.addPreference(addPref)
        }

        // The speech-rate seek bar only appears once at least one variant is installed, inside its
        // own category.
        if (installedVoiceStyleVariants.isNotEmpty()) {
            val category = PreferenceCategory(requireContext())
            prefVoiceStyleVariants.addPreference(category)
            val seekBarPref = SeekBarPreference(requireContext()).apply {
                // Speech rate is kept as a fraction; an unset rate of 0 shows as 100%
                currentVoiceStyleVariant?.let {
                    // For example, a speechRate of 1.25f gives 125.
                    seekBarProgress = (it.speechRate * 100).toInt().let { rate ->
                        if (rate == 0) 100 else rate
                    }
                    progress = seekBarProgress
                }
                setSeekBarChangeListener(object : SeslSeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeslSeekBar?, progress: Int, fromUser: Boolean) {
                        // Dragging only updates the shown value; nothing is saved until the touch
                        // ends.
                        seekBarProgress = progress
                        this@apply.progress = progress
                    }

                    override fun onStartTrackingTouch(seekBar: SeslSeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeslSeekBar?) {
                        Log.Interpretation.i(TAG, "onStopTrackingTouch() progress: ${seekBarProgress}")
                        // With no current variant, releasing the seek bar saves nothing. The key
                        // passed is the variant's own langPackLanguageCode, not the screen's
                        // languageCode.
                        currentVoiceStyleVariant?.let {
                            val updatedVoiceStyleVariant = it.copy(speechRate = seekBarProgress / 100f)
                            setCurrentVoiceStyleVariant(it.langPackLanguageCode, updatedVoiceStyleVariant)
                            playSampleTts(requireContext(), updatedVoiceStyleVariant)
                        }
                    }
                })
            }
            category.addPreference(seekBarPref)
        }
    }

    private fun updatePrevSelectedPreference(pref: RadioButtonPreference?) {
        // Flips the previous row rather than forcing it off. A null previous row is skipped, and
        // the passed row then becomes the previous one.
        prevSelectedRadioButtonPreference?.isChecked = !(prevSelectedRadioButtonPreference?.isChecked ?: false)
        prevSelectedRadioButtonPreference = pref
    }

    private fun setCurrentVoiceStyleVariant(languageCode: String, voiceStyleVariant: VoiceStyleVariant) {
        viewModel.setCurrentVoiceStyleVariant(languageCode, voiceStyleVariant)
    }

    private fun playSampleTts(context: Context, voiceStyleVariant: VoiceStyleVariant) {
        // The sample sentence is localized to the screen's language code rather than the device
        // locale.
        val sampleText = context.getLocalizedString(languageCode, R.string.sample_tts_text)
        viewModel.playSampleTts(context, sampleText, voiceStyleVariant)
    }

    companion object {
        private const val TAG = "VoiceStyleDetailView"
    }

    /** The add-voice-style row's click (also PermissionPreferenceHandler's). */
    fun onDownloadPreferenceClick(): Boolean {
        // Passes the app name along with the language code, and returns true to mark the click as
        // handled.
        GeneralLanguagePackSettingsUtils.startLanguagePackDownload(
            requireContext(),
            languageCode,
            getString(R.string.interpreter_app_name)
        )
        SaLog.sendEvent("Inter04", "Inter042")
        return true
    }
}
