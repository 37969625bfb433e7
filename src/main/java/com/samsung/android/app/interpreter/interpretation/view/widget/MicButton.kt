/*
 * A FrameLayout that hosts a ComposeView drawing the mic button from two StateFlows: one for the
 * listening state and one for the accessibility delegate. Public setters only update those flows,
 * and the Compose content collects them and recomposes. The icon comes from isBuds, but only while
 * the button is not running: start hides it, and stop restores it. Clicks go to a swappable
 * Runnable.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.AccessibilityDelegateCompat
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.interpretation.AppResources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ui.CompositionStrategy

class MicButton : FrameLayout {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here. In Kotlin this body runs after all property
     * initializers, so the flows and action already exist when setContent is called.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        Log.Interpretation.i(TAG, "MicButton()")

        // Turning off clipping lets the Compose content draw past this layout's bounds and into
        // its padding.
        clipChildren = false
        clipToPadding = false

        mainView = ComposeView(context)
        mainView.setContent {
            val listeningState by _listeningState.collectAsState()
            val accessibilityDelegateCompat by _accessibilityDelegateCompat.collectAsState()
            // onClick reads action only at click time, so a later setAction call takes effect
            // without recomposition.
            MicButtonContainer(
                resId = listeningState.deviceResourceId,
                size = AppResources.dimen.interpretation_mic_button_container,
                onClick = { action.run() },
                listeningMicState = listeningState,
                strategy = CompositionStrategy(accessibilityDelegateCompat),
            )
        }
        addView(mainView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // isRunning is still false here, so this always writes the icon for the current isBuds
        // value.
        updateMicResource()
    }

    companion object {
        private const val TAG = "MicButton"
    }

    /**
     * Defaults to a no-op; setAction maps null back to a no-op, so a click never runs a null
     * action.
     */
    private var action: Runnable = Runnable { }

    /**
     * The initial state is not listening with rms 0. This initializer runs before isBuds (declared
     * below) is assigned, so getMicResource sees false and picks the phone icon.
     */
    private val _listeningState: MutableStateFlow<ListeningMicState> = MutableStateFlow(
        ListeningMicState(
            isListening = false,
            asrReceived = false,
            rms = 0f,
            deviceResourceId = getMicResource(),
        )
    )

    private val _accessibilityDelegateCompat: MutableStateFlow<AccessibilityDelegateCompat> = MutableStateFlow(AccessibilityDelegateCompat())

    private val mainView: ComposeView

    private var isBuds: Boolean = false

    /**
     * While true, updateMicResource leaves deviceResourceId untouched.
     */
    private var isRunning = false

    private fun getMicResource(): Int {
        return if (isBuds) {
            AppResources.drawable.standby_buds_stem
        } else {
            AppResources.drawable.ic_mic_standby
        }
    }

    private fun updateMicResource() {
        if (!isRunning) {
            _listeningState.update {
                it.copy(deviceResourceId = getMicResource())
            }
        }
    }

    fun setAccessibilityDelegate(accessibilityDelegate: AccessibilityDelegateCompat) {
        _accessibilityDelegateCompat.update {
            accessibilityDelegate
        }
    }

    fun setAction(action: Runnable?) {
        this.action = action ?: Runnable { }
    }

    fun setBuds() {
        isBuds = true
        updateMicResource()
    }

    fun setPhone() {
        isBuds = false
        updateMicResource()
    }

    fun setToAsrReceivedState() {
        _listeningState.update {
            it.copy(asrReceived = true)
        }
    }

    /**
     * Trace: isRunning becomes true and deviceResourceId becomes -1. updateMicResource then
     * returns without changes, so the -1 stays. A setBuds call while running only records the
     * flag, and stop then shows the buds icon.
     */
    fun start() {
        isRunning = true
        _listeningState.update {
            it.copy(isListening = true, deviceResourceId = -1)
        }
        updateMicResource()
    }

    /**
     * Only isListening and the icon are reset; asrReceived and rms keep their last values.
     */
    fun stop() {
        isRunning = false
        _listeningState.update {
            it.copy(isListening = false, deviceResourceId = getMicResource())
        }
    }

    fun updateRms(rms: Float) {
        _listeningState.update {
            it.copy(rms = rms)
        }
    }

    /**
     * Mirrors the View's enabled flag into the Compose state so the drawn button follows it.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        _listeningState.update { it.copy( enabled = enabled ) }
    }
}
