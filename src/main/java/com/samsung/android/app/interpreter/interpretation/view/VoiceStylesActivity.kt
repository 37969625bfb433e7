/*
 * Shows the voice styles settings page, picking one of two content fragments from the view model's
 * downloaded language codes. The page title is set once in onCreate, and the codes are collected
 * only while the activity is at least started. onResume asks the view model to reload, and each
 * new list it emits decides the fragment again.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.samsung.android.app.interpreter.common.R
import com.samsung.android.app.interpreter.interpretation.view.base.InterpreterSettingsBaseActivity
import com.samsung.android.app.interpreter.interpretation.viewmodel.VoiceStylesViewModel
import kotlinx.coroutines.launch

class VoiceStylesActivity : InterpreterSettingsBaseActivity() {
    private val viewModel: VoiceStylesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageTitle = getString(R.string.voice_styles)
        setExtendedAppBarTitle(pageTitle)

        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarts on the next start, so
            // no fragment is added while it is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null value adds nothing, so no fragment is shown until the view model emits a
                // list.
                viewModel.downloadedLanguageCodes.collect { langCodes ->
                    if (langCodes != null) {
                        if (langCodes.isEmpty()) {
                            // The tag is checked by setView, so repeated emissions of an empty
                            // list add this fragment only once.
                            setView(NoVoiceStyleView(), "NoVoiceStyleView")
                        } else {
                            setView(VoiceStylesView(), "VoiceStylesView")
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadData()
    }
}
