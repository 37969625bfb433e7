package com.samsung.android.app.interpreter.translation.view

import U.Composer
import U.ComposerEmpty
import U.ComposerImpl
import U.MutableState
import U.State
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.translation.viewmodel.TranslationViewModel

/**
 * Supplies the swap-button slot. The button is enabled when either `MainContainer$lambda$21` or
 * `MainContainer$lambda$38` returns true.
 */
internal class `TranslationScreen$MainContainer$10$3`(
    private val screen: TranslationScreen,
    private val viewModel: TranslationViewModel,
    private val swapButtonEnabled: MutableState<Boolean>,
    private val refreshDone: State<Boolean>,
    private val isHandlingExceptionDone: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // Nothing changed since the last composition: skip this group
        if ((i and 3) == 2 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val enabled = TranslationScreen.`MainContainer$lambda$21`(refreshDone) ||
                TranslationScreen.`MainContainer$lambda$38`(isHandlingExceptionDone)
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(824083090)
            // Uses `or`, not `||`, so both changed() checks run on every composition and the slot
            // reads stay in the same order.
            val changed = impl.changedInstance(viewModel) or impl.changed(swapButtonEnabled)
            // Reuse the remembered click handler unless its inputs changed
            var onSwapClick = impl.rememberedValue()
            // EMPTY means nothing has been remembered yet, as on the first composition. A new
            // handler is built then, or when the view model instance or swapButtonEnabled changes.
            if (changed || onSwapClick === ComposerEmpty.EMPTY) {
                onSwapClick = { swapLanguages(viewModel, swapButtonEnabled) }
                impl.updateRememberedValue(onSwapClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = onSwapClick as () -> Unit
            // Must pair with startReplaceableGroup above. The remembered handler lives inside that
            // keyed group.
            impl.endReplaceableGroup(false)
            screen.ExchangeLanguageButton(enabled, onClick, impl, 0)
        }
    }

    companion object {
        /**
         * The first callback passed to onSwapClicked disables the button and the second re-enables
         * it.
         */
        private fun swapLanguages(
            viewModel: TranslationViewModel,
            swapButtonEnabled: MutableState<Boolean>
        ) {
            Log.Translation.i("TranslationScreen", "swap clicked")
            viewModel.onSwapClicked(
                { disableSwapButton(swapButtonEnabled) },
                { enableSwapButton(swapButtonEnabled) }
            )
        }

        private fun disableSwapButton(swapButtonEnabled: MutableState<Boolean>) {
            TranslationScreen.`MainContainer$lambda$31`(swapButtonEnabled, false)
        }

        /**
         * The analytics event is sent only on the re-enable path, never when the button is
         * disabled.
         */
        private fun enableSwapButton(swapButtonEnabled: MutableState<Boolean>) {
            TranslationScreen.`MainContainer$lambda$31`(swapButtonEnabled, true)
            SaLog.sendEvent("Trans01", "Trans013")
        }
    }
}
