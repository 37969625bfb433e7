/*
 * Switches the mic button to its ASR-received state, then feeds it each RMS value from the view
 * model's Rx stream.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

import com.samsung.android.app.interpreter.interpretation.view.widget.MicButton
import kotlinx.coroutines.rx3.asFlow

internal suspend fun collectMicRms(micButton: MicButton, fragment: ListeningModeFragment) {
    micButton.setToAsrReceivedState()
    fragment.viewModel.rmsState.asFlow().collect { rms ->
        micButton.updateRms(rms)
    }
}
