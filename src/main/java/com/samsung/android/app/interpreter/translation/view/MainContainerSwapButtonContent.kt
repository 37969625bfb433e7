package com.samsung.android.app.interpreter.translation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.translation.viewmodel.TranslationViewModel

/**
 * Supplies the swap-button slot. The button is enabled when swapButtonEnabled is true and either
 * `MainContainer$lambda$21` or `MainContainer$lambda$38` returns true.
 */
internal class MainContainerSwapButtonContent(
    private val screen: TranslationScreen,
    private val viewModel: TranslationViewModel,
    private val swapButtonEnabled: MutableState<Boolean>,
    private val refreshDone: State<Boolean>,
    private val isHandlingExceptionDone: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        val enabled = swapButtonEnabled.value && (refreshDone.value || isHandlingExceptionDone.value)
        // Reuse the remembered click handler unless its inputs changed: a new handler is built
        // on the first composition, or when the view model instance or swapButtonEnabled changes.
        val onClick: () -> Unit = remember(viewModel, swapButtonEnabled) {
            { swapLanguages(viewModel, swapButtonEnabled) }
        }
        screen.ExchangeLanguageButton(enabled, onClick)
    }

    companion object {
        /**
         * The first callback passed to onSwapClicked disables the button and the second re-enables
         * it.
         */
        @JvmStatic
        fun swapLanguages(
            viewModel: TranslationViewModel,
            swapButtonEnabled: MutableState<Boolean>
        ) {
            Log.Translation.i("TranslationScreen", "swap clicked")
            viewModel.onSwapClicked(
                { disableSwapButton(swapButtonEnabled) },
                { enableSwapButton(swapButtonEnabled) }
            )
        }

        @JvmStatic
        fun disableSwapButton(swapButtonEnabled: MutableState<Boolean>) {
            swapButtonEnabled.value = false
        }

        /**
         * The analytics event is sent only on the re-enable path, never when the button is
         * disabled.
         */
        @JvmStatic
        fun enableSwapButton(swapButtonEnabled: MutableState<Boolean>) {
            swapButtonEnabled.value = true
            SaLog.sendEvent("Trans01", "Trans013")
        }
    }
}
