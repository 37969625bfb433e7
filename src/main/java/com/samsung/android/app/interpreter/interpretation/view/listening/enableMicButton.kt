/*
 * Enables the given mic button through the fragment's shared component-enabling helper.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

import com.samsung.android.app.interpreter.interpretation.view.widget.MicButton

internal fun enableMicButton(fragment: ListeningModeFragment, micButton: MicButton) {
    fragment.enableComponent(micButton, true)
}
