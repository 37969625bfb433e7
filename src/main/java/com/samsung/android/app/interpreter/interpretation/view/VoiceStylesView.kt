/*
 * Shows a preference screen of voice styles, driven by the activity-scoped VoiceStylesViewModel.
 * onCreatePreferences inflates the XML and keeps the PreferenceScreen found by key. onViewCreated
 * then collects downloadedLanguageCodes while the view is at least started and rebuilds the rows
 * from each non-null list. A tap on a row starts the detail activity with the language code as an
 * extra.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import com.samsung.android.app.interpreter.common.utils.Extensions.getDisplayLanguageWithRegion
import com.samsung.android.app.interpreter.common.utils.SamsungTtsUtil
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.view.base.InterpreterSettingsBasePreferenceFragment
import com.samsung.android.app.interpreter.interpretation.viewmodel.VoiceStylesViewModel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Lists one row per downloaded language pack; the row's summary is the voice style chosen for it,
 * and a tap opens VoiceStyleDetailActivity for that language.
 */
class VoiceStylesView : InterpreterSettingsBasePreferenceFragment() {
    // Shared with VoiceStylesActivity, which loads the language codes.
    private val viewModel: VoiceStylesViewModel by activityViewModels()
    /**
     * This is null until onCreatePreferences finds it, and it stays null if the key is not in the
     * XML; initialStyles then returns without building any rows.
     */
    private var prefVoiceStyles: PreferenceScreen? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        addPreferencesFromResource(R.xml.voice_styles)
        prefVoiceStyles = findPreference(getString(R.string.pref_settings_voice_styles))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // starts a new collect when it comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null list is skipped, so the existing rows stay until a list arrives. An empty
                // list still reaches initialStyles and clears the screen.
                viewModel.downloadedLanguageCodes.collect { languageCodes ->
                    if (languageCodes != null) {
                        initialStyles(languageCodes)
                    }
                }
            }
        }
    }

    private fun initialStyles(languageCodes: List<String>) {
        val screen = prefVoiceStyles ?: return
        // Rebuilt on each emission so a repeated list does not duplicate rows.
        screen.removeAll()
        // The available voices are fetched once per rebuild and shared by all rows rather than
        // queried per language.
        val samsungTtsList = SamsungTtsUtil.getAvailableVoices()
        languageCodes.forEach { languageCode ->
            val pref = Preference(preferenceManager.context).apply {
                // The language code doubles as the preference key and is also what the click
                // handler passes on.
                key = languageCode
                title = Locale.forLanguageTag(languageCode).getDisplayLanguageWithRegion()
                summary = viewModel.getCurrentVoiceStyleVariantDisplayName(languageCode, samsungTtsList)
                setOnPreferenceClickListener { onVoiceStylePreferenceClick(languageCode) }
            }
            screen.addPreference(pref)
        }
    }

    fun onVoiceStylePreferenceClick(languageCode: String): Boolean {
        startActivity(
            Intent(requireContext(), VoiceStyleDetailActivity::class.java)
                .putExtra("languageCode", languageCode)
        )
        // Returning true marks the click as handled, so the preference does not go on to its
        // default handling.
        return true
    }
}
