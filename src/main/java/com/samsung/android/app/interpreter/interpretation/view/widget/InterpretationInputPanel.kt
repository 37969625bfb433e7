/*
 * Shows a microphone button as a Compose view inside a RelativeLayout-based panel, driven by
 * several MutableStateFlows that the composable collects. The host calls the public setters, which
 * write the listening state, the standby drawable, the flex or dual-screen size flags and the
 * accessibility delegate into those flows, and each new value recomposes the button. A click
 * passes through handlePanel to the action registered by setMicClickActions. A one-shot done
 * signal travels through a Channel and plays the done animation for 500 ms.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.accessibility.ButtonAccessibilityDelegateCompat
import com.samsung.android.app.interpreter.interpretation.data.ConnectedDevice
import com.samsung.android.app.interpreter.interpretation.databinding.LayoutFaceToFaceInputPanelBinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.CompositionStrategy

class InterpretationInputPanel : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private companion object {
        const val TAG = "InterpretationInputPanel"
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this panel.
     * Property initializers run in declaration order, so binding is ready before the init block
     * uses it.
     */
    private var binding: LayoutFaceToFaceInputPanelBinding =
        LayoutFaceToFaceInputPanelBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * handlePanel throws UninitializedPropertyAccessException if it runs before setMicClickActions
     * has been called.
     */
    private lateinit var micButtonAction: () -> Unit

    /**
     * Any field not passed here keeps its default from the ListeningMicState constructor.
     */
    private val _listeningState = MutableStateFlow(
        ListeningMicState(
            isListening = false,
            asrReceived = false,
            rms = 0f,
            deviceResourceId = -1
        )
    )
    private val _standbyResource = MutableStateFlow(R.drawable.ic_mic_standby)
    private val _isFlexPanel = MutableStateFlow(false)
    private val _isDualScreenPanel = MutableStateFlow(false)

    /**
     * A default Channel has no buffer, so send suspends until the LaunchedEffect collector
     * receives the value. receiveAsFlow hands each value to a single collector.
     */
    private val _listeningDoneEvent = Channel<Boolean>()
    private val listeningDoneEvent: Flow<Boolean> = _listeningDoneEvent.receiveAsFlow()

    private val _accessibilityDelegateCompat = MutableStateFlow(ButtonAccessibilityDelegateCompat())

    init {
        binding.micButton
            .setContent {
                val listeningState by _listeningState.collectAsState()
                val standbyResource by _standbyResource.collectAsState()
                var showDoneAnimation by remember { mutableStateOf(false) }
                val isFlexPanel by _isFlexPanel.collectAsState()
                val isDualScreenPanel by _isDualScreenPanel.collectAsState()
                val accessibilityDelegateCompat by _accessibilityDelegateCompat.collectAsState()
                // Flex mode wins over dual screen. If both flags are true, the flex container size
                // is used.
                val micButtonSize = when {
                    isFlexPanel -> R.dimen.interpretation_flex_mic_button_container_size
                    isDualScreenPanel -> R.dimen.interpretation_dual_screen_mic_button_container_size
                    else -> R.dimen.interpretation_mic_button_container
                }
                MicButtonContainer(
                    resId = standbyResource,
                    size = micButtonSize,
                    onClick = remember(this@InterpretationInputPanel) {
                        { handlePanel() }
                    },
                    listeningMicState = listeningState,
                    showMicDoneAnimation = showDoneAnimation,
                    strategy = CompositionStrategy(accessibilityDelegateCompat)
                )
                // Starts once when this content enters composition and is cancelled when it
                // leaves. collectLatest cancels an unfinished 500 ms wait when a new event
                // arrives. For example, with events at 0 ms and 300 ms, the second block sets the
                // flag again and clears it at 800 ms. False values are ignored.
                LaunchedEffect(Unit) {
                    listeningDoneEvent.collectLatest {
                        if (it) {
                            showDoneAnimation = true
                            delay(500L)
                            showDoneAnimation = false
                        }
                    }
                }
            }
    }

    fun handlePanel() {
        Log.Interpretation.i(TAG, "micBtn onClicked")
        micButtonAction()
    }

    /**
     * Reads only the current snapshot. It is also the query that the accessibility delegate uses.
     */
    fun checkMicListening(): Boolean = _listeningState.value.isListening

    private fun startListeningToStandbyAnimation() {
        // Only isListening is cleared. asrReceived is kept as it was.
        _listeningState.update { it.copy(isListening = false) }
    }

    private fun startStandbyToListeningAnimation() {
        // asrReceived is reset so a new listening pass starts without the previous ASR flag.
        _listeningState.update { it.copy(isListening = true, asrReceived = false) }
    }

    fun getLastListeningState(): ListeningMicState {
        return _listeningState.value
    }

    /**
     * NONE, WIRED and OTHER_BT_HEADSETS share the default standby icon. BUDS and BUDS_STEM each
     * get their own drawable.
     */
    fun setAudioModeMode(deviceType: ConnectedDevice) {
        Log.Interpretation.i(TAG, "setAudioModeMode: $deviceType")
        when (deviceType) {
            // Only NONE, WIRED and BUDS_STEM write isFromMic. OTHER_BT_HEADSETS and BUDS keep
            // the previous value.
            ConnectedDevice.NONE,
            ConnectedDevice.WIRED -> {
                _standbyResource.value = R.drawable.ic_mic_standby
                _listeningState.update { it.copy(isFromMic = true) }
            }

            ConnectedDevice.OTHER_BT_HEADSETS -> {
                _standbyResource.value = R.drawable.ic_mic_standby
            }

            ConnectedDevice.BUDS -> {
                _standbyResource.value = R.drawable.standby_buds
            }

            ConnectedDevice.BUDS_STEM -> {
                _standbyResource.value = R.drawable.standby_buds_stem
                _listeningState.update { it.copy(isFromMic = false) }
            }
        }
    }

    fun setEnabledOnLogoLayout(enabled: Boolean) {
        _listeningState.update { it.copy(enabled = enabled) }
    }

    fun setIdleAnimation() {
        Log.Interpretation.i(TAG, "setIdleAnimation")
        startListeningToStandbyAnimation()
    }

    fun setIsFlexMode(isFlexMode: Boolean) {
        _isFlexPanel.value = isFlexMode
    }

    fun setIsOnDualScreen(isOnDualScreen: Boolean) {
        _isDualScreenPanel.value = isOnDualScreen
    }

    /**
     * A null provider leaves the current accessibility delegate in place. The new delegate calls
     * checkMicListening each time it is queried, so it reflects the state at that moment.
     */
    fun setMicClickActions(
        contentDescriptionProvider: (() -> String)? = null,
        action: () -> Unit,
    ) {
        micButtonAction = action
        contentDescriptionProvider?.let {
            _accessibilityDelegateCompat.value = ButtonAccessibilityDelegateCompat(
                { checkMicListening() },
                it
            )
        }
    }

    fun setToAsrReceivedState() {
        _listeningState.update { it.copy(asrReceived = true) }
    }

    fun setToDoneState() {
        Log.Interpretation.i(TAG, "setToDoneState")
        // If the view has no lifecycle owner, for example before it is attached, no event is sent.
        // The send runs in lifecycleScope, so it is dropped if that scope is cancelled while
        // waiting for the collector.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            _listeningDoneEvent.send(true)
        }
    }

    /**
     * Has the same effect on state as setIdleAnimation and differs only in the log line.
     */
    fun setToFinishProcessingState() {
        Log.Interpretation.i(TAG, "setToFinishProcessingState")
        startListeningToStandbyAnimation()
    }

    fun setToListeningState() {
        Log.Interpretation.i(TAG, "setToListeningState")
        startStandbyToListeningAnimation()
    }

    /**
     * Replaces the whole state, including isFromMic and enabled. The other setters copy only the
     * fields they change.
     */
    fun updateListeningState(state: ListeningMicState) {
        _listeningState.value = state
    }

    /**
     * update retries its copy if the value changes concurrently, so an rms write does not
     * overwrite other fields set at the same time.
     */
    fun updateRms(rms: Float) {
        _listeningState.update { it.copy(rms = rms) }
    }
}
