/*
 * Shows a fixed message and one button. onCreateView inflates the binding, and initialState sets
 * the three texts and the click listener. A tap opens the interpretation language-pack settings,
 * passing the supported language codes from the activity-scoped VoiceStylesViewModel. Nothing is
 * observed, so the view does not change after it is created.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.samsung.android.app.interpreter.common.R
import com.samsung.android.app.interpreter.common.databinding.InterpreterNoVoiceStyleLayoutBinding
import com.samsung.android.app.interpreter.common.utils.GeneralLanguagePackSettingsUtils
import com.samsung.android.app.interpreter.interpretation.viewmodel.VoiceStylesViewModel

/**
 * Shown by VoiceStylesActivity when no language pack is downloaded: a description and a button
 * that opens the language-pack settings for interpretation.
 */
class NoVoiceStyleView : Fragment() {
    /**
     * activityViewModels shares the instance with the host activity and its other fragments
     * instead of creating a fragment-scoped one.
     */
    private val viewModel: VoiceStylesViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = InterpreterNoVoiceStyleLayoutBinding.inflate(inflater, container, false)
        initialState(binding)
        return binding.root
    }

    private fun initialState(binding: InterpreterNoVoiceStyleLayoutBinding) {
        binding.description.setText(R.string.label_no_voice_style_description)
        binding.subDescription.setText(R.string.label_no_voice_style_sub_text)
        binding.goToLanguagePacksButton.setText(R.string.language_packs)
        binding.goToLanguagePacksButton.setOnClickListener { onViewClicked() }
    }

    /**
     * requireContext throws if this is called while the fragment is not attached to a context.
     */
    fun onViewClicked() {
        GeneralLanguagePackSettingsUtils.startLanguagePackSettingsForInterpretation(
            requireContext(),
            viewModel.getInterpretationSupportedLanguageCodes()
        )
    }
}
