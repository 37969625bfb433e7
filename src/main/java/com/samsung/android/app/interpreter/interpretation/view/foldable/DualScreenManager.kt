/*
 * Defines the contract the interpretation screen uses to drive a second display. An implementation
 * is given the context, coroutine scope, lifecycle, activity ViewModel, an event listener and
 * optional view-tree owners. It then receives text, mode changes and the guest language for the
 * host or guest side, along with animation, toggle and configuration calls.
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

interface DualScreenManager {
    fun initialize(
        context: Context,
        lifecycleScope: LifecycleCoroutineScope,
        lifecycle: Lifecycle,
        activityViewModel: ViewModel,
        dualScreenEventListener: DualScreenEventListener,
        viewTreeLifecycleOwner: LifecycleOwner?,
        viewTreeSavedStateRegistryOwner: SavedStateRegistryOwner?,
    )

    fun showAnimation()
    fun hideAnimation()
    fun setGuestLanguage(guestLanguage: String)
    fun onModeChanged(mode: ResultView.Mode, isHost: Boolean)
    /**
     * needTextAnimation defaults to false, so callers that pass only the text and the side get no
     * text animation.
     */
    fun onText(text: String, isHost: Boolean, needTextAnimation: Boolean = false)

    /**
     * Nullable because some implementations have no panel; the stub always returns null, so
     * callers must handle its absence.
     */
    val dualScreenMic: InterpretationInputPanel?

    fun toggleDualScreenMode()
    fun onConfigurationChanged(newConfig: Configuration)
}
