/*
 * Implements DualScreenManager with empty bodies and is what DualScreenManagerFactory returns when
 * dual screen is not supported. Every method returns at once without touching its arguments, and
 * dualScreenMic is always null.
 */
package com.samsung.android.app.interpreter.interpretation.view.foldable

import android.content.Context
import android.content.res.Configuration

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationInputPanel
import com.samsung.android.app.interpreter.interpretation.view.widget.ResultView

import androidx.savedstate.SavedStateRegistryOwner

class DualScreenManagerStub : DualScreenManager{

    /**
     * Nothing passed here is stored, so the given DualScreenEventListener never receives a
     * callback through this class.
     */
    override fun initialize(
        context: Context,
        lifecycleScope: LifecycleCoroutineScope,
        lifecycle: Lifecycle,
        activityViewModel: ViewModel,
        dualScreenEventListener: DualScreenEventListener,
        viewTreeLifecycleOwner: LifecycleOwner?,
        viewTreeSavedStateRegistryOwner: SavedStateRegistryOwner?,
    )  {
    }

    override fun showAnimation(){
    }

    override fun hideAnimation() {
    }

    override fun setGuestLanguage(guestLanguage: String) {
    }

    override fun onModeChanged(mode: ResultView.Mode, isHost: Boolean) {
    }

    /**
     * needTextAnimation keeps the default declared in the interface, because a Kotlin override
     * cannot restate default values.
     */
    override fun onText(text: String, isHost: Boolean, needTextAnimation: Boolean) {
    }

    /**
     * A fixed null, so code that shows a dual-screen mic must skip it on unsupported devices.
     */
    override val dualScreenMic: InterpretationInputPanel? = null

    override fun toggleDualScreenMode() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }
}
