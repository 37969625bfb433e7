/*
 * Shows a tips dialog whose content is a Compose TipsScreen card placed inside a full-width
 * LinearLayout. onCreateView reads a TipsDialogData from the arguments under DATA_KEY and passes
 * its locales, mode and flags to the screen. Tapping the top text speaks it with the shared
 * TtsPlayer in the guest locale through the built-in speaker, and a playback error shows a toast.
 * Cancel, dismiss and pause all end in a TtsPlayer stop, so speech does not outlive the dialog.
 * The card width is capped on wide screens and is recomputed when the configuration changes.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.Extensions
import com.samsung.android.app.interpreter.common.utils.Extensions.dpToPx
import com.samsung.android.app.interpreter.interpretation.AppResources
import com.samsung.android.app.interpreter.voiceframework.audio.TtsPlayer
import com.samsung.android.app.interpreter.voiceframework.util.AudioDeviceUtils
import java.util.Locale

class TipsDialogFragment : DialogFragment() {
    private var composeView: ComposeView? = null
    private var needToContinueTts: Boolean = false

    companion object {
        private const val TAG = "TipsDialogFragment"
        const val DATA_KEY: String = "tips_data"

        /** The tips screen's top-text tap (onTopClick): speaks the text in the guest locale through the built-in speaker. */
        @JvmStatic
        fun playTopText(fragment: TipsDialogFragment, data: TipsDialogData, view: ComposeView, text: String) {
            // Stopping first cuts off any utterance still playing, so a repeated tap restarts the
            // speech instead of queuing it.
            val tts = TtsPlayer.getInstance()
            tts.stop()
            // If the fragment is detached, activity is null and nothing is spoken.
            fragment.activity?.let { activity ->
                tts.play(
                    activity,
                    text,
                    data.guestLocale,
                    data.guestSpeechRate,
                    AudioDeviceUtils.getBuiltInSpeaker(activity),
                    {},
                    {},
                    { onTtsError(data, fragment, view, it) }
                )
            }
        }

        /** onTopClick's TTS error callback: logs and posts the "unable to play" toast to the UI thread. */
        @JvmStatic
        fun onTtsError(data: TipsDialogData, fragment: TipsDialogFragment, view: ComposeView, errorCode: TtsPlayer.ErrorCode) {
            Log.Interpretation.i(TAG, "tts play error $errorCode ${data.guestLocale}")
            fragment.requireActivity().runOnUiThread { showTtsErrorToast(view) }
        }

        /** The toast onTtsError posts. */
        @JvmStatic
        fun showTtsErrorToast(view: ComposeView) {
            // Toast must be shown on the UI thread, which the caller already ensures.
            Toast.makeText(
                view.context,
                AppResources.string.interpretation_history_tts_unable_to_play,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Stops speech when the user cancels, such as with back or an outside touch, before the
        // dialog closes.
        TtsPlayer.getInstance().stop()
        super.onCancel(dialog)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Uses the same cap as onCreateView, but in dp from the new configuration, for example
        // 600dp gives 389dp and 400dp keeps 400dp. This replaces the whole LayoutParams object.
        composeView?.layoutParams = LinearLayout.LayoutParams(
            (if (newConfig.screenWidthDp >= 480) 389 else newConfig.screenWidthDp).dpToPx(),
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, AppResources.style.TipsDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without arguments the screen still opens, in conversation mode with the default locale
        // for both sides, speech rate 1 and all flags false.
        val data = arguments?.getParcelable(DATA_KEY, TipsDialogData::class.java) ?: TipsDialogData(
            CommonContract.InterpretationMode.CONVERSATION_MODE,
            Locale.getDefault(), Locale.getDefault(), 1f, false, false, isBudsConnected = false
        )
        // TipsScreen gets 0 for conversation mode and 1 for every other mode.
        val position = if (data.currentMode == CommonContract.InterpretationMode.CONVERSATION_MODE) 0 else 1
        var cardWidth = resources.displayMetrics.widthPixels
        cardWidth =
            if (cardWidth >= 480.dpToPx()) {
                // Limit the card width on wide screens
                389.dpToPx()
            } else {
                // On narrower screens the card takes the full display width in pixels.
                resources.displayMetrics.widthPixels
            }

        val parent = LinearLayout(requireContext()).also {
            it.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            it.gravity = Gravity.CENTER_HORIZONTAL
            // The parent fills the dialog width, so a tap on the area around the card closes the
            // dialog.
            it.setOnClickListener {
                super.dismiss()
            }
        }

        composeView = ComposeView(requireContext()).also { view ->
            view.layoutParams = LinearLayout.LayoutParams(
                cardWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Compared with true, so a null flag counts as closed. The card is then shifted right
            // by the drawer's pixel width.
            if (data.isDrawerOpen == true) {
                view.layoutParams = (view.layoutParams as LinearLayout.LayoutParams).apply {
                    marginStart = data.drawerWidthPixel
                }
            }
            view.setContent {
                InterpreterTheme {
                    val guestLocale = data.guestLocale
                    val hostLocale = data.hostLocale
                    val isFirstEnter = data.isFirstEnter
                    val isBudsConnected = data.isBudsConnected

                    // Keyed on the fragment, so the same lambda is reused across recompositions.
                    val onCloseButtonClicked: () -> Unit = remember(this@TipsDialogFragment) {
                        {
                            dismiss()
                        }
                    }
                    // Rebuilt only when the fragment, data or view changes. It repeats the same
                    // steps as the companion's playTopText.
                    val onTopClick: (String) -> Unit = remember(this@TipsDialogFragment, data, view) {
                        {
                            val tts = TtsPlayer.getInstance()
                            tts.stop()
                            activity?.let { activity ->
                                tts.play(
                                    activity,
                                    it,
                                    data.guestLocale,
                                    data.guestSpeechRate,
                                    AudioDeviceUtils.getBuiltInSpeaker(activity),
                                    {},
                                    {},
                                    {
                                        Log.Interpretation.i(TAG, "tts play error $it ${data.guestLocale}")
                                        // The error callback is not assumed to run on the main
                                        // thread, so the toast is posted to it.
                                        requireActivity().runOnUiThread {
                                            Toast.makeText(
                                                view.context,
                                                AppResources.string.interpretation_history_tts_unable_to_play,
                                                Toast.LENGTH_SHORT
                                            ).show()

                                        }
                                    }
                                )
                            }
                        }
                    }

                    TipsScreen(
                        onCloseButtonClicked, onTopClick, position,
                        guestLocale, hostLocale, isFirstEnter, isBudsConnected
                    )
                }
            }
        }
        // The field was set just above, so the view added here is the one that
        // onConfigurationChanged later resizes.
        parent.addView(composeView)
        return parent
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal, including the close button, the outside tap and onPause, so
        // speech always stops here.
        TtsPlayer.getInstance().stop()
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // The dialog does not survive leaving the foreground. Dismissing here also goes through
        // onDismiss and stops TTS.
        dismiss()
    }
}
